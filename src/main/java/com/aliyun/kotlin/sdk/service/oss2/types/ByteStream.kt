package com.aliyun.kotlin.sdk.service.oss2.types

/**
 * A request or response body.
 */
class ByteStream internal constructor(internal val bytes: ByteArray)

fun ByteArray.toByteStream(): ByteStream = ByteStream(this)

fun ByteStream.toByteArray(): ByteArray = bytes
