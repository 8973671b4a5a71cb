/*
 * Models a serializable XML root element named Style, with an optional Content string, and adds a
 * factory that lets a lambda fill in a new instance.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style
 */
@Serializable
@SerialName("Style")
@XmlRoot
public data class Style(
    /**
     * Content
     */
    @XmlElement(name = "Content")
    public var content: String? = null,
) {
    public companion object {
        /**
         * Style
         */
        public operator fun invoke(builder: (Style) -> Unit): Style {
            // Starts from a default instance, so content stays null unless the builder sets it.
            return Style().apply(builder)
        }
    }
}
