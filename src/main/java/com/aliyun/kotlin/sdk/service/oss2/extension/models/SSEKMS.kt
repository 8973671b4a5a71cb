/*
 * Models the KMS variant of server-side encryption, serialized under the name SSE-KMS with keyId
 * written as the KeyId XML element.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 服务端加密配置-KMS
 */
@Serializable
@SerialName("SSE-KMS")
class SSEKMS(
    /**
     * 加密主密钥
     */
    @XmlElement(name = "KeyId")
    var keyId: String? = null,
) {

    companion object {
        /**
         * Builds an empty instance and then runs the block on it, so SSEKMS { keyId = x } sets
         * fields in place.
         */
        inline operator fun invoke(block: SSEKMS.() -> Unit) = SSEKMS().apply(block)

    }
}
