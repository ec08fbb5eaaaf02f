/*
 * The two screen states of snapshot onboarding: the first prompt, then a confirmation.
 */
package com.nortaria.mobile.common.onboarding.snapshot.viewmodel

sealed class SnapshotOnboardingActivityUIState {
    class Prompt : SnapshotOnboardingActivityUIState()
    class Confirmation : SnapshotOnboardingActivityUIState()
}
