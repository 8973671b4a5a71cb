/*
 * Sets or removes a bucket's default server-side encryption rule through the encryption
 * sub-resource. Both functions build an OperationInput with default headers and mark the
 * sub-resource for signing. They then merge in the request's own headers and parameters, add
 * Content-MD5 and send the request. Only the headers and status come back, and a non-2xx reply
 * surfaces as ServiceException from invokeOperation.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketEncryptionRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketEncryptionResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ServerSideEncryptionRule
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.encodeToString

/**
 * 设置存储空间的默认服务端加密方式。
 */
public suspend fun OSSClient.putBucketEncryption(
    request: PutBucketEncryptionRequest,
    options: OperationOptions? = null,
): PutBucketEncryptionResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    // The rule is checked before the input is built, because it becomes the whole request body.
    requireNotNull(request.serverSideEncryptionRule) { "request.serverSideEncryptionRule is required" }

    val input = OperationInput {
        opName = "PutBucketEncryption"
        method = "PUT"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("encryption", "")
        }
        bucket = request.bucket
        // The rule is serialized to XML and then UTF-8 bytes; the body must be set before
        // serializeInput, since addContentMd5 hashes whatever body exists at that point.
        body = XmlSerializer.encodeToString<ServerSideEncryptionRule?>(
            request.serverSideEncryptionRule,
        ).encodeToByteArray().toByteStream()
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("encryption"))

    // Content-MD5 from the request headers is kept; otherwise the digest of the XML body is added,
    // and the signature then covers it.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return PutBucketEncryptionResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}

/**
 * 删除存储空间的服务端加密规则。
 */
public suspend fun OSSClient.deleteBucketEncryption(
    request: DeleteBucketEncryptionRequest,
    options: OperationOptions? = null,
): DeleteBucketEncryptionResult {
    // The delete has no body, so unless the request supplies Content-MD5, the header holds the MD5
    // of zero bytes.
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "DeleteBucketEncryption"
        method = "DELETE"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("encryption", "")
        }
        bucket = request.bucket
    }

    // Marks the same encryption sub-resource as the put, so both sign the resource
    // /bucket/?encryption.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("encryption"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return DeleteBucketEncryptionResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}
