/*
 * Exposes the decoded ListInventoryConfigurationsResult of a list response, with its isTruncated
 * and nextContinuationToken lifted out, so a caller can tell from the result alone whether to send
 * another request carrying that token.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the ListBucketInventory operation.
 */
public class ListBucketInventoryResult(builder: Builder) : ResultModel(builder) {
    /**
     * Null when the body is absent or not a ListInventoryConfigurationsResult.
     */
    public val listInventoryConfigurationsResult: ListInventoryConfigurationsResult?
        get() = innerBody as? ListInventoryConfigurationsResult

    /**
     * Null, not false, when the body is missing or is of another type.
     */
    public val isTruncated: Boolean?
        get() = listInventoryConfigurationsResult?.isTruncated

    public val nextContinuationToken: String?
        get() = listInventoryConfigurationsResult?.nextContinuationToken

    public class Builder : ResultModel.Builder() {
        public fun build(): ListBucketInventoryResult = ListBucketInventoryResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListBucketInventoryResult = Builder()
            .apply(block).build()
    }
}
