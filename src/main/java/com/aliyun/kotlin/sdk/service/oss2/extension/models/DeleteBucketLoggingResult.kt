/*
 * Result of removing a bucket's logging settings. It adds nothing to ResultModel, so the Builder
 * and invoke only construct the inherited state through a block.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the DeleteBucketLogging operation.
 * <p>
 * the DeleteBucketLogging result.
 */
public class DeleteBucketLoggingResult(builder: Builder) : ResultModel(builder) {

    public class Builder : ResultModel.Builder() {
        public fun build(): DeleteBucketLoggingResult = DeleteBucketLoggingResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketLoggingResult = Builder()
            .apply(block).build()
    }
}
