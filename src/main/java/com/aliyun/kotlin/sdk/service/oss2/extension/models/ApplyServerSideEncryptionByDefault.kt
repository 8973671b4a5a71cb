/*
 * Models default server-side encryption settings as a serializable data class whose three nullable
 * strings map to the SSEAlgorithm, KMSMasterKeyID and KMSDataEncryption XML elements, and a
 * companion invoke builds one with a lambda instead of constructor arguments.
 */
package com.aliyun.kotlin.sdk.service.oss2.extension.models

import com.aliyun.kotlin.sdk.service.oss2.serialization.xml.XmlElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ApplyServerSideEncryptionByDefault")
public data class ApplyServerSideEncryptionByDefault(
  @XmlElement(name = "SSEAlgorithm")
  public var sSEAlgorithm: String? = null,
  @XmlElement(name = "KMSMasterKeyID")
  public var kMSMasterKeyID: String? = null,
  @XmlElement(name = "KMSDataEncryption")
  public var kMSDataEncryption: String? = null,
) {
  public companion object {
    // Creates an empty instance and lets the builder fill it in.
    public operator fun invoke(builder: ApplyServerSideEncryptionByDefault.() -> Unit): ApplyServerSideEncryptionByDefault {
      val result = ApplyServerSideEncryptionByDefault()
      // Any field the builder does not set stays null.
      result.builder()
      return result
    }
  }
}
