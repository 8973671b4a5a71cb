// An example of the library in use, as a user writes one. It talks to OSS_ENDPOINT, by default the
// stand-in of the storage service in stubs/ (see the README).
package example

import com.aliyun.kotlin.sdk.service.oss2.ClientConfiguration
import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.extension.api.getBucketArchiveDirectRead
import com.aliyun.kotlin.sdk.service.oss2.extension.api.putBucketArchiveDirectRead
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ArchiveDirectReadConfiguration
import com.aliyun.kotlin.sdk.service.oss2.extension.models.GetBucketArchiveDirectReadRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketArchiveDirectReadRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.paginator.listBucketInventoryPaginator
import kotlinx.coroutines.runBlocking

/**
 * Runs the suspending client calls inside runBlocking, so main blocks until every request and the
 * page collection below have finished.
 */
fun main() = runBlocking {
    val client = OSSClient(ClientConfiguration {
        // Each setting falls back to a fixed local value when its environment variable is unset,
        // so the example runs without any setup.
        endpoint = System.getenv("OSS_ENDPOINT") ?: "http://127.0.0.1:8090"
        accessKeyId = System.getenv("OSS_ACCESS_KEY_ID") ?: "example-key-id"
        accessKeySecret = System.getenv("OSS_ACCESS_KEY_SECRET") ?: "example-key-secret"
    })
    val name = "example-bucket"

    // The put enables the setting first, so the get that follows has a value to read back.
    client.putBucketArchiveDirectRead(PutBucketArchiveDirectReadRequest {
        bucket = name
        archiveDirectReadConfiguration = ArchiveDirectReadConfiguration { enabled = true }
    })
    val read = client.getBucketArchiveDirectRead(GetBucketArchiveDirectReadRequest { bucket = name })
    // enabled prints null when the response body did not decode to an
    // ArchiveDirectReadConfiguration.
    println("archive direct read of $name: enabled=${read.archiveDirectReadConfiguration?.enabled}")

    // collect runs the block once for each page the paginator flow emits, and orEmpty prints an
    // empty list for a page that has no configurations.
    client.listBucketInventoryPaginator(ListBucketInventoryRequest { bucket = name }).collect { page ->
        val configurations = page.listInventoryConfigurationsResult?.inventoryConfigurations.orEmpty()
        println("inventory configurations of $name: ${configurations.map { it.id }}")
    }
}
