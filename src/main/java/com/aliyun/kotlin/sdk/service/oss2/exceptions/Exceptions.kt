package com.aliyun.kotlin.sdk.service.oss2.exceptions

/**
 * A response body that cannot be decoded.
 */
class DeserializationException(message: String) : RuntimeException(message)

/**
 * A response whose status is not 2xx, with what its error body says.
 */
class ServiceException(
    val statusCode: Int,
    val errorCode: String?,
    val errorMessage: String?,
    val requestId: String?,
) : RuntimeException("status $statusCode, code $errorCode: $errorMessage (request id $requestId)")
