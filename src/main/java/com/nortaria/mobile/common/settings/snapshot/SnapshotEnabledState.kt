/*
 * Three-way snapshot status separating enabled-but-unconfigured from fully configured.
 */
package com.nortaria.mobile.common.settings.snapshot

enum class SnapshotEnabledState{
    Disabled,
    EnabledNotConfigured,
    EnabledConfigured
}
