/*
 * Shows the digital ID onboarding flow on one activity layout and turns user input into presenter
 * events. Each render reads the current state to choose the hero animation, the heading and body
 * text, and what the two buttons show. The previous model decides which transition animation
 * plays, so the same state can animate differently depending on the state before it. Click
 * listeners are replaced on each render, so one button sends different events in different states.
 * Foreground and back-press callbacks are wired once, at construction.
 */
package com.nortaria.android.digitalid.onboarding

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter.Event.*
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter.Model
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter.Model.State.*
import com.nortaria.android.presentation.AbstractUiBinder
import com.nortaria.android.util.ViewOwner
import com.nortaria.android.util.setText
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.DigitalIdOnboardingActivityBinding

class DigitalIdOnboardingUiBinder(
  private val binding: DigitalIdOnboardingActivityBinding,
  private val viewOwner: ViewOwner
) : AbstractUiBinder<DigitalIdOnboardingPresenter.Model, DigitalIdOnboardingPresenter.Event>() {

  /**
   * These values are resolved once and reused as format arguments in most states; the app name
   * comes from a different package's resource class.
   */
  private val resources = binding.root.resources
  private val digitalIdName = resources.getString(R.string.digital_id_name)
  private val fiName = resources.getString(net.teldalix.dsb.R.string.app_name)

  init {
    // Back press sends the same DismissClick that the dismiss buttons send in several states.
    viewOwner.onForegroundedListener = { send(Foregrounded) }
    viewOwner.onBackPressedListener = { send(DismissClick) }
  }

  override fun render(model: Model, previousModel: Model?) {
    when (model.state) {
      OfferingDigitalId -> {
        // Only the heading, body and intro animation wait for the owner's enter animation to
        // finish; the buttons below are set right away.
        viewOwner.onEnterAnimationComplete = {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_intro)
          setHeadingText(resources.getString(R.string.digital_id_onboarding_intro_heading, digitalIdName))
          setBodyText(resources.getString(R.string.digital_id_onboarding_intro_body, digitalIdName, fiName))
        }

        binding.primaryButton.setText(resources.getString(R.string.digital_id_onboarding_intro_enable))
        binding.primaryButton.loadingText = resources.getString(R.string.digital_id_onboarding_intro_enabling)
        binding.primaryButton.setOnClickListener { send(EnrollClick) }

        binding.secondaryButton.setText(resources.getString(R.string.digital_id_onboarding_intro_remind_me))
        binding.secondaryButton.setOnClickListener { send(RemindMeClick) }
      }
      EnablingDigitalId -> {
        // Only the spinner changes here; the label, loadingText and click listener stay as
        // OfferingDigitalId left them, so the "enabling" text is shown.
        binding.primaryButton.isLoading = true
      }
      OfferingNotifications -> {
        // The transition plays only when the previous state was OfferingDigitalId; from any other
        // state, including a first render where previousModel is null, the current animation is
        // left alone.
        if (previousModel?.state == OfferingDigitalId) {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_intro_to_notifications)
          binding.heroAnimation.playAnimation()
        }

        setHeadingText(resources.getString(R.string.digital_id_onboarding_notifications_heading))
        setBodyText(resources.getString(R.string.digital_id_onboarding_notifications_body, digitalIdName, fiName))

        // Visibility is restored because the success state hides the primary button and the error
        // state hides the secondary one.
        binding.primaryButton.isLoading = false
        binding.primaryButton.isVisible = true
        binding.primaryButton.setText(resources.getString(R.string.digital_id_onboarding_notifications_enable))
        binding.primaryButton.loadingText = resources.getString(R.string.digital_id_onboarding_notifications_enabling)
        binding.primaryButton.setOnClickListener { send(EnableNotificationsClick) }

        binding.secondaryButton.isVisible = true
        binding.secondaryButton.setText(resources.getString(R.string.digital_id_onboarding_notifications_cancel))
        binding.secondaryButton.setOnClickListener { send(DismissClick) }
      }
      // Both notification attempts look the same while loading; they differ only in which success
      // animation follows.
      EnablingNotifications, EnablingNotificationsAgain -> {
        binding.primaryButton.isLoading = true
      }
      AcknowledgingSuccess -> {
        // The previous state picks the clip, for example EnablingNotificationsAgain leads to
        // error_to_success; any other previous state plays nothing new.
        if (previousModel?.state == EnablingDigitalId) { //skipped enabling notifications
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_intro_to_success)
          binding.heroAnimation.playAnimation()
        } else if (previousModel?.state == EnablingNotifications) {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_notifications_to_success)
          binding.heroAnimation.playAnimation()
        } else if (previousModel?.state == EnablingNotificationsAgain) {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_error_to_success)
          binding.heroAnimation.playAnimation()
        }

        setHeadingText(resources.getString(R.string.digital_id_onboarding_success_heading, digitalIdName))
        setBodyText(resources.getString(R.string.digital_id_onboarding_success_body, digitalIdName, fiName))

        binding.primaryButton.isLoading = false
        // With the primary button hidden, only the secondary acknowledge button remains, and it
        // dismisses.
        binding.primaryButton.isVisible = false
        binding.secondaryButton.setText(resources.getString(R.string.digital_id_onboarding_success_ack))
        binding.secondaryButton.setOnClickListener { send(DismissClick) }
      }
      AcknowledgingDigitalIdError -> {
        // Failures after EnablingDigitalId or EnablingNotifications use different transition
        // clips; other previous states keep the current animation.
        if (previousModel?.state == EnablingDigitalId) {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_intro_to_error)
          binding.heroAnimation.playAnimation()
        } else if (previousModel?.state == EnablingNotifications) {
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_notifications_to_error)
          binding.heroAnimation.playAnimation()
        }

        setHeadingText(resources.getString(R.string.digital_id_onboarding_error_enrollment_heading))
        setBodyText(resources.getString(R.string.digital_id_onboarding_error_enrollment_body))

        binding.primaryButton.isLoading = false
        binding.primaryButton.setText(resources.getString(R.string.digital_id_onboarding_error_enrollment_remind_me))
        // In this state the primary button carries the remind-me action, and it is the only
        // visible button.
        binding.primaryButton.setOnClickListener { send(RemindMeClick) }
        binding.secondaryButton.isVisible = false
      }
      OfferingNotificationsAgain -> {
        if (previousModel?.state == EnablingNotifications || previousModel?.state == OfferingNotifications) {
          // The clip is set at once, but playback waits for the next layout pass.
          binding.heroAnimation.setAnimation(R.raw.digital_id_onboarding_notifications_to_error)
          // Start the animation only once the view has been laid out
          binding.heroAnimation.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
              binding.heroAnimation.playAnimation()
              // Removing the listener makes it fire once; if it stayed, each later layout pass
              // would restart the animation.
              binding.heroAnimation.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
          })
        }

        setHeadingText(resources.getString(R.string.digital_id_onboarding_notifications_again_heading))
        setBodyText(resources.getString(R.string.digital_id_onboarding_notifications_again_body, digitalIdName))

        binding.primaryButton.isLoading = false
        binding.primaryButton.setText(resources.getString(R.string.digital_id_onboarding_notifications_again_enable))
        binding.primaryButton.loadingText = resources.getString(R.string.digital_id_onboarding_notifications_again_enabling)
        binding.primaryButton.setOnClickListener { send(EnableNotificationsClick) }

        binding.secondaryButton.setText(resources.getString(R.string.digital_id_onboarding_notifications_again_cancel, digitalIdName))
        binding.secondaryButton.setOnClickListener { send(DismissClick) }
      }
    }
  }

  /**
   * Headings use the tiny slide-fade animators and the body uses the small ones. These are passed
   * as in and out animator resources to the setText helper.
   */
  private fun setHeadingText(text: CharSequence) {
    binding.heading.setText(text, R.animator.fade_in_from_right_tiny, R.animator.fade_out_to_left_tiny)
  }

  private fun setBodyText(text: CharSequence) {
    binding.body.setText(text, R.animator.fade_in_from_right_small, R.animator.fade_out_to_left_small)
  }
}
