/*
 * Holds only what ResultModel keeps, the response's headers, status, status code and body, with no
 * typed view of its own.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the PutBucketLogging operation.
 */
public class PutBucketLoggingResult(builder: Builder) : ResultModel(builder) {

    public class Builder : ResultModel.Builder() {
        public fun build(): PutBucketLoggingResult = PutBucketLoggingResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutBucketLoggingResult = Builder()
            .apply(block).build()
    }
}
