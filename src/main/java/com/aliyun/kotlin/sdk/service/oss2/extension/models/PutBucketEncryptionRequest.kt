/*
 * Carries the bucket name and server-side encryption rule for a PutBucketEncryption call. Both the
 * companion invoke and copy run a lambda on a Builder and then call build, whose constructor reads
 * each builder field once. After that the bucket is fixed, while the rule can still be reassigned.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Request object of the PutBucketEncryption API.
 */
public class PutBucketEncryptionRequest internal constructor(
    builder: Builder,
) : RequestModel(builder) {

    public val bucket: String? = builder.bucket
    public var serverSideEncryptionRule: com.aliyun.kotlin.sdk.service.oss2.extension.models.ServerSideEncryptionRule? =
        builder.serverSideEncryptionRule

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest] instances.
     */
    public class Builder : RequestModel.Builder {

        public var bucket: String? = null

        public var serverSideEncryptionRule: com.aliyun.kotlin.sdk.service.oss2.extension.models.ServerSideEncryptionRule? =
            null

        public constructor()

        /**
         * Lets copy start from an existing request. Headers and parameters are merged in with
         * putAll, and the rule keeps the same object reference, so a copy shares that rule until
         * the block replaces it.
         */
        internal constructor(from: com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest) {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
            serverSideEncryptionRule = from.serverSideEncryptionRule
        }
        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest(this)
        }
    }

    /**
     * With the default empty block, the new request repeats every field of this one.
     */
    public fun copy(block: Builder.() -> Unit = {}):
            com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketEncryptionRequest {
        return Builder(this).apply(block).build()
    }
}
