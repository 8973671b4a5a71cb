package com.aliyun.kotlin.sdk.service.oss2.extension.api

import com.aliyun.kotlin.sdk.service.oss2.ClientConfiguration
import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import org.junit.jupiter.api.AfterEach
import stubs.StorageStandIn

/**
 * Starts the storage service stand-in on a free loopback port for each test.
 */
abstract class StandInTest(pageSize: Int = 100) {
    /**
     * Declared before client, because property initializers run in order and client reads
     * standIn.port, which must come from an already started instance.
     */
    protected val standIn = StorageStandIn(0, "test-id", "test-secret", pageSize).also { it.start() }
    protected val client = client("test-secret")

    protected fun client(secret: String) = OSSClient(ClientConfiguration {
        // The explicit http scheme matters, since an endpoint without a scheme means https.
        endpoint = "http://127.0.0.1:${standIn.port}"
        accessKeyId = "test-id"
        accessKeySecret = secret
    })

    @AfterEach
    fun stopStandIn() = standIn.stop()
}
