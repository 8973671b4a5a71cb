/*
 * Serializes as the XML Destination element wrapping an optional OSSBucketDestination, and the
 * companion invoke lets callers write InventoryDestination { ... } to configure a fresh instance.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 生成的清单存放的位置
 */
@Serializable
@SerialName(value = "Destination")
data class InventoryDestination(
    @XmlElement(name = "OSSBucketDestination")
    var oSSBucketDestination: InventoryOSSBucketDestination? = null,
) {

    companion object {
        operator fun invoke(
            builder: InventoryDestination.() -> Unit
        ): InventoryDestination {
            // Any field the builder block leaves unset stays null.
            return InventoryDestination().apply(builder)
        }
    }
}
