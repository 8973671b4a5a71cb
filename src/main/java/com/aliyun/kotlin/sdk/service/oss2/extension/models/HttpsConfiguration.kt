/*
 * Models an XML root document whose single child is an optional TLS element, mapped by kotlinx
 * serialization to the nullable, mutable tls property.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * HTTPS 安全配置规则集。
 */
@Serializable
@SerialName("HttpsConfiguration")
@XmlRoot
data class HttpsConfiguration(

    @property:XmlElement(name = "TLS")
    var tls: TLS? = null,

) {

    companion object {
        /**
         * Starts from the all-defaults instance, so tls stays null unless the builder lambda
         * assigns it; the same mutated object is returned.
         */
        operator fun invoke(builder: (HttpsConfiguration) -> Unit): HttpsConfiguration {
            return HttpsConfiguration().also(builder)
        }
    }
}
