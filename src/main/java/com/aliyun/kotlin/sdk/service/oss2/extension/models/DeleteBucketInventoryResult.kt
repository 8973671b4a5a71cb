/*
 * Result of removing a bucket inventory configuration. It declares no fields of its own, and the
 * invoke block fills the inherited builder state before build.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the DeleteBucketInventory operation.
 * <p>
 * The DeleteBucketInventory result.
 */
public class DeleteBucketInventoryResult(builder: Builder) : ResultModel(builder) {

    public class Builder : ResultModel.Builder() {
        public fun build(): DeleteBucketInventoryResult = DeleteBucketInventoryResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketInventoryResult = Builder()
            .apply(block).build()
    }
}
