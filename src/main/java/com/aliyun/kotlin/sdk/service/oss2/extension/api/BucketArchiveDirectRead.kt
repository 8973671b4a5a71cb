/*
 * Reads and writes a bucket's archive direct read configuration through two suspend extensions on
 * OSSClient. Both follow the same path: check required request fields, build an OperationInput on
 * the "bucketArchiveDirectRead" subresource, tag that subresource in the operation metadata, run
 * SerdeUtils.serializeInput, and then call invokeOperation. The get call decodes the XML response
 * body into an ArchiveDirectReadConfiguration. The put call sends that configuration as XML and
 * returns only headers and status.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.exceptions.DeserializationException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ArchiveDirectReadConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.GetBucketArchiveDirectReadRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.GetBucketArchiveDirectReadResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketArchiveDirectReadRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketArchiveDirectReadResult
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * 获取存储空间的冷归档直读的功能设置信息。
 */
public suspend fun OSSClient.getBucketArchiveDirectRead(
    request: GetBucketArchiveDirectReadRequest,
    options: OperationOptions? = null,
): GetBucketArchiveDirectReadResult {
    // A null bucket throws IllegalArgumentException before any input is built or any request is
    // sent.
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "GetBucketArchiveDirectRead"
        method = "GET"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            // The empty value leaves the subresource as a bare query key with no value.
            put("bucketArchiveDirectRead", "")
        }
        bucket = request.bucket
    }

    // The subresource name is recorded under SUB_RESOURCE with the same string as the query key
    // above.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("bucketArchiveDirectRead"))

    // The trailing lambda calls SerdeUtils.addContentMd5 on its receiver.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    // The whole body is read into memory. A missing body raises DeserializationException rather
    // than producing an empty configuration.
    val body = output.body?.toByteArray()
    return GetBucketArchiveDirectReadResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
        // The bytes are decoded as UTF-8 text, which is then parsed as XML.
        innerBody = XmlSerializer.decodeFromString<ArchiveDirectReadConfiguration>(
            (body ?: throw DeserializationException("body is null")).decodeToString(),
        )
    }
}

/**
 * 设置存储空间的冷归档直读功能。
 */
public suspend fun OSSClient.putBucketArchiveDirectRead(
    request: PutBucketArchiveDirectReadRequest,
    options: OperationOptions? = null,
): PutBucketArchiveDirectReadResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    // The configuration is the only payload, so a null value fails here rather than sending an
    // empty body.
    requireNotNull(request.archiveDirectReadConfiguration) { "request.archiveDirectReadConfiguration is required" }

    val input = OperationInput {
        opName = "PutBucketArchiveDirectRead"
        method = "PUT"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("bucketArchiveDirectRead", "")
        }
        bucket = request.bucket
        // The configuration is encoded to XML text, then to UTF-8 bytes, and wrapped as a stream.
        // It is set inside the builder, so the body exists before serializeInput runs.
        body = XmlSerializer.encodeToString<ArchiveDirectReadConfiguration?>(
            request.archiveDirectReadConfiguration,
        ).encodeToByteArray().toByteStream()
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("bucketArchiveDirectRead"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    // The response body is never read, so the result carries only the headers and the status
    // values.
    return PutBucketArchiveDirectReadResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}
