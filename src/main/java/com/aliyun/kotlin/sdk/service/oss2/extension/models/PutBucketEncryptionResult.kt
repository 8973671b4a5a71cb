/*
 * Result of PutBucketEncryption with no fields of its own; anything it exposes comes from
 * ResultModel, filled from a Builder.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Result object of the PutBucketEncryption API.
 */
public class PutBucketEncryptionResult internal constructor(
    builder: Builder,
) : ResultModel(builder) {

    public companion object {

        /**
         * Allows PutBucketEncryptionResult { } syntax: the block configures a new Builder, and
         * build turns it into the result.
         */
        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionResult {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionResult] instances.
     */
    public class Builder : ResultModel.Builder {

        public constructor()

        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionResult {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionResult(this)
        }
    }
}
