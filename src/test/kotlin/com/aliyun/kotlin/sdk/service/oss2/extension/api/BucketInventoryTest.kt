package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.extension.models.DeleteBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryDestination
import com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryOSSBucketDestination
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.paginator.listBucketInventoryPaginator
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BucketInventoryTest : StandInTest(pageSize = 2) {
    private fun configuration(id: String) = InventoryConfiguration {
        this.id = id
        isEnabled = true
        destination = InventoryDestination {
            oSSBucketDestination = InventoryOSSBucketDestination {
                bucket = "acs:oss:::dest"
                prefix = "inv/$id"
            }
        }
    }

    private suspend fun pages() = client.listBucketInventoryPaginator(ListBucketInventoryRequest { bucket = "bucket" })
        .toList().map { page -> page.listInventoryConfigurationsResult!!.inventoryConfigurations.orEmpty() }

    @Test
    fun `put, list page by page, delete`() = runBlocking {
        for (id in listOf("c", "a", "b")) {
            client.putBucketInventory(PutBucketInventoryRequest {
                bucket = "bucket"
                inventoryId = id
                inventoryConfiguration = configuration(id)
            })
        }
        // Page one holds a and b with IsTruncated true and token b; the second request lists the
        // ids after b, only c, with IsTruncated false.
        assertEquals(listOf(listOf(configuration("a"), configuration("b")), listOf(configuration("c"))), pages())

        client.deleteBucketInventory(DeleteBucketInventoryRequest {
            bucket = "bucket"
            inventoryId = "b"
        })
        // Two configurations are left and fit on one page, so flatten sees a, then c.
        assertEquals(listOf("a", "c"), pages().flatten().map { it.id })
    }

    @Test
    fun `a put without an inventory id is refused`() {
        assertThrows<IllegalArgumentException> {
            runBlocking {
                client.putBucketInventory(PutBucketInventoryRequest {
                    bucket = "bucket"
                    inventoryConfiguration = configuration("a")
                })
            }
        }
    }
}
