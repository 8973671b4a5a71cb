/*
 * Lists a bucket's image styles with a GET on the style sub-resource and decodes the XML reply.
 * The input is built with default headers, merged with the request's headers and parameters, given
 * Content-MD5, and signed and sent by invokeOperation. The decoded StyleList is returned as
 * innerBody, next to the headers and status.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.exceptions.DeserializationException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListStyleRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListStyleResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.StyleList
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.decodeFromString

/**
 * 列举存储空间的所有图片样式。
 */
public suspend fun OSSClient.listStyle(
    request: ListStyleRequest,
    options: OperationOptions? = null,
): ListStyleResult {
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "ListStyle"
        method = "GET"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("style", "")
        }
        bucket = request.bucket
    }

    // Only style is signed, so any other query keys the request adds are sent but not signed.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("style"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    val body = output.body?.toByteArray()
    return ListStyleResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
        // A null body throws DeserializationException; otherwise the whole body is decoded as one
        // StyleList.
        innerBody = XmlSerializer.decodeFromString<StyleList>(
            (body ?: throw DeserializationException("body is null")).decodeToString(),
        )
    }
}
