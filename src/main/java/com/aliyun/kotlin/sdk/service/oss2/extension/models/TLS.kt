package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The TLS versions a bucket accepts.
 */
@Serializable
@SerialName("TLS")
data class TLS(
    /**
     * Whether the TLS versions below are enforced.
     */
    @XmlElement(name = "Enable")
    var enable: Boolean? = null,
    /**
     * The TLS versions, such as TLSv1.2.
     */
    @XmlElement(name = "TLSVersion")
    var tLSVersion: List<String>? = null
) {
    companion object {
        operator fun invoke(builder: TLS.() -> Unit): TLS {
            return TLS().apply(builder)
        }
    }
}
