package com.aliyun.kotlin.sdk.service.oss2

import com.aliyun.kotlin.sdk.service.oss2.types.ByteStream
import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils

/**
 * One request to the service, as an operation builds it for [OSSClient.invokeOperation].
 */
class OperationInput {
    var opName: String = ""
    var method: String = "GET"
    var headers: MutableMap<String, String> = MapUtils.headersMap()
    var parameters: MutableMap<String, String> = MapUtils.parametersMap()
    var bucket: String? = null
    var body: ByteStream? = null

    /**
     * What the operation tells the client about itself, such as its sub-resources.
     */
    val opMetadata: OperationMetadata = OperationMetadata()

    companion object {
        operator fun invoke(builder: OperationInput.() -> Unit): OperationInput {
            return OperationInput().apply(builder)
        }
    }
}

/**
 * Values kept under typed keys.
 */
class OperationMetadata {
    private val values = mutableMapOf<OperationMetadataKey<*>, Any?>()

    fun <T> set(key: OperationMetadataKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: OperationMetadataKey<T>): T? = values[key] as T?
}

class OperationMetadataKey<T> private constructor() {
    companion object {
        /**
         * The query keys of an operation that are sub-resources, and so are signed.
         */
        val SUB_RESOURCE: OperationMetadataKey<List<String>> = OperationMetadataKey()
    }
}

/**
 * The service's answer to an [OperationInput].
 */
class OperationOutput(
    val headers: Map<String, String>,
    val status: String,
    val statusCode: Int,
    val body: ByteStream?,
)

/**
 * Options for a single call.
 */
class OperationOptions
