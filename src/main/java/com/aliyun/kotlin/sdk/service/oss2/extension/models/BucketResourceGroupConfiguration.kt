/*
 * Models a bucket's resource group setting as an XML root element with one optional
 * ResourceGroupId, plus a builder-style factory that configures a new instance.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("BucketResourceGroupConfiguration")
@XmlRoot
data class BucketResourceGroupConfiguration(
    @XmlElement(name = "ResourceGroupId")
    var resourceGroupId: String? = null
) {
    companion object {
        /**
         * The builder runs against an instance whose resourceGroupId starts as null, so it stays
         * null unless the lambda assigns it.
         */
        operator fun invoke(builder: BucketResourceGroupConfiguration.() -> kotlin.Unit): BucketResourceGroupConfiguration {
            return BucketResourceGroupConfiguration().apply(builder)
        }
    }
}
