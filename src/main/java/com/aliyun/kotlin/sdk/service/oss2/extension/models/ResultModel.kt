package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils

/**
 * The base of every result: the response's headers and status, and its decoded body.
 */
public abstract class ResultModel(builder: Builder) {
    public val headers: Map<String, String> = builder.headers
    public val status: String = builder.status
    public val statusCode: Int = builder.statusCode
    public val innerBody: Any? = builder.innerBody

    public abstract class Builder {
        public var headers: Map<String, String> = MapUtils.headersMap()
        public var status: String = ""
        public var statusCode: Int = 0
        public var innerBody: Any? = null
    }
}
