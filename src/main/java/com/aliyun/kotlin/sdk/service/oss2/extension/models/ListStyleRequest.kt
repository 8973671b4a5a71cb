/*
 * Holds a style-listing request for one bucket, built through a mutable Builder; copy seeds a
 * Builder from an existing request, applies the block and builds a new request.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

class ListStyleRequest(builder: Builder) : RequestModel(builder) {
    class Builder() : RequestModel.Builder() {
        var bucket: String? = null

        fun build(): ListStyleRequest = ListStyleRequest(this)

        /**
         * Seeds the Builder with the source's headers, parameters and bucket, so a copy starts
         * equal to the original.
         */
        constructor(from: ListStyleRequest) : this() {
            headers.putAll(from.headers)
            parameters.putAll(from.parameters)
            bucket = from.bucket
        }
    }

    val bucket = builder.bucket

    inline fun copy(block: Builder.() -> Unit = {}): ListStyleRequest = Builder(this).apply(block).build()

    companion object {
        operator fun invoke(builder: Builder.() -> Unit): ListStyleRequest =
            Builder().apply(builder).build()
    }
}
