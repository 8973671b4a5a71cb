/*
 * Describes a request to remove a bucket's CORS settings. Callers fill a Builder through the
 * invoke block or copy, and build hands that builder to the constructor, which reads the bucket.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the DeleteBucketCors operation.
 * <p>
 * the DeleteBucketCors request.
 */
public class DeleteBucketCorsRequest(builder: Builder) : RequestModel(builder) {
    /**
     *
     * The name of the bucket.
     */
    public val bucket: String?

    init {
        this.bucket = builder.bucket
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteBucketCorsRequest = Builder(this).apply(block).build()

    public class Builder() : RequestModel.Builder() {
        /**
         *
         * The name of the bucket.
         */
        public var bucket: String? = null

        // Seeds a builder from an existing request, so copy keeps its headers, parameters and
        // bucket before the block overrides any of them.
        public constructor(from: DeleteBucketCorsRequest) : this() {
            this.headers.putAll(from.headers)
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        public fun build(): DeleteBucketCorsRequest = DeleteBucketCorsRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketCorsRequest = Builder().apply(block).build()
    }
}
