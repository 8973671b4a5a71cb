/*
 * Adds, deletes and lists a bucket's inventory configurations through the inventory sub-resource.
 * Each function checks its required fields, builds an OperationInput, and marks the keys to be
 * signed. It then merges in the request's own headers and parameters and adds Content-MD5. The put
 * and delete return only headers and status. The list also decodes the XML body into a
 * ListInventoryConfigurationsResult, and a paginator can call it once per page.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.OperationMetadataKey
import com.aliyun.kotlin.sdk.service.oss2.OperationOptions
import com.aliyun.kotlin.sdk.service.oss2.OperationOutput
import com.aliyun.kotlin.sdk.service.oss2.exceptions.DeserializationException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketInventoryResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListInventoryConfigurationsResult
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryResult
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlSerializer
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import com.aliyun.kotlin.sdk.service.oss2.types.toByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * 为存储空间设置清单规则。
 */
public suspend fun OSSClient.putBucketInventory(
    request: PutBucketInventoryRequest,
    options: OperationOptions? = null,
): PutBucketInventoryResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    // inventoryId is required here, although the input below takes its query keys only from the
    // inventory marker and the request's own parameters.
    requireNotNull(request.inventoryId) { "request.inventoryId is required" }
    requireNotNull(request.inventoryConfiguration) { "request.inventoryConfiguration is required" }

    val input = OperationInput {
        opName = "PutBucketInventory"
        method = "PUT"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("inventory", "")
        }
        bucket = request.bucket
        // The configuration becomes the XML body before serializeInput, so that Content-MD5 is
        // computed over these bytes.
        body = XmlSerializer.encodeToString<InventoryConfiguration?>(
            request.inventoryConfiguration,
        ).encodeToByteArray().toByteStream()
    }

    // inventoryId is signed along with inventory whenever the request's parameters carry it, so
    // the signed resource matches the query that is sent.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("inventory", "inventoryId"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return PutBucketInventoryResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}

/**
 * 删除存储空间的一条清单规则。
 */
public suspend fun OSSClient.deleteBucketInventory(
    request: DeleteBucketInventoryRequest,
    options: OperationOptions? = null,
): DeleteBucketInventoryResult {
    requireNotNull(request.bucket) { "request.bucket is required" }
    requireNotNull(request.inventoryId) { "request.inventoryId is required" }

    val input = OperationInput {
        opName = "DeleteBucketInventory"
        method = "DELETE"
        headers = MapUtils.headersMap().apply {
            put("Content-Type", "application/xml")
        }
        parameters = MapUtils.parametersMap().apply {
            put("inventory", "")
        }
        bucket = request.bucket
    }

    // The same signed keys as the put, so a delete of one configuration signs the inventoryId from
    // the request parameters.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("inventory", "inventoryId"))

    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    return DeleteBucketInventoryResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
    }
}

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

    // continuation-token is signed whenever a request for a later page passes it in its
    // parameters; the first page has none, and only inventory is signed.
    input.opMetadata.set(OperationMetadataKey.SUB_RESOURCE, listOf("inventory", "continuation-token"))

    // This is where a continuation token or other query values from the request enter the input,
    // after the inventory marker.
    SerdeUtils.serializeInput(request, input) { SerdeUtils.addContentMd5(this) }

    val output: OperationOutput = invokeOperation(input, options)

    val body = output.body?.toByteArray()
    return ListBucketInventoryResult {
        headers = output.headers
        status = output.status
        statusCode = output.statusCode
        // A null body throws DeserializationException instead of returning an empty list;
        // otherwise the whole body is decoded as one ListInventoryConfigurationsResult and kept as
        // innerBody.
        innerBody = XmlSerializer.decodeFromString<ListInventoryConfigurationsResult>(
            (body ?: throw DeserializationException("body is null")).decodeToString(),
        )
    }
}
