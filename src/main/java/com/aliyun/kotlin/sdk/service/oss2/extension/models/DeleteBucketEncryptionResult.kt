/*
 * Result of removing a bucket's encryption configuration. It adds no fields, so the Builder only
 * forwards whatever ResultModel.Builder collects into the new result.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the DeleteBucketEncryption operation.
 * <p>
 * The DeleteBucketEncryption result.
 */
public class DeleteBucketEncryptionResult(builder: Builder) : ResultModel(builder) {

    public class Builder : ResultModel.Builder() {
        public fun build(): DeleteBucketEncryptionResult = DeleteBucketEncryptionResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketEncryptionResult = Builder()
            .apply(block).build()
    }
}
