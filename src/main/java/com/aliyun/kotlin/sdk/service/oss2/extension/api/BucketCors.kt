/*
 * Sends a DELETE on the bucket's cors sub-resource and returns only the response headers and
 * status. The request's own headers and parameters are merged in after the defaults, so they can
 * replace Content-Type. Content-MD5 is then the digest of the empty body, unless the request
 * already set one.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketCorsRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketCorsResult
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils

/**
 * 关闭存储空间的跨域资源共享功能并清空所有规则。
 */
public suspend fun OSSClient.deleteBucketCors(
    request: DeleteBucketCorsRequest,
    options: OperationOptions? = null,
): DeleteBucketCorsResult {
    // A missing bucket throws IllegalArgumentException before any request is built.
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "DeleteBucketCors"
        method = "DELETE"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("cors", "")
        }
        bucket = request.bucket
    }

    // Marks cors as a sub-resource so that the signature includes it.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("cors"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return DeleteBucketCorsResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}
