/*
 * Relative paths for the content settings and snapshot endpoints, both under /mobile.
 */
package com.nortaria.mobile.common.content.model

const val CONTENT_SETTINGS_PATH  = "/mobile/Settings"
const val CONTENT_SNAPSHOT_PATH = "/mobile/Snapshot"
