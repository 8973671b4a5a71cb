/*
 * Describes a request to remove one inventory configuration from a bucket. The bucket is held as a
 * field, while the inventory ID lives only in the parameters map under the key inventoryId. Both
 * the builder and the built request read it from there, and copy carries it over through the
 * parameters.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The request for the DeleteBucketInventory operation.
 * <p>
 * The DeleteBucketInventory request.
 */
public class DeleteBucketInventoryRequest(builder: Builder) : RequestModel(builder) {
    /**
     *
     * The name of the bucket.
     */
    public val bucket: String?

    public val inventoryId: String?
        get() = parameters["inventoryId"]

    init {
        this.bucket = builder.bucket
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DeleteBucketInventoryRequest = Builder(this).apply(block)
        .build()

    public class Builder() : RequestModel.Builder() {
        /**
         *
         * The name of the bucket.
         */
        public var bucket: String? = null

        /**
         *
         * The ID of the inventory.
         */
        public var inventoryId: String?
            get() = parameters["inventoryId"]
            set(value) {
                // Assigning null throws IllegalArgumentException. If the property is never set,
                // the key stays absent and the getter returns null.
                parameters["inventoryId"] = requireNotNull(value)
            }

        public constructor(from: DeleteBucketInventoryRequest) : this() {
            this.headers.putAll(from.headers)
            this.parameters.putAll(from.parameters)
            this.bucket = from.bucket
        }

        public fun build(): DeleteBucketInventoryRequest = DeleteBucketInventoryRequest(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketInventoryRequest = Builder().apply(block)
            .build()
    }
}
