package com.aliyun.kotlin.sdk.service.oss2.paginator

/**
 * Options for a paginator.
 */
class PaginatorOptions
