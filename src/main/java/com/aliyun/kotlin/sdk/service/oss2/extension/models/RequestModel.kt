package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.utils.MapUtils

/**
 * The base of every request: the headers and query parameters that it sends besides its own.
 */
public abstract class RequestModel(builder: Builder) {
    public val headers: Map<String, String> = builder.headers
    public val parameters: Map<String, String> = builder.parameters

    public abstract class Builder {
        public val headers: MutableMap<String, String> = MapUtils.headersMap()
        public val parameters: MutableMap<String, String> = MapUtils.parametersMap()
    }
}
