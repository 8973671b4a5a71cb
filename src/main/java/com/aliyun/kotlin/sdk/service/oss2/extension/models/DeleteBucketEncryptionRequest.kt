/*
 * Carries the bucket name for removing a bucket's encryption configuration. Values flow from a
 * Builder, filled by a block, into the constructor, and copy rebuilds from an existing request.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the DeleteBucketEncryption operation.
 * <p>
 * The DeleteBucketEncryption request.
 */
public class DeleteBucketEncryptionRequest(builder: Builder) : RequestModel(builder) {
    /**
     *
     * The name of the bucket.
     */
    public val bucket: String?

    init {
        this.bucket = builder.bucket
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteBucketEncryptionRequest = Builder(this).apply(block)
        .build()

    public class Builder() : RequestModel.Builder() {
        /**
         *
         * The name of the bucket.
         */
        public var bucket: String? = null

        // Copies header and parameter entries plus the bucket, so copy starts from the original
        // and applies only the block's changes.
        public constructor(from: DeleteBucketEncryptionRequest) : this() {
            this.headers.putAll(from.headers)
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        // No check is made here, so bucket may still be null.
        public fun build(): DeleteBucketEncryptionRequest = DeleteBucketEncryptionRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketEncryptionRequest = Builder().apply(block)
            .build()
    }
}
