package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the ListBucketInventory operation.
 */
public class ListBucketInventoryRequest(builder: Builder) : RequestModel(builder) {
    /**
     * The name of the bucket.
     */
    public val bucket: String? = builder.bucket

    public val continuationToken: String?
        get() = parameters["continuation-token"]

    public inline fun copy(block: Builder.() -> Unit = {}): ListBucketInventoryRequest = Builder(this).apply(block)
        .build()

    public class Builder() : RequestModel.Builder() {
        public var bucket: String? = null

        /**
         * Where the listing starts: the NextContinuationToken of the page before.
         */
        public var continuationToken: String?
            get() = parameters["continuation-token"]
            set(value) {
                parameters["continuation-token"] = requireNotNull(value)
            }

        public constructor(from: ListBucketInventoryRequest) : this() {
            this.headers.putAll(from.headers)
            // This carries the continuation token over, since it lives in parameters.
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        public fun build(): ListBucketInventoryRequest = ListBucketInventoryRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListBucketInventoryRequest = Builder().apply(block)
            .build()
    }
}
