/*
 * Shows an error screen with a title and body from resources, using the same tablet and phone
 * orientation lock as the other activities. Retry finishes this activity so the screen beneath it
 * returns. Logout restarts the app process through ProcessPhoenix, and support opens the support
 * page through Navigator. Back is swallowed, so the user must pick one of the three actions to
 * leave.
 */
package com.nortaria.mobile.common.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.common.ui.ErrorView;
import com.nortaria.mobile.orb.R;
import com.jakewharton.processphoenix.ProcessPhoenix;

public class FailureRetryActivity extends BaseOrbActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        boolean isTabletDevice = getResources().getBoolean(R.bool.is_tablet_device);

        setRequestedOrientation((isTabletDevice ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        setContentView(R.layout.activity_post_auth_failure);

        setTitle(getString(R.string.post_auth_title));

        ErrorView errorView = findViewById(R.id.error_view);
        errorView.setTitle(getString(R.string.post_auth_error_title));
        errorView.setBody(getString(R.string.post_auth_error_body));

        TextView retry = findViewById(R.id.error_retry);
        TextView logout = findViewById(R.id.error_logout);
        TextView support = findViewById(R.id.error_support);

        // Finishing only removes this screen; whatever launched it decides what happens next.
        retry.setOnClickListener(v -> finish());

        logout.setOnClickListener(v -> ProcessPhoenix.triggerRebirth(FailureRetryActivity.this));

        support.setOnClickListener(v -> Navigator.launchSupportPage(FailureRetryActivity.this));
    }

    @Override
    public void onBackPressed()
    {
        // DO NOTHING
    }
}
