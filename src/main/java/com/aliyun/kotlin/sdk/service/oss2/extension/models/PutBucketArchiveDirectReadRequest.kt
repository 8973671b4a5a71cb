/*
 * Carries a put's bucket and archive direct read configuration, always made through Builder: an
 * empty one through invoke, or one seeded by copy, which first takes over every header, query
 * parameter and field of the request and then applies the block.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Request object of the PutBucketArchiveDirectRead API.
 */
public class PutBucketArchiveDirectReadRequest internal constructor(
    builder: Builder,
) : RequestModel(builder) {

    public val bucket: String? = builder.bucket
    /**
     * A var, unlike bucket, so it can be replaced after build; copy takes whatever it holds at
     * that moment.
     */
    public var archiveDirectReadConfiguration: ArchiveDirectReadConfiguration? =
        builder.archiveDirectReadConfiguration

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): PutBucketArchiveDirectReadRequest {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [PutBucketArchiveDirectReadRequest] instances.
     */
    public class Builder : RequestModel.Builder {

        public var bucket: String? = null

        public var archiveDirectReadConfiguration: ArchiveDirectReadConfiguration? = null

        public constructor()

        /**
         * Internal, so code outside this module reaches this constructor only through copy.
         */
        internal constructor(from: PutBucketArchiveDirectReadRequest) {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
            archiveDirectReadConfiguration = from.archiveDirectReadConfiguration
        }
        public fun build(): PutBucketArchiveDirectReadRequest {
            return PutBucketArchiveDirectReadRequest(this)
        }
    }

    public fun copy(block: Builder.() -> Unit = {}): PutBucketArchiveDirectReadRequest {
        return Builder(this).apply(block).build()
    }
}
