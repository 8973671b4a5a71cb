package com.aliyun.kotlin.sdk.service.oss2.serialization.xml

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialInfo

/**
 * The name of the element that a property is written as; without it, the property's name.
 */
@OptIn(ExperimentalSerializationApi::class)
@SerialInfo
@Target(AnnotationTarget.PROPERTY)
annotation class XmlElement(val name: String)

/**
 * Marks a class that is a document's root element; its element name is its @SerialName.
 */
@OptIn(ExperimentalSerializationApi::class)
@SerialInfo
@Target(AnnotationTarget.CLASS)
annotation class XmlRoot
