/*
 * Shows the settings screen as one RecyclerView that stacks a top ribbon, a header content card,
 * the settings widget list and a body content card, with a shimmer list shown while loading and an
 * error message and icon on failure. Screen changes come as SettingsViewState values read from the
 * view model's broadcast channel. render turns each state into a loading, complete or error
 * layout, or into navigation to a widget. The ribbon and the two cards come from LiveData on the
 * host's MainActivityViewModel, so onCreateView must assign activityViewModel before it builds the
 * adapters that read it.
 */
package com.nortaria.mobile.common.settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.content.view.ContentCardAdapter
import com.nortaria.mobile.common.content.view.TopRibbonAdapter
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel
import com.nortaria.mobile.common.fragment.WidgetFragment
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.ui.CustomFontTextView
import com.nortaria.mobile.common.ui.IrisItemAnimator
import com.nortaria.mobile.common.webview.SettingsWidgetWebViewFragment
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import com.nortaria.mobile.orb.activity.MainActivityViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class SettingsFragment : WidgetFragment() {

    /**
     * Gets the loaded widget list in renderComplete. It is created in onCreateView, so states must
     * not be rendered before the view exists.
     */
    private lateinit var settingsItemAdapter: SettingsItemAdapter

    private lateinit var rootView: View
    private lateinit var shimmerAdapter: SettingsShimmerAdapter
    /**
     * Scoped to this fragment and created lazily on first use, so the adapter and the state
     * subscription share one instance.
     */
    private val settingsViewModel: SettingsFragmentViewModel by lazy {
        ViewModelProviders.of(this).get(SettingsFragmentViewModel::class.java)
    }

    private lateinit var activityViewModel: MainActivityViewModel
    private lateinit var mConfig : ConfigHelper
    /**
     * The header and body cards use separate adapter instances, so each slot in the ConcatAdapter
     * holds its own card model.
     */
    private val headerContentCardAdapter = ContentCardAdapter()
    private val bodyContentCardAdapter = ContentCardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mConfig = ConfigHelper.getInstance(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainActivity = activity
        if (mainActivity is MainActivity) {
            activityViewModel = mainActivity.activityViewModel
            // Both card values are cleared before setContentCards attaches observers, so those
            // observers start from no card rather than from whatever the shared activity view
            // model last held.
            activityViewModel.contentHeaderCardLiveData.value = null
            activityViewModel.contentBodyCardLiveData.value = null
            // The observers registered here read rootView, which is only assigned further down.
            // This works because LiveData delivers values once the view lifecycle is started,
            // which is after onCreateView returns.
            setContentCards()
            checkForContent()
        }

        mListener.onToolbarChange(
            ToolbarInfo(
                getString(R.string.settings_widget_title),
                ToolbarButtonInfo.LeftButton.DRAWER
            )
        )

        rootView = inflater.inflate(
            R.layout.settings,
            container,
            false
        )


        settingsItemAdapter = SettingsItemAdapter(settingsViewModel)
        val topRibbonAdapter =  TopRibbonAdapter(activityViewModel as ContentActivityViewModel)
        // The order of the adapters here is the on-screen order: the ribbon first, so it is
        // position 0 for the scrollToPosition(0) calls, then the header card, the settings rows
        // and the body card.
        val concatAdapter = ConcatAdapter( topRibbonAdapter, headerContentCardAdapter, settingsItemAdapter, bodyContentCardAdapter)
        val account_recyclerview = rootView.findViewById<RecyclerView>(R.id.settings_item_list_container)
        account_recyclerview?.apply {
            adapter = concatAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Six placeholder rows fill the shimmer list while the Loading state is shown.
        shimmerAdapter = SettingsShimmerAdapter(size = 6)
        rootView.findViewById<RecyclerView>(R.id.settings_shimmer_container_recyclerview)?.apply {
            adapter = shimmerAdapter
            layoutManager = LinearLayoutManager(context)
            itemAnimator = object : IrisItemAnimator() {
                override fun onAddFinished(item: RecyclerView.ViewHolder?) {
                    super.onAddFinished(item)
                }
            }
        }

        // When there is no ribbon, or it is dismissed or its text is empty, the list gets 16 px of
        // top and bottom padding. Otherwise the padding is removed, a "show" interaction is
        // posted, and the list scrolls to the ribbon at position 0 before the ribbon model is
        // handed to its adapter.
        activityViewModel.contentTopRibbonLiveData.observe( viewLifecycleOwner, { ribbon ->
            if (ribbon == null || ribbon.dismissed || ribbon.text.isEmpty()) {
                rootView.findViewById<RecyclerView>(R.id.settings_item_list_container).setPadding(0, 16, 0, 16)
            } else {
                rootView.findViewById<RecyclerView>(R.id.settings_item_list_container).setPadding(0, 0, 0, 0)
                activityViewModel.postInteractionAsync("show", ribbon)
                rootView.findViewById<RecyclerView>(R.id.settings_item_list_container)?.scrollToPosition(0)
                topRibbonAdapter.topRibbonModel = ribbon
            }
        })

        // Render every view state sent on the settings view model's broadcast channel
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // consumeEach cancels the subscription when the view's lifecycleScope ends, so states
            // stop rendering once the fragment's view is destroyed.
            settingsViewModel.viewStateBroadcastChannel.openSubscription().consumeEach { render(it) }
        }

        return rootView
    }


    override fun onResume() {
        super.onResume()
        // Let the content card adapters check whether their cards were dismissed.
        headerContentCardAdapter.checkForDismissed()
        bodyContentCardAdapter.checkForDismissed()
    }

    /**
     * @param widget
     * Navigate to a settings widget selected by the user.
     */
    private fun navigateToSettingsWidget(widget: SettingsWidgetItem) {
        // A SettingsWidgetNative opens its destination activity through Navigator. Any other
        // widget is loaded in a web view fragment from baseUrl and widget.url joined with no
        // separator. For example, "B/" and "a?x=1" give "B/a?x=1", so the slash must come from one
        // of the two values.
        when (widget) {
            is SettingsWidgetNative -> {
                Navigator.showDestination(this, widget.destinationActivity)
            }
            else -> {
                val fullUrl = "${mConfig.baseUrl}${widget.url}"
                val fragment = SettingsWidgetWebViewFragment.newInstance(fullUrl)
                mListener.replaceFragment(fragment)
            }
        }
    }

    /**
     * @param settingsViewState
     * Handle current UI state of the settings screen
     */
    private fun render(settingsViewState: SettingsViewState) {
        // Only Loading, Complete and Error change which views are visible. LoadWidget leaves the
        // layout as it is and only navigates.
        when (settingsViewState) {
            is SettingsViewState.Loading -> {
                renderLoading(settingsViewState)
            }
            is SettingsViewState.Complete -> {
                renderComplete(settingsViewState)
            }
            is SettingsViewState.Error -> {
                renderError(settingsViewState)
            }
            is SettingsViewState.LoadWidget -> {
                navigateToSettingsWidget(settingsViewState.widget)
            }
        }
    }

    /**
     * @param loadingState
     * Render looping shimmer effect when user waits for network response
     */
    private fun renderLoading(loadingState: SettingsViewState.Loading) {
        // Each lookup uses view?, so a state that arrives when the view is null changes nothing.
        // Loading hides the list and both error views, then shows the shimmer and starts it.
        view?.findViewById<RecyclerView>(R.id.settings_item_list_container)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<ShimmerFrameLayout>(R.id.settings_shimmer_container)?.apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        view?.findViewById<CustomFontTextView>(R.id.settings_error_message)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<ImageView>(R.id.settings_error_icon)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * @param completeState
     * Show the loaded settings widgets, opening the one a deep link asks for
     */
    private fun renderComplete(completeState: SettingsViewState.Complete) {

        // Hunt for a settings widget matching the NativeTab uri param from deeplinks
        activity
            ?.let { activity ->
                activity.intent?.data?.let { data ->
                    var nativeTab = Uri.parse(data.getQueryParameter("route") ?: "")?.getQueryParameter("NativeTab") ?: data.getQueryParameter("NativeTab")
                    // The tab name is taken first from the NativeTab parameter of the URI held in
                    // the "route" query parameter, and if that is absent, from NativeTab on the
                    // deep link itself. For example, route "/s?NativeTab=Privacy" gives "Privacy".
                    // The first widget whose url has a NativeTab equal to that name, ignoring
                    // case, is clicked. The intent data is then cleared, so a later Complete state
                    // does not open the widget again.
                    nativeTab?.let { tabName ->
                        completeState.widgets.firstOrNull { Uri.parse(it.url)?.getQueryParameter("NativeTab").equals(tabName, true) }?.let { widget ->
                            settingsViewModel.click(widget)
                        }
                        // reset the data to null so that back would popBackStack
                        activity?.intent?.data = null
                    }
                }
            }

        // Complete always replaces the whole list with the widgets in that state.
        settingsItemAdapter.submitList(completeState.widgets)
        settingsItemAdapter.notifyDataSetChanged()

        view?.findViewById<RecyclerView>(R.id.settings_item_list_container)?.apply {
            visibility = View.VISIBLE
        }

        // The shimmer is stopped as well as hidden, so its animation does not keep looping behind
        // the list.
        view?.findViewById<ShimmerFrameLayout>(R.id.settings_shimmer_container)?.apply {
            visibility = View.GONE
            stopShimmer()
        }

        view?.findViewById<CustomFontTextView>(R.id.settings_error_message)?.apply {
            visibility = View.GONE
        }

        view?.findViewById<ImageView>(R.id.settings_error_icon)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * @param errorState
     * Handle behavior and content when error is encountered during network response
     */
    private fun renderError(errorState: SettingsViewState.Error) {
        // Set settings list to GONE
        view?.findViewById<RecyclerView>(R.id.settings_item_list_container)?.apply {
            visibility = View.GONE
        }

        // Set shimmer to GONE and stop the shimmer
        view?.findViewById<ShimmerFrameLayout>(R.id.settings_shimmer_container)?.apply {
            visibility = View.GONE
            stopShimmer()
        }

        view?.findViewById<CustomFontTextView>(R.id.settings_error_message)?.apply {
            // The message comes straight from the Error state. The icon below is shown with it,
            // while the list and shimmer stay hidden.
            text = errorState.errorMsg
            visibility = View.VISIBLE
        }

        view?.findViewById<ImageView>(R.id.settings_error_icon)?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Reports no back history of its own, which leaves goBack with nothing to do.
     */
    override fun canGoBack() : Boolean {
        return false
    }

    override fun goBack() {
        // no-op
    }

    override fun onRightToolbarButtonClicked(callbackInfo: String) {
        // no-op
    }

    override fun onLeftToolbarButtonClicked(callbackInfo: String) {
        // no-op
    }

    private fun checkForContent() {
        (activity as? MainActivity)?.apply {
            // Asks for content cards for the "/mobile/Settings" path. Results arrive on the header
            // and body LiveData observed in setContentCards.
            activityViewModel.checkForContent("/mobile/Settings")        }
    }

    private fun setContentCards() {
        // The observers are attached only when the host is MainActivity, because a card click is
        // passed to its expandInterstitial.
        val mainActivity = activity
        mainActivity?.let {
            if(mainActivity is MainActivity) {
                //Observe changes in cardClickedAction and then call mainActivity's expandInterstitial function
                activityViewModel.contentHeaderCardLiveData.observe( viewLifecycleOwner, { model ->
                    model?.cardClickedAction?.observe(this, {  messageGroup ->
                        model.cardTypeLiveData.value?.let { cardType ->
                            messageGroup?.let {
                                (activity as MainActivity).expandInterstitial(messageGroup, cardType)
                            }
                        }
                    })

                    // A new header card scrolls the list back to the top so the card is in view.
                    // The body card further down does not scroll the list.
                    rootView.findViewById<RecyclerView>(R.id.settings_item_list_container)?.scrollToPosition(0)
                        headerContentCardAdapter.contentCardViewModel = model

                })

                // This is the same as the header observer without the scroll: a click opens the
                // interstitial only when both the message group and the card type value are
                // non-null.
                activityViewModel.contentBodyCardLiveData.observe( viewLifecycleOwner, { model ->
                    model?.cardClickedAction?.observe(this, {  messageGroup ->
                        model.cardTypeLiveData.value?.let { cardType ->
                            messageGroup?.let {
                                (activity as MainActivity).expandInterstitial(messageGroup, cardType)
                            }
                        }
                    })

                    bodyContentCardAdapter.contentCardViewModel = model
                })
            }
        }
    }
}
