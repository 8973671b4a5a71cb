package com.aliyun.kotlin.sdk.service.oss2.utils

import java.util.TreeMap

object MapUtils {
    /**
     * A new header map, whose names compare case-insensitively.
     */
    fun headersMap(): MutableMap<String, String> = TreeMap(String.CASE_INSENSITIVE_ORDER)

    /**
     * A new query parameter map, in the order of insertion.
     */
    fun parametersMap(): MutableMap<String, String> = LinkedHashMap()
}
