/*
 * Sets the TLS versions a bucket accepts by sending a PUT on the httpsConfig sub-resource, with
 * the HttpsConfiguration as its XML body. The input gets default headers, the request's own
 * headers and parameters, and a Content-MD5 of the body, in that order, before invokeOperation
 * signs and sends it. The result carries only the response headers and status.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.extension.models.HttpsConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigResult
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.encodeToString

/**
 * 设置存储空间的 TLS 版本。
 */
public suspend fun OSSClient.putBucketHttpsConfig(
    request: PutBucketHttpsConfigRequest,
    options: OperationOptions? = null,
): PutBucketHttpsConfigResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    // Without a configuration there is no body to send, so a missing one fails with
    // IllegalArgumentException before any network call.
    requireNotNull(request.httpsConfiguration) { "request.httpsConfiguration is required" }

    val input = OperationInput {
        opName = "PutBucketHttpsConfig"
        method = "PUT"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("httpsConfig", "")
        }
        bucket = request.bucket
        // The body is set here, before serializeInput, so that addContentMd5 sees it when it
        // computes the digest.
        body = XmlSerializer.encodeToString<HttpsConfiguration?>(
            request.httpsConfiguration,
        ).encodeToByteArray().toByteStream()
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("httpsConfig"))

    // A Content-MD5 header passed in the request takes precedence over the computed one.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return PutBucketHttpsConfigResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}
