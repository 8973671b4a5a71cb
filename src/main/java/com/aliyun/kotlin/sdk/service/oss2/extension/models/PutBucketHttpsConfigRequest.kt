/*
 * Carries the bucket name and HTTPS configuration for a PutBucketHttpsConfig call. A Builder
 * collects the values, either fresh through the companion invoke or seeded from an existing
 * request through copy. build then hands the Builder to the constructor, which reads each field
 * once.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * Request object of the PutBucketHttpsConfig API.
 */
public class PutBucketHttpsConfigRequest internal constructor(
    builder: Builder,
) : RequestModel(builder) {

    public val bucket: String? = builder.bucket
    /**
     * A var, unlike bucket, so the configuration can be swapped on a built request without calling
     * copy.
     */
    public var httpsConfiguration: com.aliyun.kotlin.sdk.service.oss2.extension.models.HttpsConfiguration? =
        builder.httpsConfiguration

    public companion object {

        public inline operator fun invoke(
            block: Builder.() -> Unit,
        ): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest {
            return Builder().apply(block).build()
        }
    }

    /**
     * A builder for [com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest] instances.
     */
    public class Builder : RequestModel.Builder {

        public var bucket: String? = null

        public var httpsConfiguration: com.aliyun.kotlin.sdk.service.oss2.extension.models.HttpsConfiguration? = null

        public constructor()

        /**
         * Header and parameter entries are merged in with putAll before the two fields are taken,
         * and the configuration keeps the same object reference.
         */
        internal constructor(from: com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest) {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
            httpsConfiguration = from.httpsConfiguration
        }
        public fun build(): com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest {
            return com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest(this)
        }
    }

    public fun copy(block: Builder.() -> Unit = {}):
            com.aliyun.kotlin.sdk.service.oss2.extension.models.PutBucketHttpsConfigRequest {
        return Builder(this).apply(block).build()
    }
}
