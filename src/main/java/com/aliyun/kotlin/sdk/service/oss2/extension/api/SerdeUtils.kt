package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.OperationInput
import com.aliyun.kotlin.sdk.service.oss2.extension.models.RequestModel
import com.aliyun.kotlin.sdk.service.oss2.types.toByteArray
import java.security.MessageDigest
import java.util.Base64

/**
 * The steps that turn a request model into an [OperationInput].
 */
object SerdeUtils {
    /**
     * Copies the request's headers and parameters into the input, then runs [step] on it.
     */
    fun serializeInput(request: RequestModel, input: OperationInput, step: OperationInput.() -> Unit) {
        input.headers.putAll(request.headers)
        input.parameters.putAll(request.parameters)
        input.step()
    }

    /**
     * Sets Content-MD5 to the base64 MD5 of the body, unless it is already set.
     */
    fun addContentMd5(input: OperationInput) {
        if (input.headers.containsKey("Content-MD5")) return
        val md5 = MessageDigest.getInstance("MD5").digest(input.body?.toByteArray() ?: ByteArray(0))
        input.headers["Content-MD5"] = Base64.getEncoder().encodeToString(md5)
    }
}
