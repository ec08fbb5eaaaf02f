/*
 * Binds the digital ID settings presenter's Model to a screen made of a toolbar, a full-screen
 * loading animation, a status error container and a RecyclerView built from ten section adapters
 * chained in a ConcatAdapter. Setup at construction wires the toolbar, a lifecycle observer and
 * each adapter's bind listener. After that, render picks one of three layouts: error, loading or
 * content. In the content layout it sets each section adapter's display flags and data and
 * notifies it. User actions in rows, notices, the switch and the fraud bottom sheet go back to the
 * presenter as Events through send.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.nortaria.android.app.configuration.FraudReportingMethod
import com.nortaria.android.presentation.AbstractUiBinder
import com.nortaria.api.digitalid.model.DigitalIdVerificationStatusModel
import com.nortaria.iris.bottomsheet.IrisBottomSheetDialog
import com.nortaria.iris.notification.Notification
import com.nortaria.iris.notification.NotificationInterface
import com.nortaria.iris.textview.IrisTextView
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter.Event
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter.Model
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.DigitalIdReportFraudFragmentBinding
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityBinding
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsEnableSwitchItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.threeten.bp.format.DateTimeFormatter

import java.util.Locale
import java.util.NoSuchElementException

/**
 * Renders Model and emits Event. The context must be an Activity for the toolbar styling to apply,
 * and it is also the inflater source for the fraud bottom sheet.
 */
class DigitalIdSettingsUiBinder(
  private val binding: DigitalIdSettingsActivityBinding,
  private val context: Context,
  private val lifecycleOwner: LifecycleOwner,
) : AbstractUiBinder<Model, Event>() {
  /**
   * Shared by the init block, the row binders and the fraud sheet to format strings.
   */
  private val resources = binding.root.resources

  /**
   * Formatted into almost every message on this screen, together with fiName.
   */
  private val digitalIdName = resources.getString(R.string.digital_id_name)
  /**
   * Each adapter below is one section of the list. Their vertical order comes from the
   * ConcatAdapter built in init, not from the order they are declared here.
   */
  private val switchAdapter = DigitalIdSettingsEnableSwitchAdapter(binding.root.context)
  private val enableErrorAdapter = InlineErrorLightNotificationAdapter()
  private val disabledDigitalIdCautionAdapter = InlineCautionLightNotificationAdapter()
  private val pushNotEnabledErrorAdapter = InlineErrorLightNotificationAdapter()
  private val activityAdapter = DigitalIdSettingsPreviousActivityAdapter()
  private val activityHeaderAdapter = DigitalIdSettingsActivityHeaderAdapter()
  private val activityErrorAdapter = InlineErrorLightNotificationAdapter()
  private val activityEmptyViewAdapter = DigitalIdSettingsActivityEmptyViewAdapter()
  private val loadMoreAdapter = DigitalIdSettingsActivityLoadMoreAdapter()
  private val activityLoadingAdapter = DigitalIdSettingsActivityLoadingAdapter()
  /**
   * Can be null or empty here. Init replaces that with a fallback string before any message uses
   * it, and it is not reassigned after that.
   */
  private var fiName = DrawerUtils.getBankName()

  init {
    // Styling the window needs an Activity, so a plain Context skips the custom toolbar background
    // and status bar colour even when the resource flag is set.
    if (resources.getBoolean(R.bool.has_toolbar_background_image) && context is Activity) {
      binding.digitalIdSettingsToolbar.background = ContextCompat.getDrawable(context, R.drawable.logo_toolbar)
      context.window.statusBarColor = ContextCompat.getColor(context, R.color.customStatusBarBackground)
    }

    binding.digitalIdSettingsToolbar.setNavigationOnClickListener {
      send(Event.UpArrowClick)
    }

    // Every ON_RESUME sends Foregrounded, including the first resume after creation. The observer
    // removes itself on ON_DESTROY.
    lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
      @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
      fun onResume() {
        send(Event.Foregrounded)
      }

      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
      }
    })

    // Runs before the adapter is attached, so every section's bind listener is in place before the
    // RecyclerView first binds rows.
    setupAdapters()
    // This order fixes the on-screen order: enable switch, then the three notices, then the
    // activity header, error or empty view, the request rows, the load-more button and the inline
    // loading row last.
    val concatAdapter = ConcatAdapter(
      switchAdapter,
      enableErrorAdapter,
      disabledDigitalIdCautionAdapter,
      pushNotEnabledErrorAdapter,
      activityHeaderAdapter,
      activityErrorAdapter,
      activityEmptyViewAdapter,
      activityAdapter,
      loadMoreAdapter,
      activityLoadingAdapter
    )
    binding.digitalIdSettingsRecyclerView.apply {
      layoutManager = LinearLayoutManager(binding.root.context)
      adapter = concatAdapter
    }

    // Applied before the status error text and the adapter listeners format it, so none of them
    // show a blank institution name.
    if (fiName.isNullOrEmpty()) {
      fiName = resources.getString(R.string.quick_bill_pay_payment_methods_error_missing_fi_name)
    }

    // Formatted once here. Both names are fixed by this point, so render never needs to refresh
    // it.
    binding.digitalIdSettingsStatusErrorMsg.text =
      binding.root.resources.getString(R.string.digital_id_settings_status_error_msg, digitalIdName, fiName)

    binding.digitalIdSettingsLoadingImage.contentDescription = binding.root.resources.getString(
      R.string.digital_id_settings_enrollment_status_loading_content_description, digitalIdName
    )
  }

  /**
   * Precedence is loading error, then loading, then content. Each of the first two returns early,
   * so the section adapters keep whatever state the last content render gave them.
   */
  override fun render(
    model: Model,
    previousModel: Model?
  ) {
    // If loading failed, show the error screen.
    if (model.loadingError is Model.LoadingError.Error) {
      // Only the status error container stays visible. The list and the loading animation are
      // hidden.
      binding.digitalIdSettingsLoadingContainer.visibility = View.GONE
      binding.digitalIdSettingsStatusErrorContainer.visibility = View.VISIBLE
      binding.digitalIdSettingsRecyclerView.visibility = View.GONE
      return
    }

    // While enrollment or activity status is loading, show the loading screen if the activity list
    // is empty, otherwise show the inline activity loading indicator.
    if (model.enrollmentModel.state == Model.EnrollmentModel.State.Loading ||
      model.activityModel.state == Model.ActivityModel.State.Loading
    ) {
      // The full-screen loader is used only when there are no requests to show. Example: a refresh
      // with five requests already loaded keeps the list and swaps the load-more button for the
      // inline loading row.
      if (model.activityModel.requests.isEmpty()) {
        binding.digitalIdSettingsLoadingContainer.visibility = View.VISIBLE
        binding.digitalIdSettingsStatusErrorContainer.visibility = View.GONE
        binding.digitalIdSettingsRecyclerView.visibility = View.GONE
        val drawable = binding.digitalIdSettingsLoadingImage.drawable
        if (drawable is AnimatedVectorDrawable) {
          // Restarts the drawable each time it ends, so it loops until the content branch clears
          // the callbacks and stops it.
          drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(endedDrawable: Drawable?) {
              drawable.start()
            }
          })
          drawable.start()
        }
      } else {
        // Hiding load-more while showing the loading row keeps the user from asking for another
        // page during a load.
        loadMoreAdapter.displayEnabled = false
        loadMoreAdapter.notifyDataSetChanged()

        activityLoadingAdapter.displayEnabled = true
        activityLoadingAdapter.notifyDataSetChanged()
      }
      return
    }

    // From here on nothing is loading and there is no loading error, so the list is the only
    // visible container.
    binding.digitalIdSettingsLoadingContainer.visibility = View.GONE
    binding.digitalIdSettingsStatusErrorContainer.visibility = View.GONE
    binding.digitalIdSettingsRecyclerView.visibility = View.VISIBLE

    // Stop the loading screen animation.
    (binding.digitalIdSettingsLoadingImage.drawable as? AnimatedVectorDrawable)?.apply {
      // Removes the looping callback before stopping, so the restart in onAnimationEnd cannot
      // bring the animation back.
      clearAnimationCallbacks()
      stop()
    }

    // If the switch state or the loading state has changed, rebind the Enable Digital ID switch
    val isSwitchChecked = model.enrollmentModel.state == Model.EnrollmentModel.State.Enrolled
    // Compares against the adapter's stored values. The switch's own listener writes
    // isSwitchChecked, so a user toggle that the model agrees with does not trigger this rebind.
    if (switchAdapter.isSwitchChecked != isSwitchChecked || switchAdapter.showEnableLoading != model.enrollmentModel.isEnrolling) {
      switchAdapter.isSwitchChecked = isSwitchChecked
      switchAdapter.showEnableLoading = model.enrollmentModel.isEnrolling
      switchAdapter.notifyDataSetChanged()
    }

    // Enabled is the opposite of (not checked and notifications off). So an enrolled user can
    // always switch off, but turning on needs notifications. Example: checked, notifications off,
    // not enrolling gives an enabled switch plus the push notice. Unchecked with notifications off
    // gives a disabled switch plus the notice.
    if (isSwitchChecked || model.areNotificationsEnabled) {
      // Re-enable the switch when switch is checked or the user's global notification permission
      // is enabled.
      switchAdapter.isSwitchEnabled = true
      switchAdapter.notifyDataSetChanged()
      pushNotEnabledErrorAdapter.displayEnabled =
        !model.areNotificationsEnabled &&
                isSwitchChecked &&
                !model.enrollmentModel.isEnrolling
      pushNotEnabledErrorAdapter.notifyDataSetChanged()
    } else {
      // Disable the switch when the switch is unchecked and the user's global notification
      // permission is disabled.
      switchAdapter.isSwitchEnabled = false
      switchAdapter.notifyDataSetChanged()
      pushNotEnabledErrorAdapter.displayEnabled = true
      pushNotEnabledErrorAdapter.notifyDataSetChanged()
    }

    // EnrollingError picks the enable-failure text and every other non-None error picks the
    // disable-failure text. The listener captures this render's model, so it is replaced on each
    // render that has an error.
    if (model.enrollmentModel.error != Model.EnrollmentModel.Error.None) {
      enableErrorAdapter.listener = { binding ->
        binding.inlineErrorLightNotification.apply {
          setLeadingIcon(R.drawable.ic_outline_error_outline)

          if (model.enrollmentModel.error == Model.EnrollmentModel.Error.EnrollingError) {
            setMessage(
              binding.root.resources.getString(
                R.string.digital_id_settings_enable_error_message, digitalIdName
              )
            )
          } else {
            setMessage(
              binding.root.resources.getString(
                R.string.digital_id_settings_disable_error_message, digitalIdName
              )
            )
          }

          // Adds the close icon to this notice. The other notices in this file get a CTA button
          // instead.
          setCloseAffordanceIcon(R.drawable.ic_close_black_24dp)

          show()
        }
      }
      enableErrorAdapter.displayEnabled = true
    } else {
      enableErrorAdapter.displayEnabled = false
    }
    enableErrorAdapter.notifyDataSetChanged()

    // Activity is no longer loading, so show the activity history header.
    activityHeaderAdapter.displayEnabled = true
    activityHeaderAdapter.notifyDataSetChanged()

    // ReportingFraud opens the report sheet, and closing it sends DismissReportFraud. Idle
    // refreshes the activity sections. Any other state leaves the activity sections as they were.
    when (model.activityModel.state) {
      is Model.ActivityModel.State.ReportingFraud -> {
        showReportFraud(model)
      }
      is Model.ActivityModel.State.Idle -> {
        // fraudReportingMethod is stored on the adapter before notifying, because the Expired row
        // binder reads it to decide whether to show the "wasn't me" chip.
        activityAdapter.setItems(model.activityModel.requests)
        activityAdapter.fraudReportingMethod = model.activityModel.fraudReportingMethod
        activityAdapter.notifyDataSetChanged()

        // Both sections are reset first, and only the matching branch below turns one of them back
        // on.
        activityErrorAdapter.displayEnabled = false
        activityErrorAdapter.notifyDataSetChanged()

        activityEmptyViewAdapter.displayEnabled = false
        activityEmptyViewAdapter.notifyDataSetChanged()

        when {
          // An activity error wins over any requests. The rows are cleared and only the header and
          // the error notice with its refresh button remain.
          model.activityModel.error !is Model.ActivityModel.Error.None -> {
            // Error
            activityAdapter.setItems(emptyList())
            activityAdapter.notifyDataSetChanged()

            activityHeaderAdapter.displayEnabled = true
            activityHeaderAdapter.notifyDataSetChanged()

            activityErrorAdapter.displayEnabled = true
            activityErrorAdapter.notifyDataSetChanged()

            loadMoreAdapter.displayEnabled = false
            loadMoreAdapter.notifyDataSetChanged()

            activityLoadingAdapter.displayEnabled = false
            activityLoadingAdapter.notifyDataSetChanged()
          }
          // With no requests, an enrolled user sees the header and the empty message. Otherwise
          // the whole activity area, header included, is hidden.
          model.activityModel.requests.isEmpty() -> {
            // No Requests / First Request
            if (isSwitchChecked) {
              activityHeaderAdapter.displayEnabled = true
              activityHeaderAdapter.notifyDataSetChanged()

              activityEmptyViewAdapter.displayEnabled = true
              activityEmptyViewAdapter.notifyDataSetChanged()
            } else {
              activityHeaderAdapter.displayEnabled = false
              activityHeaderAdapter.notifyDataSetChanged()

              activityEmptyViewAdapter.displayEnabled = false
              activityEmptyViewAdapter.notifyDataSetChanged()
            }

            activityAdapter.setItems(emptyList())
            activityAdapter.notifyDataSetChanged()

            loadMoreAdapter.displayEnabled = false
            loadMoreAdapter.notifyDataSetChanged()

            activityLoadingAdapter.displayEnabled = false
            activityLoadingAdapter.notifyDataSetChanged()
          }
          else -> {
            // More Requests
            loadMoreAdapter.displayEnabled = model.activityModel.areMoreAvailable
            loadMoreAdapter.notifyDataSetChanged()

            activityLoadingAdapter.displayEnabled = false
            activityLoadingAdapter.notifyDataSetChanged()

            // Shown when the user has turned the digital ID off but notifications are on. With
            // notifications off, the push notice already covers the disabled switch.
            if (!isSwitchChecked && model.areNotificationsEnabled) {
              disabledDigitalIdCautionAdapter.listener = { binding ->
                binding.inlineCautionLightNotification.apply {
                  setLeadingIcon(R.drawable.ic_outline_info_24px)

                  setMessage(
                    binding.root.resources.getString(
                      R.string.digital_id_settings_disabled_digital_id_caution_message,
                      digitalIdName,
                      fiName
                    )
                  )

                  show()
                }
              }
              disabledDigitalIdCautionAdapter.displayEnabled = true
            } else {
              disabledDigitalIdCautionAdapter.displayEnabled = false
            }
            disabledDigitalIdCautionAdapter.notifyDataSetChanged()
          }
        }
      }
      else -> {}
    }
  }

  /**
   * Builds a fresh bottom sheet on each call. The body embeds the model's phone number, and the
   * number is made tappable.
   */
  private fun showReportFraud(model: Model) {
    val reportFraudView = DigitalIdReportFraudFragmentBinding.inflate(LayoutInflater.from(context))
    val dialog = IrisBottomSheetDialog(reportFraudView.root.context)
    dialog.setContentView(reportFraudView.root)
    reportFraudView.reportFraudBody.text = resources.getString(
      R.string.digital_id_declined_body_phone_number,
      model.activityModel.phoneNumber
    )
    reportFraudView.reportFraudBody.setClickablePhoneNumber(dialog)
    // The `!!` throws if the dialog has no design_bottom_sheet container. Expanding it fully shows
    // the whole body without a half-collapsed peek.
    val behavior =
      BottomSheetBehavior.from(dialog.findViewById<FrameLayout>(com.nortaria.api.R.id.design_bottom_sheet)!!)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.show()
    // Set after show and fires on any dismissal, including the one a phone number tap causes. A
    // tap therefore sends both PhoneNumberClick and DismissReportFraud.
    dialog.setOnDismissListener {
      send(Event.DismissReportFraud)
    }
  }

  /**
   * Makes the span from the first digit or '(' up to, but not including, the last character.
   * Example: "Call 12345." has lastIndex 10, so the span covers indexes 5 to 9, "12345", and
   * leaves out the final period.
   */
  private fun IrisTextView.setClickablePhoneNumber(bottomSheetDialog: Dialog) {
    val text = text.toString()
    // first throws NoSuchElementException when the text has no digit or '(' at all. The text is
    // then left plain and nothing is clickable.
    val startPhoneNumberIndex = try {
      text.indexOf(text.first { it.isDigit() || it == '(' })
    } catch (ex: NoSuchElementException) {
      return
    }
    val endPhoneNumberIndex = text.lastIndex
    // ClickableSpan gets taps only through LinkMovementMethod. Setting the text as SPANNABLE makes
    // the Spannable cast on the next line valid.
    movementMethod = LinkMovementMethod.getInstance()
    setText(text, TextView.BufferType.SPANNABLE)
    (this.text as Spannable).setSpan(object : ClickableSpan() {
      // Draws the link in the accessible affordance colour with no underline.
      override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color =
          ContextCompat.getColor(binding.root.context, R.color.affordance_accessible)
        textPaint.isUnderlineText = false
      }

      // Closes the sheet first, then reports the tap to the presenter.
      override fun onClick(widget: View) {
        bottomSheetDialog.dismiss()
        send(Event.PhoneNumberClick)
      }
    }, startPhoneNumberIndex, endPhoneNumberIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
  }

  private fun setupAdapters() {
    // Binds one request row by verification status, setting the icon, its tint, the status label
    // and the call-to-action chip. A status not listed here leaves those views as the recycled row
    // last had them. The date and requester lines are set for every status.
    activityAdapter.listener = { binding, model ->
      when (model.verificationStatus) {
        DigitalIdVerificationStatusModel.Sent -> {
          binding.digitalIdSettingsActivityIcon.setImageResource(R.drawable.ic_info_serif)
          binding.digitalIdSettingsActivityIcon.imageTintList =
            ColorStateList.valueOf(
              ContextCompat.getColor(
                binding.root.context,
                com.nortaria.iris.R.color.iris_default_info
              )
            )
          binding.digitalIdSettingsActivityStatus.text =
            resources.getString(R.string.digital_id_verification_status_pending)
          binding.digitalIdSettingsActivityCtaChip.text =
            resources.getString(R.string.digital_id_settings_activity_view_request_cta)
          binding.digitalIdSettingsActivityCtaChip.setOnClickListener {
            // Captures this row's requestId, so the chip opens the request it was bound with.
            send(Event.ViewRequestClick(model.requestId))
          }
          binding.digitalIdSettingsActivityCtaChip.visibility = View.VISIBLE
        }
        DigitalIdVerificationStatusModel.Approved -> {
          binding.digitalIdSettingsActivityIcon.setImageResource(R.drawable.ic_checkmark_circle)
          binding.digitalIdSettingsActivityIcon.imageTintList =
            ColorStateList.valueOf(
              ContextCompat.getColor(
                binding.root.context,
                com.nortaria.iris.R.color.iris_default_success
              )
            )
          binding.digitalIdSettingsActivityStatus.text =
            resources.getString(R.string.digital_id_verification_status_verified)
          binding.digitalIdSettingsActivityCtaChip.visibility = View.GONE
        }
        DigitalIdVerificationStatusModel.Expired -> {
          binding.digitalIdSettingsActivityIcon.setImageResource(R.drawable.ic_pending)
          binding.digitalIdSettingsActivityIcon.imageTintList =
            ColorStateList.valueOf(
              ContextCompat.getColor(
                binding.root.context,
                com.nortaria.iris.R.color.iris_default_caution
              )
            )
          binding.digitalIdSettingsActivityStatus.text =
            resources.getString(R.string.digital_id_verification_status_expired)
          // Uses the method stored on the adapter during the Idle render, so the chip only appears
          // when some fraud reporting method is configured.
          if (activityAdapter.fraudReportingMethod !is FraudReportingMethod.None) {
            binding.digitalIdSettingsActivityCtaChip.text =
              resources.getString(R.string.digital_id_settings_activity_wasnt_me_cta)
            binding.digitalIdSettingsActivityCtaChip.setOnClickListener {
              send(Event.RequestWasntMeClick)
            }
            binding.digitalIdSettingsActivityCtaChip.visibility = View.VISIBLE
          } else {
            binding.digitalIdSettingsActivityCtaChip.visibility = View.GONE
          }
        }
        DigitalIdVerificationStatusModel.Denied -> {
          binding.digitalIdSettingsActivityIcon.setImageResource(R.drawable.ic_info_serif)
          binding.digitalIdSettingsActivityIcon.imageTintList =
            ColorStateList.valueOf(
              ContextCompat.getColor(
                binding.root.context,
                com.nortaria.iris.R.color.iris_default_error
              )
            )
          binding.digitalIdSettingsActivityStatus.text =
            resources.getString(R.string.digital_id_verification_status_declined)
          binding.digitalIdSettingsActivityCtaChip.visibility = View.GONE
        }
        else -> {
          // no-op
        }
      }

      // These sets are the same no matter the verification status
      binding.digitalIdSettingsActivityDate.text =
        DateTimeFormatter.ofPattern("MMMM dd, yyyy h:mma", Locale.US).format(model.dateCreated)
      binding.digitalIdSettingsActivityRequestor.text =
        resources.getString(R.string.digital_id_settings_activity_request_from, model.requesterFirstName)
    }

    // Rebinds the enable switch from the three flags the adapter holds.
    switchAdapter.switchListener = object :
      DigitalIdSettingsEnableSwitchAdapter.EnableSwitchBindListener {
      override fun onBind(
        binding: DigitalIdSettingsEnableSwitchItemBinding,
        isSwitchChecked: Boolean,
        showEnableLoading: Boolean,
        isSwitchEnabled: Boolean
      ) {
        // Detaching the listener before setting isChecked keeps this programmatic change from
        // sending Enable or Disable events.
        binding.digitalIdSettingsEnableSwitch.setOnCheckedChangeListener(null)
        binding.digitalIdSettingsEnableSwitch.isChecked = isSwitchChecked

        binding.digitalIdSettingsEnableSwitchTitle.text = binding.root.resources.getString(
          R.string.digital_id_settings_switch_label, digitalIdName
        )

        binding.digitalIdSettingsEnableSwitchHelpButton.text =
          binding.root.resources.getString(
            R.string.digital_id_settings_switch_help_button,
            digitalIdName
          )

        // While enrolling, the loading drawable loops through its own end callback and the switch
        // gets no change listener, so taps during enrollment send nothing.
        if (showEnableLoading) {
          binding.digitalIdSettingsEnableSwitch.isEnabled = false

          (binding.digitalIdSettingsEnableLoadingImg.drawable as? AnimatedVectorDrawable)?.apply {
            // this@apply refers to the drawable, not the callback, so the drawable restarts itself
            // each time it ends.
            registerAnimationCallback(object : Animatable2.AnimationCallback() {
              override fun onAnimationEnd(drawable: Drawable?) {
                this@apply.start()
              }
            })
            start()
          }

          binding.digitalIdSettingsEnableLoadingImg.visibility = View.VISIBLE
        } else {
          (binding.digitalIdSettingsEnableLoadingImg.drawable as? AnimatedVectorDrawable)?.apply {
            // Clears the looping callback before stopping so the animation does not restart after
            // this rebind.
            clearAnimationCallbacks()
            stop()
          }

          binding.digitalIdSettingsEnableLoadingImg.visibility = View.GONE
          // Records the user's choice on the adapter before sending, so the next render sees it as
          // already applied and does not rebind the switch unless the model disagrees.
          binding.digitalIdSettingsEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            switchAdapter.isSwitchChecked = isChecked
            if (isChecked) send(Event.EnableEnrollmentClick) else send(Event.DisableEnrollmentClick)
          }
          binding.digitalIdSettingsEnableSwitch.isEnabled = true
        }

        // The final enabled state always follows isSwitchEnabled.
        binding.digitalIdSettingsEnableSwitch.isEnabled = isSwitchEnabled

        // The help button should always be displayed unless the switch is on and not loading
        binding.digitalIdSettingsEnableSwitchHelpButton.visibility =
          if (isSwitchChecked && !showEnableLoading) View.GONE else View.VISIBLE

        // Reattached on every bind. The button is hidden only when the switch is checked and not
        // loading.
        binding.digitalIdSettingsEnableSwitchHelpButton.setOnClickListener {
          send(Event.HelpButtonClick)
        }
      }
    }

    // Notice shown when notifications are off while the switch is checked, or whenever the switch
    // is disabled. Its single CTA asks the presenter to enable push notifications.
    pushNotEnabledErrorAdapter.listener = { binding ->
      binding.inlineErrorLightNotification.apply {
        setLeadingIcon(R.drawable.ic_outline_info_24px)

        setMessage(
          binding.root.resources.getString(
            R.string.digital_id_settings_enable_push_notification_message,
            digitalIdName
          )
        )

        setCTAButtonText(
          R.string.digital_id_settings_enable_push_notification_button,
          Notification.CTA_BUTTON_1
        )
        // Any button press sends the same event; which is ignored because the notice has only one
        // CTA.
        onButtonClickListener = object : NotificationInterface.OnButtonClickListener {
          override fun onClick(notification: NotificationInterface, which: Int) {
            send(Event.EnablePushNotificationsClick)
          }
        }
        show()
      }
    }

    // Shown in place of the rows when activity loading fails. Its CTA sends RefreshClick so the
    // presenter can reload.
    activityErrorAdapter.listener = { binding ->
      binding.inlineErrorLightNotification.apply {
        setLeadingIcon(R.drawable.ic_outline_info_24px)

        setMessage(
          binding.root.resources.getString(
            R.string.digital_id_settings_activity_error_message,
            fiName
          )
        )

        setCTAButtonText(
          R.string.digital_id_settings_activity_error_button,
          Notification.CTA_BUTTON_1
        )
        onButtonClickListener = object : NotificationInterface.OnButtonClickListener {
          override fun onClick(notification: NotificationInterface, which: Int) {
            send(Event.RefreshClick)
          }
        }

        show()
      }
    }

    // Message shown when an enrolled user has no requests yet. It uses the fiName and
    // digitalIdName resolved in init.
    activityEmptyViewAdapter.listener = { binding ->
      binding.digitalIdSettingsActivityEmptyViewMsg.text =
        resources.getString(R.string.digital_id_settings_activity_empty_msg, fiName, digitalIdName)
    }

    // The adapter passes its own flag for showing the button. The click listener is reattached on
    // every bind.
    loadMoreAdapter.listener = { binding, shouldShowLoadMoreButton ->
      binding.digitalIdSettingsLoadMoreButton.visibility =
        if (shouldShowLoadMoreButton) View.VISIBLE else View.GONE
      binding.digitalIdSettingsLoadMoreButton.setOnClickListener { send(Event.LoadMoreButtonClick) }
    }
  }
}
