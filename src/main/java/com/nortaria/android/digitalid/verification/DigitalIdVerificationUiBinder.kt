/*
 * Drives the digital ID verification screen from presenter models. render takes each Model,
 * toggles the shared loading, message and button views, then dispatches on the model's state to a
 * show helper that sets the icon animation, title, body, button labels and click listeners. Button
 * clicks and tapped phone-number links become presenter Events through send. Every helper edits
 * the same binding views, so visibility, loading flags and listeners carry over from whichever
 * state rendered before unless the new helper sets them. A shared spannable builder makes phone
 * numbers tappable, both in the main body and in a report-fraud bottom sheet dialog.
 */
package com.nortaria.android.digitalid.verification

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.nortaria.android.presentation.AbstractUiBinder
import com.nortaria.android.util.setText
import com.nortaria.iris.bottomsheet.IrisBottomSheetDialog
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.DigitalIdReportFraudFragmentBinding
import com.nortaria.mobile.orb.databinding.DigitalIdVerificationFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.NoSuchElementException

/**
 * Holds the fragment binding and the bottom-sheet container it sits in; construction opens that
 * container fully.
 */
class DigitalIdVerificationUiBinder(
  private val binding: DigitalIdVerificationFragmentBinding,
  private val bottomSheetLayout: FrameLayout,
) :
  AbstractUiBinder<DigitalIdVerificationPresenter.Model, DigitalIdVerificationPresenter.Event>() {

  /**
   * Resources from the root view, used for every string lookup below.
   */
  private val resources = binding.root.resources
  /**
   * App name from another module's resources, passed as the second format argument of the pending
   * body text.
   */
  private val fiName = resources.getString(net.teldalix.dsb.R.string.app_name)

  init {
    // Ensure the bottom sheet is in expanded mode
    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
    // Set once at construction; later renders never change this container's state.
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  override fun render(
    model: DigitalIdVerificationPresenter.Model,
    previousModel: DigitalIdVerificationPresenter.Model?
  ) {
    // Loading hides both the text and the buttons. Any other state hides the loading views and
    // shows the text, so helpers that need the spinner (pending, accepting, denying) call
    // showLoading again afterwards.
    if (model.state is DigitalIdVerificationPresenter.Model.State.LoadingVerification) {
      showLoading()
      hideMessage()
      hideButtons()
    } else {
      hideLoading()
      showMessage()
    }

    // Each branch picks one helper. Unlisted states, and unmatched error or method values, leave
    // the views as the shared step above set them.
    when (model.state) {
      is DigitalIdVerificationPresenter.Model.State.PendingVerification -> {
        showPending(model.name)
      }

      is DigitalIdVerificationPresenter.Model.State.AcceptingVerification -> {
        showAccepting()
      }
      is DigitalIdVerificationPresenter.Model.State.DenyingVerification -> {
        showDenying()
      }

      is DigitalIdVerificationPresenter.Model.State.AcknowledgingAcceptedVerification -> {
        showAccepted()
      }
      is DigitalIdVerificationPresenter.Model.State.AcknowledgingDeniedVerification -> {
        // The reporting method chooses the denied layout: message center gets a report button,
        // phone gets a tappable number, and anything else, including null, gets plain text.
        when (model.method) {
          is DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.MessageCenter -> {
            showDeniedWithMessageCenter()
          }

          is DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.Phone -> {
            // The is-check of this branch guarantees the cast succeeds.
            showDeniedWithPhoneNumber((model.method as DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.Phone).phoneNumber)
          }

          else -> {
            showDeniedDefault()
          }
        }
      }
      is DigitalIdVerificationPresenter.Model.State.AcknowledgingPriorVerification -> {
        // Only the two prior-decision errors have a screen. Any other error keeps the previous
        // title, body and buttons, now made visible by showMessage.
        when (model.error) {
          DigitalIdVerificationPresenter.Model.Error.VerificationError.PriorAcceptError -> {
            showPriorAccepted()
          }
          DigitalIdVerificationPresenter.Model.Error.VerificationError.PriorDeclineError -> {
            showPriorDeclined()
          }

          else -> {
            Unit
          }
        }
      }
      is DigitalIdVerificationPresenter.Model.State.AcknowledgingExpiredAcceptedVerification -> {
        showExpiredAccepted()
      }
      is DigitalIdVerificationPresenter.Model.State.AcknowledgingExpiredDeniedVerification -> {
        // Both known methods share one layout and differ only in the event the secondary button
        // will send.
        when (model.method) {
          is DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.MessageCenter -> {
            showExpiredDeniedState(DigitalIdVerificationPresenter.Event.ReportFraudMessageCenterClick)
          }
          is DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.Phone -> {
            showExpiredDeniedState(DigitalIdVerificationPresenter.Event.ReportFraudPhoneClick)
          }

          else -> {
            showExpiredDeniedDefault()
          }
        }
      }
      is DigitalIdVerificationPresenter.Model.State.ReportingFraudPhoneNumber -> {
        // Opens a dialog rather than changing the main views; showReportFraud acts only for a
        // phone method.
        showReportFraud(model.method)
      }
      is DigitalIdVerificationPresenter.Model.State.AcknowledgingVerificationError -> {
        when (model.error) {
          DigitalIdVerificationPresenter.Model.Error.VerificationError.WrongUserError -> {
            showWrongUserError()
          }
          DigitalIdVerificationPresenter.Model.Error.VerificationError.GenericError -> {
            showError()
          }
          else -> {}
        }
      }
      else -> { }
    }
  }

  private fun showLoading() {
    binding.logo.visibility = View.VISIBLE
    binding.loadingAnimation.visibility = View.VISIBLE
  }

  private fun hideLoading() {
    // INVISIBLE keeps these views' layout space, unlike the GONE used for the secondary button in
    // the message-center layout.
    binding.logo.visibility = View.INVISIBLE
    binding.loadingAnimation.visibility = View.INVISIBLE
  }

  private fun showMessage() {
    binding.verificationTitle.visibility = View.VISIBLE
    binding.verificationBody.visibility = View.VISIBLE
  }

  private fun hideMessage() {
    binding.verificationTitle.visibility = View.INVISIBLE
    binding.verificationBody.visibility = View.INVISIBLE
  }

  private fun showButtons() {
    binding.primaryButton.visibility = View.VISIBLE
    binding.secondaryButton.visibility = View.VISIBLE
  }

  private fun hideButtons() {
    binding.primaryButton.visibility = View.INVISIBLE
    binding.secondaryButton.visibility = View.INVISIBLE
  }

  private fun showErrorIcon() {
    binding.statusIconAnimation.visibility = View.VISIBLE
    // The three icon helpers differ only in the raw animation resource. Each restarts playback, so
    // rendering the same state again replays it.
    binding.statusIconAnimation.setAnimation(R.raw.digital_id_verification_confirmation_error)
    binding.statusIconAnimation.playAnimation()
  }

  private fun showTimedOutIcon() {
    binding.statusIconAnimation.visibility = View.VISIBLE
    binding.statusIconAnimation.setAnimation(R.raw.digital_id_verification_confirmation_expired)
    binding.statusIconAnimation.playAnimation()
  }

  private fun showVerifiedIcon() {
    binding.statusIconAnimation.visibility = View.VISIBLE
    binding.statusIconAnimation.setAnimation(R.raw.digital_id_verification_confirmation_success)
    binding.statusIconAnimation.playAnimation()
  }

  /**
   * Keeps the spinner and both buttons visible. Later states replace the verify and decline
   * listeners set here.
   */
  private fun showPending(name: String?) {
    showLoading()
    showButtons()

    setTitleText(resources.getString(R.string.digital_id_verify_identity))
    setBodyText(resources.getString(R.string.digital_id_pending_verification_body, name, fiName))

    binding.primaryButton.text = resources.getString(R.string.digital_id_verify)
    // Loading texts belong to the buttons that accepting and denying later switch into loading
    // through isLoading.
    binding.primaryButton.loadingText = resources.getString(R.string.digital_id_verifying)
    binding.secondaryButton.text = resources.getString(R.string.digital_id_decline)
    binding.secondaryButton.loadingText = resources.getString(R.string.digital_id_declining)

    binding.primaryButton.setOnClickListener {
      send(DigitalIdVerificationPresenter.Event.VerifyClick)
    }
    binding.secondaryButton.setOnClickListener {
      send(DigitalIdVerificationPresenter.Event.DeclineClick)
    }
  }

  private fun showAccepting() {
    // primary button -> loading
    showLoading()
    // Only the flag changes; the text and listener stay from the pending screen.
    binding.primaryButton.isLoading = true
  }

  private fun showDenying() {
    // secondary button -> loading
    showLoading()
    binding.secondaryButton.isLoading = true
  }

  private fun showAccepted() {
    // primary -> hidden
    // secondary -> view recent requests
    // secondary -> now enabled
    // secondary -> click -> view requests

    showVerifiedIcon()
    // showButtons makes both buttons visible, then the next line hides the primary, so the order
    // matters.
    showButtons()

    binding.primaryButton.visibility = View.INVISIBLE
    binding.secondaryButton.visibility = View.VISIBLE
    // Resets the loading flag that denying sets on this button.
    binding.secondaryButton.isLoading = false

    setTitleText(resources.getString(R.string.digital_id_verification_status_verified))
    setBodyText(resources.getString(R.string.digital_id_verified_body))
    binding.secondaryButton.text =
      resources.getString(R.string.digital_id_view_recent_verification_requests)
    binding.secondaryButton.setOnClickListener {
      send(
        DigitalIdVerificationPresenter.Event.ViewRecentRequestsClick
      )
    }
  }

  private fun showDeniedDefault() {
    // primary -> hidden
    // secondary -> hidden

    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_verification_status_declined))
    setBodyText(resources.getString(R.string.digital_id_default_report_fraud_body))
  }

  private fun showDeniedWithMessageCenter() {
    // primary -> report fraud
    // primary -> enabled
    // primary -> click -> send client to message center
    // secondary Button -> gone

    showErrorIcon()
    showButtons()

    binding.primaryButton.visibility = View.VISIBLE
    binding.primaryButton.isLoading = false
    // GONE drops the secondary button from layout; the next showButtons call in another state
    // makes it visible again.
    binding.secondaryButton.visibility = View.GONE

    setTitleText(resources.getString(R.string.digital_id_verification_status_declined))
    setBodyText(resources.getString(R.string.digital_id_declined_body_message_center))

    binding.primaryButton.text = resources.getString(R.string.digital_id_report_fraud)
    binding.primaryButton.setOnClickListener {
      send(DigitalIdVerificationPresenter.Event.ReportFraudMessageCenterClick)
    }
  }

  private fun showDeniedWithPhoneNumber(phoneNumber: String) {
    // both buttons hidden
    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_verification_status_declined))
    val bodySpannable =
      generatePhoneNumberSpannable(
        resources.getString(R.string.digital_id_declined_body_phone_number, phoneNumber)
      ) {
        send(DigitalIdVerificationPresenter.Event.PhoneNumberClick)
      }

    // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan, so the
    // number would not respond.
    binding.verificationBody.movementMethod = LinkMovementMethod.getInstance()
    setBodyText(bodySpannable)
  }

  private fun generatePhoneNumberSpannable(text: String, onPhoneNumberClick: () -> Unit): Spannable {
    val startIndex =
      try {
        // first throws NoSuchElementException when no character is a digit or '(', and the text
        // then comes back with no span. indexOf finds the first occurrence of that character,
        // which is the same position.
        text.indexOf(text.first { it.isDigit() || it == '(' })
      } catch (e: NoSuchElementException) {
        return SpannableString(text)
      }
    // The span end is exclusive, so the last character is left out. For "Call 12 34.", '1' is at
    // index 5 and lastIndex is 10, so indices 5 to 9 ("12 34") become clickable and the period
    // does not.
    val endIndex = text.lastIndex
    val spannable = SpannableString(text)

    val clickableSpan =
      object : ClickableSpan() {
        // Replaces the default link look: the accessible affordance color is applied and the
        // underline removed.
        override fun updateDrawState(ds: TextPaint) {
          ds.color =
            ContextCompat.getColor(
              binding.root.context,
              com.nortaria.mobile.orb.R.color.affordance_accessible
            )
          ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
          onPhoneNumberClick()
        }
      }
    // INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, while text inserted at
    // the end does not.
    spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return spannable
  }

  private fun showPriorAccepted() {
    // primary button -> hidden
    // secondary button -> hidden
    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_error))
    setBodyText(resources.getString(R.string.digital_id_error_prior_accept))
  }

  private fun showPriorDeclined() {
    // primary button -> hidden
    // secondary button -> hidden
    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_error))
    setBodyText(resources.getString(R.string.digital_id_error_prior_decline))
  }

  private fun showExpiredAccepted() {
    // primary button -> hidden
    // secondary button -> hidden
    showTimedOutIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_verification_expired))
    setBodyText(resources.getString(R.string.digital_id_time_out_accepted))
  }

  /**
   * The event argument lets the caller choose which report-fraud event the secondary button sends.
   */
  private fun showExpiredDeniedState(event: DigitalIdVerificationPresenter.Event) {
    showTimedOutIcon()
    showButtons()
    // primary -> hidden
    // secondary -> "I didn't initiate this request" button -> report fraud
    // secondary -> visible -> enabled

    binding.secondaryButton.visibility = View.VISIBLE
    binding.secondaryButton.isLoading = false
    // showButtons above made both buttons visible; the primary is hidden again here.
    binding.primaryButton.visibility = View.INVISIBLE

    setTitleText(resources.getString(R.string.digital_id_verification_expired))
    setBodyText(resources.getString(R.string.digital_id_time_out_declined))

    binding.secondaryButton.text =
      resources.getString(R.string.digital_id_i_didnt_initiate_this_request)
    binding.secondaryButton.setOnClickListener { send(event) }
  }

  private fun showExpiredDeniedDefault() {
    showTimedOutIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_verification_expired))
    setBodyText(resources.getString(R.string.digital_id_time_out_declined))
  }

  private fun showReportFraud(method: DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod?) {
    // Only a phone method has a number to show. For any other value, or null, nothing changes and
    // no dialog opens.
    if (method !is DigitalIdVerificationPresenter.Model.VerificationFraudReportingMethod.Phone) return

    // Rebinds the main secondary button, which otherwise keeps the listener from the prior state.
    binding.secondaryButton.setOnClickListener {
      send(
        DigitalIdVerificationPresenter.Event.ReportFraudPhoneClick
      )
    }

    // A fresh binding and dialog are created on each call, so each render of this state shows a
    // new dialog.
    val sheetBinding =
      DigitalIdReportFraudFragmentBinding.inflate(
        LayoutInflater.from(binding.root.context),
      )
    val reportFraudDialog =
      IrisBottomSheetDialog(sheetBinding.root.context).apply {
        setContentView(sheetBinding.root)
      }

    val bodySpannable =
      generatePhoneNumberSpannable(
        resources.getString(R.string.digital_id_declined_body_phone_number, method.phoneNumber)
      ) {
        // Dismisses first so the sheet is closed before the presenter handles the tap.
        reportFraudDialog.dismiss()
        send(DigitalIdVerificationPresenter.Event.PhoneNumberClick)
      }

    sheetBinding.reportFraudBody.movementMethod = LinkMovementMethod.getInstance()
    sheetBinding.reportFraudBody.text = bodySpannable

    // The sheet container is looked up by id after setContentView and expanded before show. The !!
    // throws if the dialog has no view with that id.
    BottomSheetBehavior.from(
        reportFraudDialog.findViewById<FrameLayout>(com.nortaria.api.R.id.design_bottom_sheet)!!
      )
      .state = BottomSheetBehavior.STATE_EXPANDED
    reportFraudDialog.show()
  }

  private fun showWrongUserError() {
    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_error))
    setBodyText(resources.getString(R.string.digital_id_error_wrong_account))
  }

  /**
   * The generic error has its own title, while the wrong-user and prior-decision screens share
   * digital_id_error.
   */
  private fun showError() {
    showErrorIcon()
    hideButtons()

    setTitleText(resources.getString(R.string.digital_id_something_went_wrong))
    setBodyText(resources.getString(R.string.digital_id_error_generic))
  }

  /**
   * Title and body pass their own enter and exit animators to the shared setText extension: tiny
   * ones here and small ones for the body.
   */
  private fun setTitleText(text: CharSequence) {
    binding.verificationTitle.setText(
      text,
      enterAnimationId = R.animator.fade_in_from_right_tiny,
      exitAnimationId = R.animator.fade_out_to_left_tiny
    )
  }

  private fun setBodyText(text: CharSequence) {
    binding.verificationBody.setText(
      text,
      enterAnimationId = R.animator.fade_in_from_right_small,
      exitAnimationId = R.animator.fade_out_to_left_small
    )
  }
}
