package com.aliyun.kotlin.sdk.service.oss2.serialization.xml

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.w3c.dom.Element
import org.xml.sax.InputSource
import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The XML format of the service's bodies. A class's element name is its @SerialName and a
 * property's its [XmlElement] name. Null properties are left out, a list is written as repeated
 * elements with no wrapper, and decoding skips the elements that a class does not name.
 */
object XmlSerializer : StringFormat {
    override val serializersModule: SerializersModule = EmptySerializersModule()

    override fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String {
        val out = StringBuilder()
        XmlEncoder(out, null, false).encodeSerializableValue(serializer, value)
        return out.toString()
    }

    override fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T {
        val root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(InputSource(StringReader(string))).documentElement
        return XmlDecoder(root, emptyList(), false).decodeSerializableValue(deserializer)
    }
}

@OptIn(ExperimentalSerializationApi::class)
private fun SerialDescriptor.xmlName(index: Int): String =
    getElementAnnotations(index).filterIsInstance<XmlElement>().firstOrNull()?.name ?: getElementName(index)

/**
 * Writes each value as an element named [name]; in a list ([repeated]) every item takes that
 * name. A structure is closed by the encoder it began.
 */
@OptIn(ExperimentalSerializationApi::class)
private class XmlEncoder(
    private val out: StringBuilder,
    private var name: String?,
    private val repeated: Boolean,
    private val closing: String? = null,
) : AbstractEncoder() {
    override val serializersModule: SerializersModule = XmlSerializer.serializersModule

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        if (!repeated) name = descriptor.xmlName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        val text = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        out.append("<$name>$text</$name>")
    }

    override fun encodeNull() {}

    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        if (descriptor.kind == StructureKind.LIST) return XmlEncoder(out, name, true)
        val element = name ?: descriptor.serialName
        out.append("<$element>")
        return XmlEncoder(out, null, false, element)
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        closing?.let { out.append("</$it>") }
    }
}

/**
 * Reads values from [current]: a structure from its child elements, a list ([repeated]) from
 * [items] in turn. A list's elements need not stand together, so all are read at its first.
 */
@OptIn(ExperimentalSerializationApi::class)
private class XmlDecoder(
    private var current: Element,
    private val items: List<Element>,
    private val repeated: Boolean,
) : AbstractDecoder() {
    override val serializersModule: SerializersModule = XmlSerializer.serializersModule
    private var next = 0
    private val listsRead = mutableSetOf<String>()

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (next < items.size) {
            val item = items[next++]
            if (repeated) {
                current = item
                return next - 1
            }
            val index = (0 until descriptor.elementsCount).firstOrNull { descriptor.xmlName(it) == item.tagName }
                ?: continue
            if (descriptor.getElementDescriptor(index).kind == StructureKind.LIST && !listsRead.add(item.tagName)) continue
            current = item
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        if (descriptor.kind == StructureKind.LIST) {
            XmlDecoder(current, items.filter { it.tagName == current.tagName }, true)
        } else {
            val children = current.childNodes
            XmlDecoder(current, (0 until children.length).map { children.item(it) }.filterIsInstance<Element>(), false)
        }

    override fun decodeString(): String = current.textContent

    override fun decodeBoolean(): Boolean = decodeString().trim().toBooleanStrict()

    override fun decodeLong(): Long = decodeString().trim().toLong()
}
