/*
 * Holds the bucket name for reading a bucket's archive direct read setting, and is built through
 * Builder. invoke and copy both run a block on a Builder and build the request.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the GetBucketArchiveDirectRead operation.
 */
public class GetBucketArchiveDirectReadRequest(builder: Builder) : RequestModel(builder) {
    /**
     * The name of the bucket.
     */
    public val bucket: String? = builder.bucket

    public inline fun copy(block: Builder.() -> Unit = {}): GetBucketArchiveDirectReadRequest =
        Builder(this).apply(block).build()

    public class Builder() : RequestModel.Builder() {
        public var bucket: String? = null

        // Seeds a Builder from an existing request's headers, parameters and bucket, so the block
        // passed to copy changes only the fields it sets.
        public constructor(from: GetBucketArchiveDirectReadRequest) : this() {
            this.headers.putAll(from.headers)
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        public fun build(): GetBucketArchiveDirectReadRequest = GetBucketArchiveDirectReadRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetBucketArchiveDirectReadRequest =
            Builder().apply(block).build()
    }
}
