/*
 * Hosts a DisclosureFragment under a toolbar with a close button, locked to sensor landscape on
 * tablets and portrait on phones. Callers build the launch intent with newIntent, and every extra
 * it carries, including the title, becomes the fragment's arguments. A boolean extra decides
 * whether back reloads the whole app or just pops this screen. The fragment can also end the
 * activity through its forced-logout callback.
 */
package com.nortaria.mobile.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.user.disclosure.DisclosureFragment;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;

public final class DisclosureActivity extends BaseWidgetActivity implements DisclosureFragment.DisclosureListenerCallback
{
    private static final String EXTRA_RELOAD_APP_ON_BACK = "EXTRA_RELOAD_APP_ON_BACK";

    /**
     * Defaults to true, so an intent without the extra still reloads the app on back.
     */
    private boolean reloadAppOnBack = true;


    public static Intent newIntent(Context packageContext, String disclosureTitle, boolean reloadAppOnBack)
    {
        Intent i = new Intent(packageContext, DisclosureActivity.class);

        i.putExtra(EXTRA_RELOAD_APP_ON_BACK, reloadAppOnBack);
        i.putExtra("ARG_DISCLOSURE_TITLE", disclosureTitle);

        return i;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        boolean isTabletDevice = getResources().getBoolean(R.bool.is_tablet_device);

        setRequestedOrientation((isTabletDevice ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        setContentView(R.layout.common_activity);
        overridePendingTransition(R.animator.right_to_center, 0);

        setupToolbarAndDrawer(new ToolbarInfo(getString(R.string.disclosure_title), ToolbarButtonInfo.LeftButton.CLOSE));

        setupFragment(savedInstanceState);

        if (getIntent().hasExtra(EXTRA_RELOAD_APP_ON_BACK))
        {
            // The default of true matches the field's own default, so a missing value changes
            // nothing.
            reloadAppOnBack = getIntent().getBooleanExtra(EXTRA_RELOAD_APP_ON_BACK, true);
        }
    }

    @Override
    protected Fragment provideFragment()
    {
        Fragment fragment = new DisclosureFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }


    @Override
    public void onBackPressed()
    {
        // The reload branch never calls super, so this screen is not popped. The forced-logout
        // flag is cleared only after the reload call.
        if (reloadAppOnBack)
        {
            reloadApp();
            ((MainApplication) getApplication()).setDidForceLogout(false);
        }
        else
        {
            super.onBackPressed();
        }
    }


    @Override
    public void onFinishActivity(@NonNull Boolean didForceLogout)
    {
        // A false value leaves the screen open.
        if (didForceLogout)
        {
            finish();
        }
    }
}
