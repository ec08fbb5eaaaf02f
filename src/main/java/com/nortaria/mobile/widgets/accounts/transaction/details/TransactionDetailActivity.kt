/*
 * Hosts the transaction detail screen for one account and one transaction, which are passed as
 * serializable intent extras built by newIntent. onCreate first installs a fragment factory. It
 * then sets the orientation, entry animation, layout and toolbar before calling setupFragment.
 * provideFragment rebuilds TransactionDetailFragment from the extras whenever one is needed, so
 * the activity depends on being started with newIntent's Intent.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.OrbTransaction
import com.nortaria.mobile.common.activity.BaseWidgetActivity
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.orb.R

/**
 * Activity to hold detailed transaction fragments.
 */
class TransactionDetailActivity : BaseWidgetActivity() {
    companion object {
        private const val EXTRA_TRANSACTION = "transaction"
        private const val EXTRA_ACCOUNT = "account"

        /**
         * Both extras are written under the private keys that provideFragment reads back, so this
         * builds the launch intent the activity expects.
         */
        fun newIntent(context: Context, account: Account, transaction: OrbTransaction): Intent =
                Intent(context, TransactionDetailActivity::class.java).apply {
                    putExtra(EXTRA_ACCOUNT, account)
                    putExtra(EXTRA_TRANSACTION, transaction)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment takes the account and transaction in its constructor, so when the fragment
        // manager restores it, it is built again from this activity's extras.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == TransactionDetailFragment::class.java.name) provideFragment()
                else super.instantiate(classLoader, className)
        }
        // The factory is set before super.onCreate because the fragment manager restores saved
        // fragments during that call. If it were set later, restoration would use the default
        // factory, which needs a no-argument constructor.
        super.onCreate(savedInstanceState)

        // Tablets are locked to sensor landscape and every other device to portrait, chosen by the
        // is_tablet_device boolean resource.
        requestedOrientation = if(resources.getBoolean(R.bool.is_tablet_device)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        overridePendingTransition(R.animator.right_to_center, R.animator.hold_center)
        setContentView(R.layout.widgets_accounts_common)

        setupToolbarAndDrawer(ToolbarInfo(getString(R.string.widget_accounts_transaction_detail_title),
                        ToolbarButtonInfo.LeftButton.BACK))

        setupFragment(savedInstanceState)
    }

    override fun provideFragment(): Fragment {
        // Either cast throws if its extra is missing or of another type, so both extras must be
        // present when a fragment is built.
        val account: Account = intent.getSerializableExtra(EXTRA_ACCOUNT) as Account
        val transaction: OrbTransaction = intent.getSerializableExtra(EXTRA_TRANSACTION) as OrbTransaction

        return TransactionDetailFragment(account, transaction)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so that, as the screen closes, the exit animation slides it out to the
        // right, the reverse of the right-to-centre entry set in onCreate.
        overridePendingTransition(0, R.animator.center_to_right)
    }

}
