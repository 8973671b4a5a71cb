/*
 * Carries the bucket whose logging settings are to be removed. A Builder, filled by the invoke
 * block or seeded by copy, hands its bucket, headers and parameters to the constructor.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the DeleteBucketLogging operation.
 * <p>
 * the DeleteBucketLogging request.
 */
public class DeleteBucketLoggingRequest(builder: Builder) : RequestModel(builder) {
    /**
     *
     * The name of the bucket.
     */
    public val bucket: String?

    init {
        this.bucket = builder.bucket
    }

    /**
     * Builder(this) starts from this request's headers, parameters and bucket, so the block only
     * needs to state what changes.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DeleteBucketLoggingRequest = Builder(this).apply(block).build()

    public class Builder() : RequestModel.Builder() {
        /**
         *
         * The name of the bucket.
         */
        public var bucket: String? = null

        public constructor(from: DeleteBucketLoggingRequest) : this() {
            this.headers.putAll(from.headers)
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        // build accepts a null bucket, and nothing here checks it.
        public fun build(): DeleteBucketLoggingRequest = DeleteBucketLoggingRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketLoggingRequest = Builder()
            .apply(block).build()
    }
}
