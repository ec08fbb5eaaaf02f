/*
 * Shows the snapshot settings screen: a main switch plus a list of per-account toggles. onCreate
 * styles the switch, attaches AccountToggleAdapter to the account list and observes two view-model
 * streams. The accounts state (loading, loaded or error) goes to one render function each, and the
 * enabled flag sets the switch and shows either the tooltip or the list. User taps on the switch
 * go back through postEnabled, and the view model is asked to save in onDestroy. The render
 * functions switch visibility among the tooltip, the account list and a shimmer placeholder.
 */
package com.nortaria.mobile.common.settings.snapshot

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.components.accounttoggle.AccountToggleAdapter
import com.nortaria.mobile.common.components.accounttoggle.AccountToggleLoadingAdapter
import com.nortaria.mobile.common.util.setBackgroundColors
import com.nortaria.mobile.common.util.setThumbColor
import com.nortaria.mobile.common.util.setTrackColors
import com.nortaria.mobile.orb.R
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.launch

class SnapshotSettingsActivity : BaseOrbActivity() {

    /**
     * Created on first access, so it is not built before the activity exists; it is scoped to this
     * activity through ViewModelProviders.of(this).
     */
    private val snapshotSettingsViewModel: SnapshotSettingsActivityViewModel by lazy {
        ViewModelProviders.of(this).get(SnapshotSettingsActivityViewModel::class.java)
    }
    private lateinit var accountsAdapter: AccountToggleAdapter
    /**
     * Built once, on the first loading state, because its row count comes from that state.
     */
    private lateinit var accountsLoadingAdapter: AccountToggleLoadingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets are locked to landscape (either direction, by sensor) and phones to portrait.
        requestedOrientation = if (resources.getBoolean(R.bool.is_tablet_device)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.snapshot_settings)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (resources.getBoolean(R.bool.has_toolbar_background_image)) {
            supportActionBar?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.logo_toolbar
                )
            )
            window.statusBarColor = ContextCompat.getColor(this, R.color.customStatusBarBackground)
        }

        val snapshotSwitch = findViewById<Switch>(R.id.snapshot_settings_snapshot_switch)
        snapshotSwitch.setTrackColors(
            R.color.snapshot_settings_switch_track_checked,
            R.color.snapshot_settings_switch_track_unchecked
        )
        snapshotSwitch.setThumbColor(R.color.snapshot_settings_switch_thumb)
        snapshotSwitch.setBackgroundColors(
            R.color.snapshot_settings_switch_background_checked,
            R.color.snapshot_settings_switch_background_unchecked
        )

        // Must be assigned before the accounts observer below is registered, because renderLoaded
        // only submits the list when this adapter is initialized.
        accountsAdapter = AccountToggleAdapter(this, snapshotSettingsViewModel)
        findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container).apply {
            adapter = accountsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The when is exhaustive over the three states, and each state is drawn by exactly one
        // render function.
        snapshotSettingsViewModel.getAccounts().observe(this, { state: SnapshotSettingsAccountsState -> when (state) {
            is SnapshotSettingsAccountsState.AccountsLoading -> renderLoading(state)
            is SnapshotSettingsAccountsState.AccountsLoaded -> renderLoaded(state)
            is SnapshotSettingsAccountsState.AccountsError -> renderError(state)
        }})

        // A null value counts as false. The switch is set without reporting back to the view
        // model, then the tooltip or the list is shown to match.
        snapshotSettingsViewModel.getSnapshotEnabled().observe(this, {
            setSnapshotEnabled(it ?: false)
            renderSnapshotEnabled(it ?: false)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including when the system recreates the activity, not only when
        // the user leaves the screen.
        snapshotSettingsViewModel.saveSettings()
    }

    /**
     * The UI work runs in a coroutine on lifecycleScope, so it is tied to the activity lifecycle;
     * the function returns that Job.
     */
    private fun renderLoading(uiState: SnapshotSettingsAccountsState.AccountsLoading) = lifecycleScope.launch {
        // Placeholder rows are created only once, so a later loading state with a different
        // numberOfAccounts keeps the first row count.
        if (!::accountsLoadingAdapter.isInitialized) {
            accountsLoadingAdapter = AccountToggleLoadingAdapter(applicationContext, uiState.numberOfAccounts)
            findViewById<RecyclerView>(R.id.snapshot_settings_loading_recycler_view).apply {
                adapter = accountsLoadingAdapter
                layoutManager = LinearLayoutManager(context)
                accountsLoadingAdapter.notifyDataSetChanged()
            }
        }

        // The switch can be used during loading only if snapshot is already enabled.
        // jumpDrawablesToCurrentState skips the transition animation.
        findViewById<Switch>(R.id.snapshot_settings_snapshot_switch).apply {
            isEnabled = uiState.snapshotEnabled
            jumpDrawablesToCurrentState()
        }
        findViewById<TextView>(R.id.snapshot_settings_tooltip).visibility = View.GONE
        findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_settings_loading_shimmer_view_container).apply {
            visibility = View.VISIBLE
            startShimmer()
        }
    }

    private fun renderLoaded(uiState: SnapshotSettingsAccountsState.AccountsLoaded) = lifecycleScope.launch {
        findViewById<Switch>(R.id.snapshot_settings_snapshot_switch).apply {
            isEnabled = true
        }
        // The list is shown or hidden according to the enabled flag carried in the loaded state.
        renderSnapshotEnabled(uiState.snapshotEnabled)
        findViewById<ShimmerFrameLayout>(R.id.snapshot_settings_loading_shimmer_view_container).apply {
            visibility = View.GONE
            stopShimmer()
        }
        if (::accountsAdapter.isInitialized) {
            accountsAdapter.submitList(uiState.accounts)
            // Each account exposes three observable values, and any change to one of them redraws
            // the whole list.
            uiState.accounts.forEach {
                it.account.observe(this@SnapshotSettingsActivity, {
                    accountsAdapter.notifyDataSetChanged()
                })
                it.checked.observe(this@SnapshotSettingsActivity, {
                    accountsAdapter.notifyDataSetChanged()
                })
                it.enabled.observe(this@SnapshotSettingsActivity, {
                    accountsAdapter.notifyDataSetChanged()
                })
            }
        }
    }

    /**
     * The switch is disabled and unchecked, but the view model is not notified, because
     * setSnapshotEnabled detaches the listener first. The tooltip shows the error text in place of
     * its normal text.
     */
    private fun renderError(uiState: SnapshotSettingsAccountsState.AccountsError) = lifecycleScope.launch {
        findViewById<Switch>(R.id.snapshot_settings_snapshot_switch).isEnabled = false
        setSnapshotEnabled(false)
        findViewById<TextView>(R.id.snapshot_settings_tooltip).apply {
            text = uiState.error
            visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container).visibility =
            View.GONE
        findViewById<ShimmerFrameLayout>(R.id.snapshot_settings_loading_shimmer_view_container).apply {
            visibility = View.GONE
            stopShimmer()
        }
    }

    /**
     * The tooltip and the account list are mutually exclusive: exactly one of them is visible.
     */
    private fun renderSnapshotEnabled(enabled: Boolean) {
        if (enabled) {
            findViewById<TextView>(R.id.snapshot_settings_tooltip).visibility = View.GONE
            findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container).visibility =
                View.VISIBLE
        } else {
            findViewById<TextView>(R.id.snapshot_settings_tooltip).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container).visibility =
                View.GONE
        }
    }

    private fun setSnapshotEnabled(enabled: Boolean): Switch {
        return findViewById<Switch>(R.id.snapshot_settings_snapshot_switch).apply {
            // Detach the listener so setting the state programmatically doesn't post it back
            setOnCheckedChangeListener(null)
            isChecked = enabled
            // The listener is attached again only after isChecked is set, so only user taps reach
            // postEnabled.
            setOnCheckedChangeListener { _, isChecked ->
                snapshotSettingsViewModel.postEnabled(isChecked)
            }
        }
    }
}
