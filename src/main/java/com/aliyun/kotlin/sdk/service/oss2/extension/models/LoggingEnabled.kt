package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the access logs of a bucket are stored.
 */
@Serializable
@SerialName("LoggingEnabled")
data class LoggingEnabled(
    /**
     * The bucket that stores the logs.
     */
    @XmlElement(name = "TargetBucket")
    var targetBucket: String? = null,
    /**
     * The prefix of the log objects.
     */
    @XmlElement(name = "TargetPrefix")
    var targetPrefix: String? = null
) {
    companion object {
        operator fun invoke(builder: LoggingEnabled.() -> Unit): LoggingEnabled {
            return LoggingEnabled().apply(builder)
        }
    }
}
