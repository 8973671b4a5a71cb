/*
 * Maps the XML body of a list-inventory-configurations response into a mutable data class. Each
 * repeated InventoryConfiguration element becomes one list entry, alongside the IsTruncated flag
 * and the NextContinuationToken string.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ListInventoryConfigurationsResult")
@XmlRoot
data class ListInventoryConfigurationsResult(
    @XmlElement(name = "InventoryConfiguration")
    var inventoryConfigurations: List<InventoryConfiguration>? = null,

    @XmlElement(name = "IsTruncated")
    var isTruncated: Boolean? = null,

    @XmlElement(name = "NextContinuationToken")
    var nextContinuationToken: String? = null
) {
    companion object {
        /**
         * Allows `ListInventoryConfigurationsResult { isTruncated = true }`: every field starts as
         * null, then the block sets only what it needs.
         */
        operator fun invoke(builder: ListInventoryConfigurationsResult.() -> Unit):
                ListInventoryConfigurationsResult =
            ListInventoryConfigurationsResult().apply(builder)
    }
}
