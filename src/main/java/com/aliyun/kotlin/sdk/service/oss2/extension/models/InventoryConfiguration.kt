package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An inventory configuration of a bucket.
 */
@Serializable
@SerialName("InventoryConfiguration")
@XmlRoot
data class InventoryConfiguration(
    /**
     * The name of the inventory, unique in the bucket.
     */
    @XmlElement(name = "Id")
    var id: String? = null,
    /**
     * Whether the inventory is enabled.
     */
    @XmlElement(name = "IsEnabled")
    var isEnabled: Boolean? = null,
    /**
     * Where the inventory is stored.
     */
    @XmlElement(name = "Destination")
    var destination: InventoryDestination? = null,
    /**
     * Which object versions it lists: All or Current.
     */
    @XmlElement(name = "IncludedObjectVersions")
    var includedObjectVersions: String? = null
) {
    companion object {
        operator fun invoke(builder: InventoryConfiguration.() -> Unit): InventoryConfiguration {
            return InventoryConfiguration().apply(builder)
        }
    }
}
