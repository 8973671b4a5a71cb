package com.aliyun.kotlin.sdk.service.oss2.extension.models

/**
 * The result for the DeleteBucketCors operation.
 * <p>
 * the DeleteBucketCors result.
 */
public class DeleteBucketCorsResult(builder: Builder) : ResultModel(builder) {

    /**
     * Adds no fields, so the result holds only what ResultModel's builder collects.
     */
    public class Builder : ResultModel.Builder() {
        public fun build(): DeleteBucketCorsResult = DeleteBucketCorsResult(this)
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteBucketCorsResult = Builder().apply(block).build()
    }
}
