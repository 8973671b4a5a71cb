/*
 * Holds one optional Frequency element as a nullable Long for kotlinx XML serialization; it
 * carries no XmlRoot annotation, unlike HttpsConfiguration.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 增量清单设置的频率。
 */
@Serializable
@SerialName("IncrementInventorySchedule")
data class IncrementInventorySchedule(

    @property:XmlElement(name = "Frequency")
    var frequency: Long? = null,

) {
    companion object {
        /**
         * Runs the builder lambda on a fresh instance whose frequency starts null, then returns
         * that instance, e.g. IncrementInventorySchedule { it.frequency = 1 }.
         */
        operator fun invoke(builder: (IncrementInventorySchedule) -> Unit): IncrementInventorySchedule {
            return IncrementInventorySchedule().also(builder)
        }
    }
}
