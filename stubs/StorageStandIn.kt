// A stand-in for the object storage service, which cannot be had here: a small in-memory server
// on 127.0.0.1 for the tests and the README's example. It checks the header signature (version 1)
// and Content-MD5, keeps the bucket configurations it is sent and answers them back.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.TreeMap
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.xml.parsers.DocumentBuilderFactory

class StorageStandIn(port: Int, private val keyId: String, private val secret: String, private val pageSize: Int = 100) {
    private class Kept(val body: String, val created: String, val modified: String)
    private class Failure(val status: Int, val code: String, message: String) : Exception(message)

    /** The root element that each sub-resource takes. */
    private val roots = mapOf(
        "bucketArchiveDirectRead" to "ArchiveDirectReadConfiguration", "encryption" to "ServerSideEncryptionRule",
        "inventory" to "InventoryConfiguration", "logging" to "BucketLoggingStatus",
        "httpsConfig" to "HttpsConfiguration", "cors" to "CORSConfiguration", "style" to "Style",
    )

    /** Kept bodies by bucket, sub-resource and id, in that order. */
    private val kept = TreeMap<String, Kept>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port

    init {
        server.createContext("/") { exchange ->
            val (status, body) = try {
                synchronized(kept) { handle(exchange) }
            } catch (e: Failure) {
                e.status to "<Error><Code>${e.code}</Code><Message>${escape(e.message!!)}</Message>" +
                    "<RequestId>${UUID.randomUUID()}</RequestId></Error>"
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/xml")
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange): Pair<Int, String> {
        // Any bucket name is served without being created first, unlike the service, which answers
        // NoSuchBucket for a bucket that does not exist.
        val bucket = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val pair = it.split('=', limit = 2).map { part -> URLDecoder.decode(part, Charsets.UTF_8) }
            pair[0] to pair.getOrElse(1) { "" }
        }
        val body = exchange.requestBody.readBytes()
        checkSignature(exchange, bucket, query)
        val md5 = exchange.requestHeaders.getFirst("Content-MD5")
        if (md5 != null && md5 != Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body))) {
            throw Failure(400, "InvalidDigest", "Content-MD5 does not match the body")
        }

        val sub = query.keys.firstOrNull { it in roots } ?: throw Failure(400, "InvalidArgument", "no sub-resource")
        val id = query["inventoryId"] ?: query["styleName"] ?: ""
        val key = "$bucket\n$sub\n$id"
        return when (exchange.requestMethod) {
            "PUT" -> {
                val root = runCatching { parse(body.decodeToString()).documentElement.tagName }.getOrNull()
                if (root != roots[sub]) throw Failure(400, "MalformedXML", "the body is not a ${roots[sub]}")
                val now = Instant.now().toString()
                kept[key] = Kept(body.decodeToString().replace(Regex("<\\?xml[^>]*\\?>"), ""), kept[key]?.created ?: now, now)
                200 to ""
            }
            "DELETE" -> {
                kept.remove(key)
                204 to ""
            }
            else -> when {
                id.isEmpty() && sub == "inventory" -> 200 to listInventory(bucket, query["continuation-token"].orEmpty())
                id.isEmpty() && sub == "style" -> 200 to listStyles(bucket)
                else -> 200 to (kept[key] ?: throw Failure(404, "NoSuchConfiguration", "no $sub is set")).body
            }
        }
    }

    private fun entries(bucket: String, sub: String) =
        kept.tailMap("$bucket\n$sub\n").entries.takeWhile { it.key.startsWith("$bucket\n$sub\n") }
            .map { it.key.substringAfterLast('\n') to it.value }

    private fun listInventory(bucket: String, after: String): String {
        val rest = entries(bucket, "inventory").filter { it.first > after }
        val page = rest.take(pageSize)
        val truncated = rest.size > page.size
        return "<ListInventoryConfigurationsResult>" + page.joinToString("") { it.second.body } +
            "<IsTruncated>$truncated</IsTruncated>" +
            (if (truncated) "<NextContinuationToken>${escape(page.last().first)}</NextContinuationToken>" else "") +
            "</ListInventoryConfigurationsResult>"
    }

    private fun listStyles(bucket: String) = "<StyleList>" + entries(bucket, "style").joinToString("") { (name, style) ->
        val content = parse(style.body).getElementsByTagName("Content").item(0)?.textContent.orEmpty()
        "<Style><Name>${escape(name)}</Name><Content>${escape(content)}</Content>" +
            "<CreateTime>${style.created}</CreateTime><LastModifyTime>${style.modified}</LastModifyTime></Style>"
    } + "</StyleList>"

    /** Version 1 header signature; the canonical resource takes every query key of the request. */
    private fun checkSignature(exchange: HttpExchange, bucket: String, query: Map<String, String>) {
        val headers = exchange.requestHeaders
        val authorization = headers.getFirst("Authorization") ?: throw Failure(403, "AccessDenied", "no Authorization")
        val (id, signature) = authorization.removePrefix("OSS ").split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (id != keyId) throw Failure(403, "InvalidAccessKeyId", "unknown access key id $id")
        val ossHeaders = headers.entries.map { it.key.lowercase() to it.value.first() }
            .filter { it.first.startsWith("x-oss-") }.sortedBy { it.first }.joinToString("") { "${it.first}:${it.second}\n" }
        // This canonical resource takes every query key with its value, sorted; the service's
        // version 1 signature takes only the sub-resources it lists, so a request with other query
        // keys is signed differently by the two.
        val resource = (if (bucket.isEmpty()) "/" else "/$bucket/") + query.toSortedMap().entries
            .joinToString("&") { if (it.value.isEmpty()) it.key else "${it.key}=${it.value}" }.let { if (it.isEmpty()) "" else "?$it" }
        // Only these three header lines are signed over; the time in Date is never compared with
        // the clock here, whereas the service refuses a request whose time is too far off with
        // RequestTimeTooSkewed.
        val stringToSign = listOf("Content-MD5", "Content-Type", "Date").joinToString("") { (headers.getFirst(it) ?: "") + "\n" }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
        val expected = Base64.getEncoder().encodeToString(
            mac.doFinal("${exchange.requestMethod}\n$stringToSign$ossHeaders$resource".toByteArray()),
        )
        if (signature != expected) throw Failure(403, "SignatureDoesNotMatch", "the signature does not match")
    }

    private fun parse(xml: String) = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.byteInputStream())

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}

/** Serves on port 8090 until stopped; the key id and secret default to the example's. */
fun main() {
    StorageStandIn(
        8090,
        System.getenv("OSS_ACCESS_KEY_ID") ?: "example-key-id",
        System.getenv("OSS_ACCESS_KEY_SECRET") ?: "example-key-secret",
    ).start()
    println("storage service stand-in on http://127.0.0.1:8090")
    Thread.currentThread().join()
}
