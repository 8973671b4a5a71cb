package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.exceptions.ServiceException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ApplyServerSideEncryptionByDefault
import com.aliyun.kotlin.sdk.service.oss2.extension.models.BucketLoggingStatus
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketCorsRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketEncryptionRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketLoggingRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.HttpsConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListStyleRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.LoggingEnabled
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ServerSideEncryptionRule
import com.aliyun.kotlin.sdk.service.oss2.extension.models.TLS
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

/**
 * The operations that have no get operation; what they set is read back with raw requests.
 */
class BucketConfigurationTest : StandInTest() {
    /**
     * sub becomes a query key with an empty value and styleName a second key when given; a null
     * body sends none, and the response body comes back as text, throwing at !! when there is
     * none.
     */
    private suspend fun raw(method: String, sub: String, body: String? = null, styleName: String? = null): String {
        val input = OperationInput {
            this.method = method
            bucket = "bucket"
            headers["Content-Type"] = "application/xml"
            parameters[sub] = ""
            styleName?.let { parameters["styleName"] = it }
            this.body = body?.encodeToByteArray()?.toByteStream()
        }
        input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf(sub, "styleName"))
        return client.invokeOperation(input).body!!.toByteArray().decodeToString()
    }

    private fun assertGone(sub: String) =
        assertEquals(404, assertThrows<ServiceException> { runBlocking { raw("GET", sub) } }.statusCode)

    @Test
    fun `encryption is put, then deleted`() = runBlocking {
        val rule = ServerSideEncryptionRule {
            applyServerSideEncryptionByDefault = ApplyServerSideEncryptionByDefault {
                sSEAlgorithm = "KMS"
                kMSMasterKeyID = "key-1"
            }
        }
        client.putBucketEncryption(PutBucketEncryptionRequest {
            bucket = "bucket"
            serverSideEncryptionRule = rule
        })
        // Any field that encoding or decoding drops makes the decoded rule differ from the one
        // that was put.
        assertEquals(rule, XmlSerializer.decodeFromString<ServerSideEncryptionRule>(raw("GET", "encryption")))
        client.deleteBucketEncryption(DeleteBucketEncryptionRequest { bucket = "bucket" })
        assertGone("encryption")
    }

    @Test
    fun `logging is put, then deleted`() = runBlocking {
        val status = BucketLoggingStatus {
            loggingEnabled = LoggingEnabled {
                targetBucket = "logs"
                targetPrefix = "bucket/"
            }
        }
        client.putBucketLogging(PutBucketLoggingRequest {
            bucket = "bucket"
            bucketLoggingStatus = status
        })
        assertEquals(status, XmlSerializer.decodeFromString<BucketLoggingStatus>(raw("GET", "logging")))
        client.deleteBucketLogging(DeleteBucketLoggingRequest { bucket = "bucket" })
        assertGone("logging")
    }

    @Test
    fun `CORS rules are deleted`() = runBlocking {
        raw("PUT", "cors", "<CORSConfiguration><CORSRule><AllowedOrigin>*</AllowedOrigin></CORSRule></CORSConfiguration>")
        client.deleteBucketCors(DeleteBucketCorsRequest { bucket = "bucket" })
        assertGone("cors")
    }

    @Test
    fun `the HTTPS configuration is put`() = runBlocking {
        val configuration = HttpsConfiguration {
            it.tls = TLS {
                enable = true
                tLSVersion = listOf("TLSv1.2", "TLSv1.3")
            }
        }
        client.putBucketHttpsConfig(PutBucketHttpsConfigRequest {
            bucket = "bucket"
            httpsConfiguration = configuration
        })
        assertEquals(configuration, XmlSerializer.decodeFromString<HttpsConfiguration>(raw("GET", "httpsConfig")))
    }

    @Test
    fun `styles are listed`() = runBlocking {
        // Styles are kept per styleName, so the second put adds an entry instead of replacing the
        // first.
        raw("PUT", "style", "<Style><Content>image/resize,p_50</Content></Style>", "small")
        raw("PUT", "style", "<Style><Content>image/resize,p_90</Content></Style>", "large")
        val styles = client.listStyle(ListStyleRequest { bucket = "bucket" }).styleList?.styles.orEmpty()
        assertEquals(
            listOf("large" to "image/resize,p_90", "small" to "image/resize,p_50"),
            styles.map { it.name to it.content },
        )
    }
}
