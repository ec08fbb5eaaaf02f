/*
 * Opens the account list screen: newIntent builds the explicit intent for it. onCreate first
 * injects the activity's fields, then gets its view model, sets the accounts layout and the drawer
 * toolbar, and finally lets the base activity place the fragment that provideFragment returns.
 * Injection runs right after super.onCreate and before the view model and layout are set up.
 */
package com.nortaria.mobile.widgets.accounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nortaria.mobile.common.activity.BaseWidgetActivity
import com.nortaria.mobile.common.model.ToolbarButtonInfo
import com.nortaria.mobile.common.model.ToolbarInfo
import com.nortaria.mobile.common.util.PostAuthActionRepo
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import javax.inject.Inject

/**
 * Activity holding the native account list (AccountListFragment) under the app toolbar and drawer.
 */
class AccountListActivity : BaseWidgetActivity() {
    @Inject lateinit var postAuthActionRepo: PostAuthActionRepo

    lateinit var viewModel: AccountListActivityViewModel

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, AccountListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as MainApplication).component.inject(this)
        // A ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so the view model's init fetch is not repeated on each rotation.
        viewModel = ViewModelProvider(this).get(AccountListActivityViewModel::class.java)

        setContentView(R.layout.widgets_accounts_common)
        setupToolbarAndDrawer(ToolbarInfo(getString(R.string.widget_accounts_list_title),
                ToolbarButtonInfo.LeftButton.DRAWER))
        setupFragment(savedInstanceState)
    }

    override fun provideFragment(): Fragment = AccountListFragment()
}
