/*
 * Turns repeated listBucketInventory calls into a cold Flow of result pages, reissuing the request
 * with each page's continuation token until a response is not truncated.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.paginator

import com.aliyun.kotlin.sdk.service.oss2.OSSClient
import com.aliyun.kotlin.sdk.service.oss2.extension.api.listBucketInventory
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryRequest
import com.aliyun.kotlin.sdk.service.oss2.extension.models.ListBucketInventoryResult
import com.aliyun.kotlin.sdk.service.oss2.paginator.PaginatorOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits every page of bucket inventory configurations, following the
 * continuation token until the result is no longer truncated.
 */
fun OSSClient.listBucketInventoryPaginator(
    request: ListBucketInventoryRequest,
    options: PaginatorOptions? = null
): Flow<ListBucketInventoryResult> = flow {
    var nextRequest = request.copy { }

    while (true) {
        val response = this@listBucketInventoryPaginator.listBucketInventory(nextRequest)
        // Each page is emitted before the truncation check, so the final, non-truncated page is
        // still delivered.
        emit(response)

        // A null isTruncated counts as false, so a missing flag ends paging after that page.
        if (response.isTruncated ?: false) {
            nextRequest = nextRequest.copy {
                continuationToken = response.nextContinuationToken
            }
        } else {
            break
        }
    }
}
