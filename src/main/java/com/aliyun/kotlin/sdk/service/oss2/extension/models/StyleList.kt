/*
 * A bucket's style listing: every Style element directly under the root becomes one entry of
 * styles, and with no Style element at all styles stays null rather than empty.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The styles of a bucket.
 */
@Serializable
@SerialName("StyleList")
@XmlRoot
data class StyleList(
    @XmlElement(name = "Style")
    var styles: List<StyleInfo>? = null
) {
    companion object {
        operator fun invoke(builder: StyleList.() -> Unit): StyleList {
            return StyleList().apply(builder)
        }
    }
}
