package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.exceptions.ServiceException
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ArchiveDirectReadConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.GetBucketArchiveDirectReadRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketArchiveDirectReadRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class BucketArchiveDirectReadTest : StandInTest() {
    private suspend fun put(enabled: Boolean) = client.putBucketArchiveDirectRead(PutBucketArchiveDirectReadRequest {
        bucket = "bucket"
        archiveDirectReadConfiguration = ArchiveDirectReadConfiguration { this.enabled = enabled }
    })

    private suspend fun get() = client.getBucketArchiveDirectRead(GetBucketArchiveDirectReadRequest { bucket = "bucket" })

    @Test
    fun `put then get reads the setting back`() = runBlocking {
        assertEquals(200, put(true).statusCode)
        assertEquals(true, get().archiveDirectReadConfiguration?.enabled)
        // The second put is kept under the same bucket and sub-resource key, so it replaces the
        // first and get reads false.
        put(false)
        assertEquals(false, get().archiveDirectReadConfiguration?.enabled)
    }

    @Test
    fun `a request with no bucket is refused before it is sent`() {
        assertThrows<IllegalArgumentException> {
            runBlocking { client.getBucketArchiveDirectRead(GetBucketArchiveDirectReadRequest { }) }
        }
    }

    @Test
    fun `service errors carry the status and the error code`() {
        val wrongSecret = assertThrows<ServiceException> {
            runBlocking { client("wrong").getBucketArchiveDirectRead(GetBucketArchiveDirectReadRequest { bucket = "bucket" }) }
        }
        assertEquals(403, wrongSecret.statusCode)
        assertEquals("SignatureDoesNotMatch", wrongSecret.errorCode)
        val notSet = assertThrows<ServiceException> { runBlocking { get() } }
        assertEquals(404, notSet.statusCode)
    }
}
