/*
 * Shows the verification bottom sheet for one request id and turns presenter events into
 * navigation. onCreateDialog injects dependencies and gets a presenter scoped to the host
 * activity. Once started, it runs two coroutines: one handles view events and the other binds the
 * layout and the sheet container to the presenter. Tearing down the view marks the post-auth
 * digital ID state Done and finishes the activity.
 */
package com.nortaria.android.digitalid.verification

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.ViewEvent.Finish
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.ViewEvent.OpenDialer
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.ViewEvent.OpenDigitalIdSettings
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter.ViewEvent.OpenMessageCenter
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.viewmodel.presenters
import com.nortaria.api.R
import com.nortaria.iris.bottomsheet.IrisBottomSheetDialogFragment
import com.nortaria.mobile.common.util.PostAuthActionRepo
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.databinding.DigitalIdVerificationFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class DigitalIdVerificationFragment : IrisBottomSheetDialogFragment() {

    private var _binding: DigitalIdVerificationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: DigitalIdVerificationFragmentBinding get() = _binding!!

    @Inject
    lateinit var postAuthActionRepo: PostAuthActionRepo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = (activity?.application as MainApplication).component
        component.inject(this)

        _binding = DigitalIdVerificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        val requestId = arguments?.getString(REQUEST_ID)
        val component = (activity?.application as MainApplication).component
        component.inject(this)

        // Presenter is scoped to the hosting activity's view model store
        val presenter by requireActivity().presenters<DigitalIdVerificationPresenter> {
            // Requires a REQUEST_ID argument; a null value, which newInstance allows, throws here.
            component.digitalIdVerificationFactory().create(requestId!!)
        }

        // Deferred to STARTED because onCreateDialog runs before onCreateView, so binding is not
        // inflated yet. It also pauses the loops while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            launch {
                // Handles events one at a time until the channel closes; null context or activity
                // just drops navigation.
                for (event in presenter.viewEvents) {
                    when (event) {
                        OpenMessageCenter -> context?.let { Navigator.showMessageCenter(it) }
                        Finish -> activity?.finish()
                        is OpenDialer -> context?.let { Navigator.openDialer(it, event.phoneNumber) }
                        OpenDigitalIdSettings -> context?.let { Navigator.showDigitalIdSettings(it) }
                    }
                }
            }
            launch {
                // The dialog's bottom-sheet container; it is null if the layout lacks that id.
                val bottomSheetLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val binder = DigitalIdVerificationUiBinder(binding, bottomSheetLayout)
                // Runs in its own child coroutine because the event loop above does not return
                // while the channel is open.
                binder.bindTo(presenter)
            }
        }

        return bottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including dismissal, so the post-auth step is marked Done
        // and the host closes too.
        postAuthActionRepo.updateDigitalIdState(PostAuthActionRepo.PostAuthActionState.Done)
        _binding = null
        activity?.finish()
    }


    companion object {
        const val REQUEST_ID = "requestId"
        const val DIGITAL_ID_VERIFICATION_BOTTOM_SHEET_FRAGMENT = "digital_id_verification_bottom_sheet_fragment"

        /**
         * requestId is stored unchecked; the presenter is built from it later in onCreateDialog.
         */
        fun newInstance(requestId: String?): DigitalIdVerificationFragment {
            return DigitalIdVerificationFragment().apply {
                arguments = Bundle().also { it.putString(REQUEST_ID, requestId) }
            }
        }
    }

}
