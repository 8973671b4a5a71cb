/*
 * Result of PutBucketInventory holding no fields beyond ResultModel, built via its Builder.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Result object of the PutBucketInventory API.
 */
public class PutBucketInventoryResult internal constructor(
    builder: Builder,
) : ResultModel(builder) {

    public companion object {

        /**
         * Runs the block on a fresh Builder and builds it, so callers write
         * PutBucketInventoryResult { } instead of using the internal constructor.
         */
        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryResult {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryResult] instances.
     */
    public class Builder : ResultModel.Builder {

        public constructor()

        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryResult {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryResult(this)
        }
    }
}
