/*
 * Models a server-side encryption rule as an XML root holding one optional
 * ApplyServerSideEncryptionByDefault element, built through the companion's configuration block.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlRoot
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 服务端加密配置
 */
@Serializable
@SerialName("ServerSideEncryptionRule")
@XmlRoot
data class ServerSideEncryptionRule(
    /**
     * 默认的加密方法
     */
    @XmlElement(name = "ApplyServerSideEncryptionByDefault")
    var applyServerSideEncryptionByDefault: ApplyServerSideEncryptionByDefault? = null
) {

    companion object {
        /**
         * The field defaults to null, so a block that assigns nothing yields a rule with no
         * default encryption method set.
         */
        inline operator fun invoke(block: ServerSideEncryptionRule.() -> Unit) = ServerSideEncryptionRule().apply(block)

    }
}
