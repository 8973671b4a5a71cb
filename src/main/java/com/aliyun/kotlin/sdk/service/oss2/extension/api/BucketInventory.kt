package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.exceptions.DeserializationException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListInventoryConfigurationsResult
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.decodeFromString

/**
 * 批量获取存储空间的清单规则，一次一页。
 */
public suspend fun OSSClient.listBucketInventory(
    request: ListBucketInventoryRequest,
    options: OperationOptions? = null,
): ListBucketInventoryResult {
    requireNotNull(request.bucket) { "request.bucket is required" }

    val input = OperationInput {
        opName = "ListBucketInventory"
        method = "GET"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("inventory", "")
        }
        bucket = request.bucket
    }

    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("inventory", "continuation-token"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    val body = output.body?.toByteArray()
    return ListBucketInventoryResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
        innerBody = XmlSerializer.decodeFromString<ListInventoryConfigurationsResult>(
            (body ?: throw DeserializationException("body is null")).decodeToString(),
        )
    }
}
