package com.aliyun.kotlin.sdk.service.oss2

/**
 * The settings an [OSSClient] is built from.
 */
data class ClientConfiguration(
    /**
     * The service endpoint, such as `http://127.0.0.1:8090`; one without a scheme means https.
     */
    var endpoint: String? = null,
    var accessKeyId: String? = null,
    var accessKeySecret: String? = null,
) {
    companion object {
        /**
         * Lets callers write ClientConfiguration { endpoint = ... }; fields the block leaves unset
         * stay null.
         */
        operator fun invoke(builder: ClientConfiguration.() -> Unit): ClientConfiguration {
            return ClientConfiguration().apply(builder)
        }
    }
}
