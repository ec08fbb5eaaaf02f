/*
 * Hosts an onboarding screen: it inflates a view binding, gets a presenter from a view model
 * shared with the hosting activity, and drives the UI from it. When the activity is ready, the
 * fragment injects itself, builds a presenter producer around a notification manager, and starts
 * two coroutines once started. One reacts to presenter view events by closing the activity, and
 * the other binds the UI to the presenter.
 */
package com.nortaria.android.digitalid.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.util.BaseFragment
import com.nortaria.android.viewmodel.PresenterViewModel
import com.nortaria.android.viewmodel.PresenterViewModelFactory
import com.nortaria.iris.R
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.databinding.DigitalIdOnboardingActivityBinding
import kotlinx.coroutines.launch

/** This class hosts the Digital ID onboarding flow. */
class DigitalIdOnboardingFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: DigitalIdOnboardingActivityBinding? = null
    /**
     * Throws if read outside that window.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DigitalIdOnboardingActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the fragment is detached, nothing is injected or wired.
        val lifecycleActivity = activity ?: return
        val appComponent = (lifecycleActivity.application as MainApplication).component
        appComponent.inject(this)

        val presenterProducer = appComponent.digitalIdOnboardingFactory().create(
            NotificationManager(requireContext(), this)
        )

        // The view model is scoped to the hosting activity.
        val digitalIdViewModel: PresenterViewModel by lazy {
            // The factory is consulted only when the activity's store lacks a PresenterViewModel,
            // so an existing presenter is reused and this producer is ignored.
            val factory =
                { PresenterViewModelFactory(presenterProducer) }

            createViewModelLazy(
                PresenterViewModel::class,
                { requireActivity().viewModelStore },
                factoryProducer = factory
            ).value
        }

        // lazyOf wraps a computed value, so the view model is resolved here, and the cast throws
        // if the presenter is another type.
        val presenterDelegate =
            lazyOf(digitalIdViewModel.presenter as DigitalIdOnboardingPresenter)

        lifecycleScope.launchWhenStarted {
            // Runs in its own child coroutine so this event loop doesn't block the UI binding
            // below.
            launch {
                for (event in presenterDelegate.value.viewEvents) {
                    when (event) {
                        DigitalIdOnboardingPresenter.ViewEvent.Finish -> {
                            lifecycleActivity.finish()
                            val noMovement = 0 // No enter animation
                            // The Finish event closes the activity with no enter animation and a
                            // slide-out exit.
                            lifecycleActivity.overridePendingTransition(
                                noMovement,
                                R.anim.iris_bottom_sheet_slide_out
                            )
                        }
                        else -> { /* no-op */
                        }
                    }
                }
            }

            launch {
                val uiBinder = DigitalIdOnboardingUiBinder(binding, this@DigitalIdOnboardingFragment)
                uiBinder.bindTo(presenterDelegate.value)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't kept alive.
        _binding = null
    }

    companion object {
        val TAG = DigitalIdOnboardingFragment::class.simpleName
    }
}
