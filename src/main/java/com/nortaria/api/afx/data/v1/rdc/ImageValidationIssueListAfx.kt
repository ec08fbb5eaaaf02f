/*
 * Wraps a list of image validation issues, each held as plain text.
 */
package com.nortaria.api.afx.data.v1.rdc

data class ImageValidationIssueListAfx(
    val imageValidationIssue: List<String>
)
