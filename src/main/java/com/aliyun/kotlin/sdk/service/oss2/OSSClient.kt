/*
 * Turns an OperationInput into a signed HTTP request, sends it, and wraps the reply as an
 * OperationOutput. invokeOperation stamps a Date header and signs the method, selected headers and
 * bucket resource with the secret key. It builds the URI from the endpoint, bucket and parameters,
 * and throws ServiceException for any status outside 200 to 299. The signature needs the Date
 * header to be set first, and it needs the input's SUB_RESOURCE metadata, which each operation
 * fills in before the call.
 */
package com.aliyun.kotlin.sdk.service.oss2

import com.aliyun.kotlin.sdk.service.oss2.exceptions.ServiceException
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.coroutines.future.await
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The client of the storage service: it signs each operation's request and sends it.
 */
class OSSClient(private val config: ClientConfiguration) {
    /**
     * One HTTP/1.1 client per OSSClient, reused by all of its calls.
     */
    private val httpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()
    /**
     * Locale.US keeps day and month names in English whatever the default locale is; the time is
     * taken in UTC, so the literal GMT holds.
     */
    private val httpDate = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)

    /**
     * Sends the request that [input] describes and returns the response.
     *
     * @throws ServiceException when the response status is not 2xx.
     */
    suspend fun invokeOperation(input: OperationInput, options: OperationOptions? = null): OperationOutput {
        val headers = MapUtils.headersMap().apply { putAll(input.headers) }
        // Date must be in the map before signature runs, because the string to sign reads it from
        // there.
        headers["Date"] = httpDate.format(ZonedDateTime.now(ZoneOffset.UTC))
        headers["Authorization"] = "OSS ${config.accessKeyId}:${signature(input, headers)}"

        val body = input.body?.toByteArray()
        val request = HttpRequest.newBuilder(uri(input)).method(
            input.method,
            if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body),
        )
        headers.forEach { (name, value) -> request.header(name, value) }
        val response = httpClient.sendAsync(request.build(), HttpResponse.BodyHandlers.ofByteArray()).await()

        if (response.statusCode() !in 200..299) {
            // An error body that fails to decode leaves the code, message and request id null, but
            // the exception is still thrown with the status.
            val error = runCatching {
                XmlSerializer.decodeFromString<ErrorBody>(response.body().decodeToString())
            }.getOrNull()
            throw ServiceException(response.statusCode(), error?.code, error?.message, error?.requestId)
        }
        return OperationOutput(
            headers = MapUtils.headersMap().apply {
                // Only the first value of a repeated response header is kept.
                response.headers().map().forEach { (name, values) -> put(name, values.first()) }
            },
            status = response.statusCode().toString(),
            statusCode = response.statusCode(),
            body = response.body().toByteStream(),
        )
    }

    /**
     * The bucket goes in the path for an IP address or localhost endpoint, in the host otherwise.
     */
    private fun uri(input: OperationInput): URI {
        val endpoint = requireNotNull(config.endpoint) { "endpoint is required" }
        val base = URI(if ("://" in endpoint) endpoint else "https://$endpoint")
        val host = base.host
        val port = if (base.port == -1) "" else ":${base.port}"
        val bucket = input.bucket
        val address = when {
            bucket == null -> "$host$port/"
            // The regex matches dotted digits or a bracketed IPv6 host, so bucket b on a numeric
            // host N with port 8090 gives N:8090/b/, while a named host h gives b.h/.
            host == "localhost" || host.matches(Regex("[\\d.]+|\\[.*]")) -> "$host$port/$bucket/"
            else -> "$bucket.$host$port/"
        }
        // A parameter with an empty value, such as a sub-resource marker, is written as the bare
        // key.
        val query = input.parameters.entries.joinToString("&") { (key, value) ->
            if (value.isEmpty()) encode(key) else "${encode(key)}=${encode(value)}"
        }
        return URI("${base.scheme}://$address" + if (query.isEmpty()) "" else "?$query")
    }

    /**
     * URLEncoder writes a space as +, which becomes %20; a literal + was already encoded as %2B,
     * so "a b+c" becomes a%20b%2Bc.
     */
    private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8).replace("+", "%20")

    /**
     * The header signature, version 1: HMAC-SHA1 of the method, Content-MD5, Content-Type, Date,
     * the x-oss-* headers and the canonical resource, whose query holds the sub-resources only.
     */
    private fun signature(input: OperationInput, headers: Map<String, String>): String {
        // Names are lowercased before filtering and sorting, so X-Oss-Meta and x-oss-meta match
        // alike; each header becomes name:value plus a newline.
        val ossHeaders = headers.entries.map { it.key.lowercase() to it.value }
            .filter { it.first.startsWith("x-oss-") }.sortedBy { it.first }
            .joinToString("") { "${it.first}:${it.second}\n" }
        val subResources = input.opMetadata.get(OperationMetadataKey.SUB_RESOURCE).orEmpty()
        // Only keys listed as sub-resources are signed, unencoded and sorted: sub-resources
        // inventory and continuation-token with parameters inventory= and continuation-token=t
        // give continuation-token=t&inventory.
        val query = input.parameters.filterKeys { it in subResources }.toSortedMap().entries
            .joinToString("&") { (key, value) -> if (value.isEmpty()) key else "$key=$value" }
        val resource = (input.bucket?.let { "/$it/" } ?: "/") + if (query.isEmpty()) "" else "?$query"
        // A missing Content-MD5 or Content-Type leaves an empty line, so the positions of the
        // fields in the string stay fixed.
        val stringToSign = "${input.method}\n${headers["Content-MD5"].orEmpty()}\n" +
            "${headers["Content-Type"].orEmpty()}\n${headers["Date"]}\n$ossHeaders$resource"
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(config.accessKeySecret.orEmpty().toByteArray(), "HmacSHA1"))
        return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.toByteArray()))
    }
}

/**
 * The body of an error response.
 */
@Serializable
@SerialName("Error")
private data class ErrorBody(
    @XmlElement(name = "Code")
    val code: String? = null,
    @XmlElement(name = "Message")
    val message: String? = null,
    @XmlElement(name = "RequestId")
    val requestId: String? = null,
)
