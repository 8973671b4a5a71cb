package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Style details.
 *
 * @property name Style name.
 * @property content Style content.
 * @property createTime Style creation time.
 * @property lastModifyTime The last time the style was modified.
 * @property category Style category.
 */
@Serializable
@SerialName("Style")
@XmlRoot
public data class StyleInfo(
    @XmlElement(name = "Name")
    public var name: String? = null,
    @XmlElement(name = "Content")
    public var content: String? = null,
    @XmlElement(name = "CreateTime")
    public var createTime: String? = null,
    @XmlElement(name = "LastModifyTime")
    public var lastModifyTime: String? = null,
    @XmlElement(name = "Category")
    public var category: String? = null,
) {
    public companion object {
        /**
         * Lets callers write StyleInfo { name = "a" }; the builder runs on a new instance whose
         * fields all start null, so any field it leaves unset stays null.
         */
        public operator fun invoke(builder: StyleInfo.() -> Unit): StyleInfo {
            // apply returns that same instance after the builder has run.
            return StyleInfo().apply(builder)
        }
    }
}
