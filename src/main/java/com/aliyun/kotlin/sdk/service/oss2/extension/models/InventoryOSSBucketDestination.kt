package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bucket that an inventory is stored in.
 */
@Serializable
@SerialName("OSSBucketDestination")
data class InventoryOSSBucketDestination(
    /**
     * The file format of the inventory, such as CSV.
     */
    @XmlElement(name = "Format")
    var format: String? = null,
    /**
     * The account that owns the destination bucket.
     */
    @XmlElement(name = "AccountId")
    var accountId: String? = null,
    /**
     * The role that writes the inventory.
     */
    @XmlElement(name = "RoleArn")
    var roleArn: String? = null,
    /**
     * The destination bucket.
     */
    @XmlElement(name = "Bucket")
    var bucket: String? = null,
    /**
     * The prefix of the inventory objects.
     */
    @XmlElement(name = "Prefix")
    var prefix: String? = null
) {
    companion object {
        operator fun invoke(builder: InventoryOSSBucketDestination.() -> Unit): InventoryOSSBucketDestination {
            return InventoryOSSBucketDestination().apply(builder)
        }
    }
}
