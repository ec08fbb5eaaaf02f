/*
 * Holds an optional key-value list and an optional unique id, both defaulting to null.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxArtifactId(
    val artifactIdKeyValueList: List<CufxBillPayValuePair>? = null,
    val artifactUniqueId: String? = null
)
