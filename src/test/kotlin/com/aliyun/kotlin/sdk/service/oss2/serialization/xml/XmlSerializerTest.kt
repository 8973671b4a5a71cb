/*
 * Round-trips models through XmlSerializer and checks three rules of the format against encoded
 * text and hand-written XML.
 */
package com.aliyun.kotlin.sdk.service.oss2.serialization.xml

import com.aliyun.kotlin.sdk.service.oss2.extension.models.ArchiveDirectReadConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryDestination
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryOSSBucketDestination
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListInventoryConfigurationsResult
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class XmlSerializerTest {
    private fun configuration(id: String) = InventoryConfiguration {
        this.id = id
        isEnabled = true
        destination = InventoryDestination {
            oSSBucketDestination = InventoryOSSBucketDestination {
                format = "CSV"
                bucket = "acs:oss:::dest"
                prefix = "inv/$id"
            }
        }
    }

    @Test
    fun `lists are repeated elements, unknown elements are skipped, a nullable root keeps its name`() {
        val list = ListInventoryConfigurationsResult {
            inventoryConfigurations = listOf(configuration("a"), configuration("b"))
            isTruncated = true
            nextContinuationToken = "b"
        }
        val xml = XmlSerializer.encodeToString(list)
        // Two items give two InventoryConfiguration elements side by side, with no wrapper element
        // around the list.
        assertEquals(2, Regex("<InventoryConfiguration>").findAll(xml).count())
        // Decoding gathers those repeated elements back into one list, so the whole result, token
        // and flag included, comes back equal.
        assertEquals(list, XmlSerializer.decodeFromString<ListInventoryConfigurationsResult>(xml))

        // Unknown matches no property and is skipped along with its inner Id, since only the
        // root's direct children are matched; the outer Id gives a.
        val withUnknown = "<InventoryConfiguration><Unknown><Id>x</Id></Unknown><Id>a</Id></InventoryConfiguration>"
        assertEquals(InventoryConfiguration { id = "a" }, XmlSerializer.decodeFromString<InventoryConfiguration>(withUnknown))

        // Through a nullable serializer the root element still takes the class's serial name, with
        // no mark of nullability in it.
        assertEquals(
            "<ArchiveDirectReadConfiguration><Enabled>true</Enabled></ArchiveDirectReadConfiguration>",
            XmlSerializer.encodeToString<ArchiveDirectReadConfiguration?>(ArchiveDirectReadConfiguration { enabled = true }),
        )
    }
}
