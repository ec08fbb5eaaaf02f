/*
 * Base activity for the app's screens. onCreate and onResume record the current activity in a
 * static weak reference, and onDestroy clears it. onCreate also injects the fields through the
 * application component, except for StarterActivity, and then loads the service alert unless a
 * subclass delayed it. onResume checks whether the session expired while the app was in the
 * background, and every user interaction resets the session timeout. The dialog helpers skip
 * showing once the fragment manager has saved its state, and reloadApp clears cached state before
 * restarting from the splash screen.
 */
package com.nortaria.mobile.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;

import com.nortaria.analytics.Analytics;
import com.nortaria.analytics.AnalyticsEvent;
import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.DataResult;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.content.view.ContentActivity;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.util.PostAuthActionRepo;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.activity.StarterActivity;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Inject;

/**
 * Base of the app's activities: fills its injected fields on create, keeps track of the activity in
 * front and of the session's idle time, shows the service alert (the bank's current secure
 * message) once per session, and offers the common dialogs and the app reload.
 */
public class BaseOrbActivity extends ContentActivity
{
    /**
     * Each tag serves both as the dialog's id and as its fragment manager tag.
     */
    static final String DIALOG_SYSTEM_ALERT = "SYSTEM_ALERT";
    static final String DIALOG_NETWORK_ERROR = "NETWORK_ERROR";
    static final String DIALOG_FORCED_LOGOUT = "FORCED_LOGOUT";

    /**
     * Held weakly, so the static field never keeps a finished activity alive; it may read null
     * once the activity is collected.
     */
    private static WeakReference<BaseOrbActivity> sInstance = new WeakReference<>(null);

    @Inject
    ConfigHelper mConfig;

    @Inject
    ClearNavigationUseCase clearNavigationUseCase;

    @Inject
    AppSettingsRepository appSettingsRepository;

    @Inject
    PostAuthActionRepo postAuthActionRepo;

    @Inject
    SecureMessageRepository secureMessageRepo;

    @Inject
    SessionEndProvider sessionEndProvider;

    @Inject
    Set<WidgetInfo> supportedWidgets;

    /**
     * True from onSaveInstanceState until the next onResume: no fragment transaction (dialog) may run then.
     */
    protected boolean hasSaveInstanceStateBeenCalled = false;

    private boolean delaySystemAlert = false;
    /**
     * True while a load is in flight, so a second showSystemAlert call does not start another
     * load.
     */
    private boolean systemAlertLoading = false;

    /**
     * Held from setGeoCallback until invokeGeoCallback runs; both fields are cleared together.
     */
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    /**
     * A screen whose view model loads content hands it on here, so that its interstitials open;
     * none by default.
     */
    @Override
    public ContentActivityViewModel getActivityViewModel()
    {
        return null;
    }

    /**
     * The activity created or resumed last, or null once it is destroyed.
     */
    public static BaseOrbActivity getInstance()
    {
        return sInstance.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Recorded before the StarterActivity check, so the starter can also be reached through
        // getInstance.
        sInstance = new WeakReference<>(this);

        // The starter injects itself once the environment is set (postEnvSetup): the API graph
        // keeps the base URL it is built with, and it checks for maintenance before any other call.
        if (this instanceof StarterActivity)
        {
            // Returning here also skips showSystemAlert, whose repository field is not injected
            // yet.
            return;
        }
        ((MainApplication) getApplication()).getComponent().inject(this);

        // Screens that must not be covered on open (onboarding, prompts) set the delay before
        // this runs and show the alert later themselves, if at all.
        if (!delaySystemAlert)
        {
            showSystemAlert();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Resuming an older activity, after back for example, makes it the current one again.
        sInstance = new WeakReference<>(this);
        hasSaveInstanceStateBeenCalled = false;

        // Back from the background: the session times out now if it was idle too long there,
        // otherwise its timer starts again.
        MainApplication application = (MainApplication) getApplication();
        // The flag is cleared before checkSession, so the check runs once for each return from the
        // background.
        if (application.getIsBackgrounded())
        {
            application.setIsBackgrounded(false);
            application.checkSession();
        }
    }

    /**
     * Any touch or key counts as activity and restarts the session timeout.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // This marks the saved state for subclasses; the dialog helpers here ask the fragment
        // manager instead.
        hasSaveInstanceStateBeenCalled = true;
    }

    /**
     * The framework calls this before dispatching each touch, key or trackball event to the
     * activity.
     */
    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
        ((MainApplication) getApplication()).resetSessionTimeout();
    }

    @Override
    protected void onDestroy()
    {
        // Clears only while the reference still points here. When a newer activity has already
        // resumed, destroying this older one leaves the newer one as the instance.
        if (sInstance.get() == this)
        {
            sInstance = new WeakReference<>(null);
        }
        super.onDestroy();
    }

    /**
     * Must be called before super.onCreate to keep the service alert from showing on create.
     */
    public void setDelaySystemAlert(boolean delaySystemAlert)
    {
        this.delaySystemAlert = delaySystemAlert;
    }

    /**
     * Loads the bank's current service alert and shows it in a dialog, unless it was already shown
     * (the repository remembers that until its cache is cleared) or there is none.
     */
    public void showSystemAlert()
    {
        if (secureMessageRepo.isSecureMessageShown() || systemAlertLoading)
        {
            return;
        }

        systemAlertLoading = true;
        secureMessageRepo.loadSecureMessageAsync(result -> {
            // Cleared first, so any result, a failure included, lets a later call try again.
            systemAlertLoading = false;
            // Rechecked once the result arrives. The activity may be finishing or past
            // onSaveInstanceState, where showing a dialog fragment would throw, and another
            // activity may have shown the alert in the meantime.
            if (!(result instanceof DataResult.Success) || isFinishing() || isDestroyed()
                    || getSupportFragmentManager().isStateSaved() || secureMessageRepo.isSecureMessageShown())
            {
                return;
            }

            String message = ((DataResult.Success<String>) result).getData();
            // A null or empty message means there is no alert; it is not marked shown, so later
            // calls load again.
            if (TextUtils.isEmpty(message))
            {
                return;
            }

            // Marked before showing, so the same alert appears once even if several activities
            // receive the result.
            secureMessageRepo.setSecureMessageShown(true);
            NortariaDialog.newInstance(getString(R.string.system_alert_title), message,
                    getString(R.string.button_text_ok), null, null, true,
                    DIALOG_SYSTEM_ALERT, false, true)
                    .show(getSupportFragmentManager(), DIALOG_SYSTEM_ALERT);
            // Logged only when the dialog was actually shown.
            Analytics.logEvent(this, AnalyticsEvent.SYSTEM_ALERT);
        });
    }

    /**
     * Tells the user that the network can't be reached; the callback gets
     * {@link NortariaDialog.DialogClickedCallBack#POSITIVE_BUTTON} when they choose to retry.
     */
    public void showNetworkErrorDialog(NortariaDialog.DialogClickedCallBack callBack)
    {
        // Showing a dialog after the state is saved would throw, so the dialog is dropped instead
        // and the callback never runs.
        if (getSupportFragmentManager().isStateSaved())
        {
            return;
        }

        NortariaDialog dialog = NortariaDialog.newInstance(getString(R.string.network_error_title),
                getString(R.string.network_error_message), getString(R.string.retry_button),
                null, null, false, DIALOG_NETWORK_ERROR, false, true);
        dialog.setDialogClickListener(callBack);
        dialog.show(getSupportFragmentManager(), DIALOG_NETWORK_ERROR);
    }

    /**
     * Tells the user that they were signed out.
     */
    public void showForcedLogoutDialog()
    {
        if (getSupportFragmentManager().isStateSaved())
        {
            return;
        }

        NortariaDialog.newInstance(getString(R.string.logged_out_notification_title),
                getString(R.string.logged_out_notification_message), getString(R.string.button_text_ok),
                null, null, true, DIALOG_FORCED_LOGOUT, false, true)
                .show(getSupportFragmentManager(), DIALOG_FORCED_LOGOUT);
    }

    /**
     * Starts the app over from the splash screen in a new task: the cached navigation, the
     * post-sign-in actions and the service alert are cleared first, so they are loaded again.
     */
    public void reloadApp()
    {
        clearNavigationUseCase.async();
        postAuthActionRepo.reset();
        secureMessageRepo.clearCache();

        Intent intent = ((MainApplication) getApplication()).getSplashIntent();
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so back
        // can't return to a screen of the old session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Keeps a web page's geolocation request while the location permission is asked for.
     */
    public void setGeoCallback(GeolocationPermissions.Callback callback, String origin)
    {
        geoCallback = callback;
        geoOrigin = origin;
    }

    /**
     * Grants the kept geolocation request (once the permission was given) and forgets it.
     */
    public void invokeGeoCallback()
    {
        if (geoCallback != null)
        {
            // allow is true and retain is false, so the web view grants this origin now without
            // remembering the grant.
            geoCallback.invoke(geoOrigin, true, false);
        }
        // Cleared even when no request was kept, so a second call grants nothing.
        geoCallback = null;
        geoOrigin = null;
    }
}
