/*
 * Carries the bucket name and logging status for a PutBucketLogging call. Construction always goes
 * through a Builder: the companion invoke fills a new one, copy fills one from an existing
 * request, and the constructor reads both fields from it once.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Request object of the PutBucketLogging API.
 */
public class PutBucketLoggingRequest internal constructor(
    builder: Builder,
) : RequestModel(builder) {

    public val bucket: String? = builder.bucket
    /**
     * Declared var, unlike bucket, so the logging status can be replaced on the built request.
     */
    public var bucketLoggingStatus: com.aliyun.kotlin.sdk.service.oss2.extension.models.BucketLoggingStatus? =
        builder.bucketLoggingStatus

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest] instances.
     */
    public class Builder : RequestModel.Builder {

        public var bucket: String? = null

        public var bucketLoggingStatus: com.aliyun.kotlin.sdk.service.oss2.extension.models.BucketLoggingStatus? = null

        public constructor()

        internal constructor(from: com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest) {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
            bucketLoggingStatus = from.bucketLoggingStatus
        }
        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest(this)
        }
    }

    /**
     * Example: req.copy { bucket = "other" } keeps the headers, parameters and logging status and
     * changes only the bucket.
     */
    public fun copy(block: Builder.() -> Unit = {}):
            com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketLoggingRequest {
        return Builder(this).apply(block).build()
    }
}
