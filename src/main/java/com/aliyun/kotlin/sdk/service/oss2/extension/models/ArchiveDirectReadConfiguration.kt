/*
 * Models the ArchiveDirectReadConfiguration XML root element, which carries one optional Enabled
 * flag, and adds a companion builder for writing it as a block.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ArchiveDirectReadConfiguration
 *
 */
@Serializable
@SerialName("ArchiveDirectReadConfiguration")
@XmlRoot
data class ArchiveDirectReadConfiguration(
    /**
     * Whether to enable reading Archive and Cold Archive objects directly. true: enable false: disable
     */
    @XmlElement(name = "Enabled")
    var enabled: Boolean? = null
) {
    companion object {
        /**
         * Lets callers write ArchiveDirectReadConfiguration { enabled = true }: the block runs on
         * a new instance whose enabled starts null, and that instance is returned.
         */
        operator fun invoke(builder: ArchiveDirectReadConfiguration.() -> Unit): ArchiveDirectReadConfiguration {
            return ArchiveDirectReadConfiguration().apply(builder)
        }
    }
}
