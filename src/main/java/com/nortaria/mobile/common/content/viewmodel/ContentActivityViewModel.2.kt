package com.nortaria.mobile.common.content.viewmodel

/**
 * Top-level flag shared by the content feature code in this package.
 */
const val CONTENT_FEATURE_ENABLED = true
