/*
 * Carries the bucket, inventory ID and inventory configuration for a PutBucketInventory call.
 * Bucket and configuration are plain fields read from the Builder once. The inventory ID, however,
 * lives only in the parameters map under the inventoryId key, so it travels with the other request
 * parameters. The companion invoke builds from scratch, and copy starts from an existing request.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Request object of the PutBucketInventory API.
 */
public class PutBucketInventoryRequest internal constructor(
    builder: Builder,
) : RequestModel(builder) {

    public val bucket: String? = builder.bucket

    /**
     * Has no backing field and reads the inventoryId entry in parameters.
     */
    public val inventoryId: String?
        get() = parameters["inventoryId"]

    public var inventoryConfiguration: com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryConfiguration? =
        builder.inventoryConfiguration

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest] instances.
     */
    public class Builder : RequestModel.Builder {

        public var bucket: String? = null

        /**
         * Reading returns null until a value is set. Setting null fails in requireNotNull with
         * IllegalArgumentException, so an ID, once set, cannot be cleared through this property.
         */
        public var inventoryId: String?
            get() = parameters["inventoryId"]
            set(value) {
                parameters["inventoryId"] = requireNotNull(value)
            }

        public var inventoryConfiguration: com.aliyun.kotlin.sdk.service.oss2.extension.models.InventoryConfiguration? =
            null

        public constructor()

        /**
         * There is no inventoryId line because parameters.putAll already carries the inventoryId
         * entry.
         */
        internal constructor(from: com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest) {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
            inventoryConfiguration = from.inventoryConfiguration
        }
        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest(this)
        }
    }

    public fun copy(block: Builder.() -> Unit = {}):
            com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketInventoryRequest {
        return Builder(this).apply(block).build()
    }
}
