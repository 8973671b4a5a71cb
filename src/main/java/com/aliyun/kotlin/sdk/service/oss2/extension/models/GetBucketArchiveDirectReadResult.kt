package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the GetBucketArchiveDirectRead operation.
 */
public class GetBucketArchiveDirectReadResult(builder: Builder) : ResultModel(builder) {
    /**
     * Null when the body is absent or not an ArchiveDirectReadConfiguration.
     */
    public val archiveDirectReadConfiguration: ArchiveDirectReadConfiguration?
        get() = innerBody as? ArchiveDirectReadConfiguration

    public class Builder : ResultModel.Builder() {
        public fun build(): GetBucketArchiveDirectReadResult = GetBucketArchiveDirectReadResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetBucketArchiveDirectReadResult =
            Builder().apply(block).build()
    }
}
