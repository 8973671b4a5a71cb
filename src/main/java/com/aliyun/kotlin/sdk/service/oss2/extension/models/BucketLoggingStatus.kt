/*
 * Models the BucketLoggingStatus XML root element, which wraps one optional LoggingEnabled value
 * and can be built through a companion block.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BucketLoggingStatus
 *
 */
@Serializable
@SerialName("BucketLoggingStatus")
@XmlRoot
data class BucketLoggingStatus(
    /**
     * Log recording configuration
     */
    @XmlElement(name = "LoggingEnabled")
    var loggingEnabled: LoggingEnabled? = null
) {
    companion object {
        /**
         * The block runs on a new instance whose loggingEnabled starts null, so the returned
         * object leaves that field null unless the block sets it.
         */
        operator fun invoke(builder: BucketLoggingStatus.() -> Unit): BucketLoggingStatus {
            return BucketLoggingStatus().apply(builder)
        }
    }
}
