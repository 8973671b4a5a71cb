/*
 * Adds no fields to ResultModel: a put gives back only the response's headers, status, status code
 * and body, assembled through invoke or Builder.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Result object of the PutBucketArchiveDirectRead API.
 */
public class PutBucketArchiveDirectReadResult internal constructor(
    builder: Builder,
) : ResultModel(builder) {

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): PutBucketArchiveDirectReadResult {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [PutBucketArchiveDirectReadResult] instances.
     */
    public class Builder : ResultModel.Builder {

        public constructor()

        public fun build(): PutBucketArchiveDirectReadResult {
            return PutBucketArchiveDirectReadResult(this)
        }
    }
}
