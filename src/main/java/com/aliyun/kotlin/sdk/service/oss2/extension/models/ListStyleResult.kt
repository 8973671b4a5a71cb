/*
 * Exposes a style-listing response's body as styleList, cast from innerBody on each access and
 * null when absent or of another type.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

class ListStyleResult(builder: Builder) : ResultModel(builder) {
    class Builder : ResultModel.Builder() {
        fun build(): ListStyleResult = ListStyleResult(this)
    }

    val styleList: StyleList?
        get() = innerBody as? StyleList

    companion object {
        operator fun invoke(builder: Builder.() -> Unit): ListStyleResult =
            Builder().apply(builder).build()
    }
}
