/*
 * Turns a bucket's access logging on or off through the logging sub-resource. The put sends a
 * BucketLoggingStatus as its XML body, and the delete sends no body. Both add the request's own
 * headers and parameters after the defaults, then Content-MD5, before invokeOperation signs and
 * sends the request. Each returns only the response headers and status.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.extension.models.BucketLoggingStatus
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketLoggingRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketLoggingResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingResult
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.encodeToString

/**
 * 开启存储空间的访问日志记录功能。
 */
public suspend fun OSSClient.putBucketLogging(
    request: PutBucketLoggingRequest,
    options: OperationOptions? = null,
): PutBucketLoggingResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    // The status is required because it is the entire body; the check throws before anything is
    // sent.
    requireNotNull(request.bucketLoggingStatus) { "request.bucketLoggingStatus is required" }

    val input = OperationInput {
        opName = "PutBucketLogging"
        method = "PUT"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("logging", "")
        }
        bucket = request.bucket
        // The body must exist before serializeInput runs, since addContentMd5 hashes it.
        body = XmlSerializer.encodeToString<BucketLoggingStatus?>(
            request.bucketLoggingStatus,
        ).encodeToByteArray().toByteStream()
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("logging"))

    // Request headers are merged first, so a caller's Content-MD5 or Content-Type replaces the
    // defaults set above.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return PutBucketLoggingResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}

/**
 * 关闭存储空间的访问日志记录功能。
 */
public suspend fun OSSClient.deleteBucketLogging(
    request: DeleteBucketLoggingRequest,
    options: OperationOptions? = null,
): DeleteBucketLoggingResult {
    // Only the bucket is needed, since the delete carries no body.
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "DeleteBucketLogging"
        method = "DELETE"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("logging", "")
        }
        bucket = request.bucket
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("logging"))

    // With no body, the added Content-MD5 is the digest of an empty byte array.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return DeleteBucketLoggingResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}
