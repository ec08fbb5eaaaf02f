package com.nortaria.mobile.orb.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.nortaria.analytics.Analytics;
import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.auth.AuthenticationState;
import com.nortaria.android.legacy.view.ProgressHelper;
import com.nortaria.api.afx.data.v1.app.OnCheckAppVersionListener;
import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.api.picasso.ArtifactHandler;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.location.GimbalIntegration;
import com.nortaria.mobile.common.message.PayloadModel;
import com.nortaria.mobile.common.message.PayloadModelsKt;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.util.NetworkUtilsKt;
import com.nortaria.mobile.common.util.SharedPreferencesHelper;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.dialog.DataDisclosureDialog;
import com.nortaria.mobile.orb.dialog.DataDisclosureDialogCallback;
import com.nortaria.mobile.orb.dialog.EnvironmentPrefixDialogFragment;
import com.nortaria.mobile.orb.dialog.MaintenanceOutageDialog;
import com.nortaria.mobile.orb.dialog.MaintenanceOutageDialogCallback;
import com.nortaria.mobile.orb.dialog.OnEnvironmentSelectedListener;
import com.nortaria.mobile.orb.dsb.DSBTools;
import com.nortaria.mobile.orb.util.CoroutineUtilsKt;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * This is the initial activity that is launched when the app is launched from the launcher. Once initialization is
 * done, it will determine which activity that the user should get sent to, and that activity will be launched.
 */
public class StarterActivity extends BaseOrbActivity implements OnEnvironmentSelectedListener,
        OnCheckAppVersionListener, DataDisclosureDialogCallback, MaintenanceOutageDialogCallback {

    /**
     * The token is matched literally, leading dot included, both to decide whether to prompt for
     * an environment and when substituting the chosen prefix into the base url.
     */
    private static String BASE_URL_ENVIRONMENT_TOKEN = ".{environment}";
    /**
     * Matched case-insensitively; this prefix selects a separate base url resource instead of
     * substituting into the default one.
     */
    private static String QASTG = "qastg";
    protected ConfigHelper mConfig;

    @Inject
    protected SnapshotSettingsRepo snapshotSettingsRepo;

    @Inject
    protected ServicesProvider mServicesProvider;

    @Inject
    SecureMessageRepository secureMessageRepo;

    @Inject
    OkHttpClient okHttpClient;

    @Inject
    CufxApiService cufxApiService;

    private Dialog progressHelper;
    private StarterActivityViewModel starterActivityViewModel;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Indicates if the activity needs to launch or restart the data disclosure dialog when it returns
     * to the foreground.
     */
    private boolean checkDataDisclosureOnResume = false;

    private PayloadModel payloadModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("IRIS_CONFIG_TEST", "guidance_500: " + getString(R.color.guidance_500));

        // Pause in-app automations for Urban Airship while in the splash screen
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(true);
        }

        // Synthetic crash signal.
        final String crash = getIntent().getStringExtra("crash");
        // Only the exact lowercase string "true" triggers the throw; any other value or a missing
        // extra is ignored.
        if ("true".equals(crash)) {
            Timber.e("Synthetic crash signal detected. Throwing in 3.. 2.. 1..");
            throw new RuntimeException("Crash! Bang! Pow! This is only a test...");
        }

        // Landscape (sensor) on tablets.  Lock to portrait on phones.
        final boolean isTabletDevice = getResources().getBoolean(R.bool.is_tablet_device);
        if (isTabletDevice) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Ensure default config is set for first run
        mConfig = ConfigHelper.getInstance(this);
        // Runs on every launch, so the application id is reset before any later setup reads the
        // config.
        mConfig.setApplicationId("com.example.mobilebanking.android");

        CoroutineUtilsKt.initCoroutineMainDispatcher();

        progressHelper = ProgressHelper.createLoader(this);

        final Intent startIntent = getIntent();
        if (startIntent.hasExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE")) {
            payloadModel = PayloadModelsKt.getPayloadFromPushMessage(this.getIntent());
        } else if (startIntent.hasExtra("payloadModel")) {
            payloadModel = PayloadModelsKt.getPayloadFromIntent(this.getIntent());
        }

        // Set when the task already existed and this activity was relaunched on top of it; no
        // startup work is redone in that case, the intent is only forwarded.
        final boolean broughtToFront = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (broughtToFront) {

            // if this is a deep link pass it
            final Uri data = getIntent().getData();
            if (data != null && data.toString().startsWith(getString(R.string.deep_link_scheme))) {

                final String deepLinkParameters = getDeepLinkParameters(getIntent());
                // A null result means a resume link. If other activities are already under this
                // one, closing it returns the user to where they were instead of restarting the
                // main flow.
                if (deepLinkParameters == null && !isTaskRoot()) {
                    finish();
                    return;
                }
                launchMainActivity(deepLinkParameters);
            } else if (payloadModel != null) {
                launchMainActivity(null);
            }
            // Reached after launchMainActivity has already called finish; the extra call also
            // covers the case where nothing was launched.
            finish();
            return;
        }

        // Prompt for an environment prefix only if the BASE_URL_ENVIRONMENT_TOKEN is in the base url.
        // Otherwise, apply the post environment setup.
        if (mConfig.getPlatformBaseUrl().contains(BASE_URL_ENVIRONMENT_TOKEN)) {
            setContentView(R.layout.activity_splash);

            // getIdentifier returns 0 when the drawable is absent, so the splash images are only
            // replaced when the resource exists.
            if (getResources().getIdentifier("splashbackground", "drawable", getPackageName()) > 0) {
                ImageView imageStartPage = findViewById(R.id.splash);
                Drawable bgPage = getResources().getDrawable(getResources().getIdentifier("splashbackground", "drawable", getPackageName()));
                imageStartPage.setImageDrawable(bgPage);
                imageStartPage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if (getResources().getIdentifier("logo_full", "drawable", getPackageName()) > 0) {
                ImageView imageStartPage = findViewById(R.id.splash_logo);
                Drawable bgPage = getResources().getDrawable(getResources().getIdentifier("logo_full", "drawable", getPackageName()));
                imageStartPage.setImageDrawable(bgPage);
            }

            final EnvironmentPrefixDialogFragment environmentPrefixDialogFragment = new EnvironmentPrefixDialogFragment();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(environmentPrefixDialogFragment, "fragment_environment");
            // Allowing state loss keeps the commit from throwing if state was already saved while
            // onCreate was still running.
            transaction.commitAllowingStateLoss();
        } else {
            final boolean skipVersionCheck = getIntent().getBooleanExtra("SKIP_VERSION_CHECK", false);
            // When the version check runs, its callbacks start the data disclosure step. Skipping
            // it means nothing else would start it, so it is started directly below.
            postEnvSetup(!skipVersionCheck);

            // if the version check should be skipped, properly initiate the data disclosure step
            if (skipVersionCheck) {
                checkDataDisclosure();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Cleared before the check runs so that each deferred request is handled only once.
        if (checkDataDisclosureOnResume) {
            checkDataDisclosureOnResume = false;
            checkDataDisclosure();
        }
    }

    @Override
    protected void onDestroy() {
        // Resume in-app automations for Urban Airship
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
        // Disposing the subscriptions stops a pending reachability result from navigating or
        // showing a dialog after the activity is gone.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void launchSnapshotActivity() {
        if (((MainApplication) getApplication()).getAuthenticationState() == AuthenticationState.FULL) {
            launchMainActivity(getDeepLinkParameters(getIntent()));
        } else {
            NortariaDialog.DialogClickedCallBack dialogClickedCallBack = (whichButton, dialogModel) -> {
                // Button 1 retries the whole launch, including a fresh authentication check and a
                // new reachability probe.
                if (whichButton == 1) {
                    launchSnapshotActivity();
                }
            };

            compositeDisposable.add(NetworkUtilsKt.checkReachability(okHttpClient)
                                                  .subscribeOn(Schedulers.io())
                                                  .observeOn(AndroidSchedulers.mainThread())
                                                  .subscribe(isConnected -> {
                        if (isConnected) {
                            Navigator.showSnapshot(this);
                            finish();
                        } else {
                            showNetworkErrorDialog(dialogClickedCallBack);
                        }
                    }, error -> {
                        Timber.e(error);
                        showNetworkErrorDialog(dialogClickedCallBack);
                    })
            );
        }
    }

    /**
     * Determines which Activity should be started, and start that activity.
     *
     * params: deepLinkParameters - If this exists, it is a deep link that we need to pass on to whichever activity gets launched.
     */
    private void launchMainActivity(String deepLinkParameters) {
        if (((MainApplication) getApplication()).getAuthenticationState() ==
                AuthenticationState.FULL) {
            Navigator.showMain(this, deepLinkParameters);
        } else {
            Navigator.showWebAuthentication(this, true, deepLinkParameters);
        }
        finish();
    }

    /**
     * Get and return a properly configured deep link parameter string, if it exists. Otherwise return an empty String.
     *
     * params: intent - The intent for launching the initial activity
     *
     * return: Properly configured deep link parameter string. Potentially empty, or null for a resume link.
     */
    protected String getDeepLinkParameters(Intent intent) {
        // Returns "" when there is no deep link, null for a resume link, or a path. For example,
        // scheme ":/accounts" becomes "/Mobile/accounts", while "/mobile/x" is left unchanged.
        final String action = intent.getAction();
        final Uri data = intent.getData();

        String deepLinkParameters = "";

        // If the intent has a deep link reference, we want to interpret that
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            // When pageReferenceId is present, it takes precedence over the path and is returned
            // without the "/Mobile" prefix.
            if (data.getQueryParameter("pageReferenceId") != null) {
                deepLinkParameters = data.getQueryParameter("pageReferenceId");
            } else {
                deepLinkParameters = data.toString().replace(getString(R.string.deep_link_scheme) + ":/", "");
                if ("/resume".equals(deepLinkParameters)) {
                    deepLinkParameters = null;
                } else if (deepLinkParameters.startsWith("/") && !deepLinkParameters.toLowerCase().startsWith("/mobile")) {
                    deepLinkParameters = "/Mobile" + deepLinkParameters;
                }
            }

        }

        return deepLinkParameters;
    }

    private void postEnvSetup(Boolean shouldCheckAppVersion) {
        // Any manipulation of the config object or anything that needs to be done after the environment is properly set should occur here.
        starterActivityViewModel = new ViewModelProvider(this).get(StarterActivityViewModel.class);
        ((MainApplication) getApplication()).getComponent().inject(this);

        secureMessageRepo.clearCache();

        // The loading observer is registered only alongside the version check. Without that check,
        // handleLoading is never invoked.
        if (shouldCheckAppVersion) {
            // Check the installed app version against the server
            starterActivityViewModel.checkAppVersion(getString(R.string.client_key), this);
            // Observable to monitor whenever the progressDialog should be shown or hidden
            starterActivityViewModel.getShowLoadingAction().observe(this, this::handleLoading);
        }

        // Picasso allows the singleton to be set only once, so setting it again during a retry or
        // after an environment change throws, and that exception is ignored.
        try {
            Picasso picasso = new Picasso.Builder(getApplicationContext())
                    .addRequestHandler(new ArtifactHandler(cufxApiService, getApplication()))
                    .build();
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException ex) {
            // Picasso has already been initialized
        }
    }

    @Override
    public void onEnvironmentPrefixSelected(String environmentPrefix) {
        String baseUrl = getString(R.string.base_url);

        if (QASTG.equalsIgnoreCase(environmentPrefix)) {
            baseUrl = getString(R.string.qastg_base_url);
        } else if (!TextUtils.isEmpty(environmentPrefix)) {
            // The prefix is lowercased. An empty prefix leaves the token in place in the url.
            baseUrl = baseUrl.replace(BASE_URL_ENVIRONMENT_TOKEN, environmentPrefix.toLowerCase());
        }

        mConfig.setBaseUrl(baseUrl);
        Toast.makeText(this, baseUrl, Toast.LENGTH_LONG).show();
        postEnvSetup(true);
    }

    @Override
    public void onCustomEnvironmentSelected(URL customEnvironmentUrl) {
        String baseUrl = customEnvironmentUrl.toString();
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }

        mConfig.setBaseUrl(baseUrl);
        Toast.makeText(this, baseUrl, Toast.LENGTH_LONG).show();
        postEnvSetup(true);
    }

    @Override
    public void onCheckAppUpgradeRestrictedVersion(String appVersionMessage, String androidMarketingUrl,
                                                    String forceVersion) {

        // Don't try and launch a dialog when the activity is trying to be destroyed.
        if (!hasSaveInstanceStateBeenCalled) {
            final String messageToDisplay;
            if (Strings.isNullOrEmpty(appVersionMessage)) {
                messageToDisplay = getString(R.string.update_available_message, forceVersion);
            } else {
                messageToDisplay = appVersionMessage;
            }

            final NortariaDialog nortariaDialog = NortariaDialog.newInstance(getString(R.string.update_available_title),
                    messageToDisplay, getString(R.string.update), null, null, false, null, true, false);
            nortariaDialog.setDialogClickListener((whichButton, dialogModel) -> {
                if (whichButton == 1) {
                    launchPlayStore(androidMarketingUrl);
                }
            });
            nortariaDialog.show(getSupportFragmentManager(), "AppUpgrade");
        }
    }

    @Override
    public void onCheckAppUpgradeWarningVersion(final String appVersionMessage, final String androidMarketingUrl,
                                                 final String forceVersion, final String version) {
        // Unlike the restricted case, forceVersion is treated here as the maximum number of times
        // to show the prompt. A non-numeric value makes parseInt throw.
        int dialogCurrentCount = 0;

        // Get app upgrade dialogue display count from shared preferences
        dialogCurrentCount = SharedPreferencesHelper.getIntPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", 0);
        final int dialogMaxCount = SharedPreferencesHelper.getIntPreference(this, "NATIVE_APP_UPGRADE_MAX_DISPLAY_COUNT", 0);

        // Parse the String display count into an int, to use for later comparison
        final int latestMaxDisplayCount = Integer.parseInt(forceVersion);

        // Compare the latest version with shared preferences for preparing maximum app upgrade display counts
        String updateAndroidLatestVersion = SharedPreferencesHelper.getStringPreference(this, "ANDROID_LATEST_VERSION", null );

        // On the first run, the stored version is seeded with the current one, so the mismatch
        // reset below does not fire.
        if( null == updateAndroidLatestVersion ) {
            SharedPreferencesHelper.addPreference(this, "ANDROID_LATEST_VERSION", version);
            updateAndroidLatestVersion = SharedPreferencesHelper.getString(this, "ANDROID_LATEST_VERSION", version);
        }
        // A new server version restarts the display count, so users see the prompt again up to the
        // maximum.
        if (!version.equals(updateAndroidLatestVersion)) {
            // Reset counts if versions mismatch
            SharedPreferencesHelper.addPreference(this, "ANDROID_LATEST_VERSION", version);
            SharedPreferencesHelper.addPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", 0);
            dialogCurrentCount = SharedPreferencesHelper.getIntPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", 0);
        }

        // setting Max display count in preferences and updating dialog currentCount if Max display count has changed
        if( latestMaxDisplayCount != dialogMaxCount) {
            SharedPreferencesHelper.addPreference(this, "NATIVE_APP_UPGRADE_MAX_DISPLAY_COUNT", latestMaxDisplayCount);
            dialogCurrentCount = SharedPreferencesHelper.getIntPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", dialogCurrentCount);
        }

        // Don't try and launch a dialog when the activity is trying to be destroyed.
        if ( dialogCurrentCount < latestMaxDisplayCount && !hasSaveInstanceStateBeenCalled) {
            // Incrementing dialog display count and setting it into shared preferences. It is reset when the latest version changes.
            SharedPreferencesHelper.addPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", ++dialogCurrentCount);

            final String messageToDisplay;
            if(Strings.isNullOrEmpty(appVersionMessage) ) {
                messageToDisplay = getString(R.string.update_available_message, version);
            }
            else {
                messageToDisplay = appVersionMessage;
            }

            final NortariaDialog nortariaDialog = NortariaDialog.newInstance(getString(R.string.update_available_title), messageToDisplay,
                    getString(R.string.update), getString(R.string.not_now), getString(R.string.dont_ask_again),
                    false, null, true, false);

            nortariaDialog.setDialogClickListener((whichButton, dialogModel) -> {

                if (whichButton == 1) {
                    launchPlayStore(androidMarketingUrl);
                } else if (whichButton == 2) { // Not now
                    nortariaDialog.dismiss();
                    checkDataDisclosure();
                } else { // Don't ask again
                    SharedPreferencesHelper.addPreference(this, "CURRENT_APP_UPGRADE_DISPLAY_COUNT", latestMaxDisplayCount);
                    nortariaDialog.dismiss();
                    checkDataDisclosure();
                }
            });

            nortariaDialog.show(getSupportFragmentManager(), "AppUpgrade");
        } else {
            checkDataDisclosure();
        }
    }

    @Override
    public void onFailure() {
        // When state has already been saved, the disclosure check is deferred to onResume, because
        // showing a dialog now could fail.
        if (!hasSaveInstanceStateBeenCalled) {
            checkDataDisclosure();
        } else {
            checkDataDisclosureOnResume = true;
        }
    }

    @Override
    public void onAcceptDataDisclosure() {
        // disclosure has been accepted by the user, continue launching
        launchActivity();
    }

    @Override
    public void onMaintenanceOutage() {
        MaintenanceOutageDialog.showMaintenanceOutageDialog(this,
                getString(R.string.maintenance_outage_default_text), getSupportFragmentManager(), this);
    }

    @Override
    public void onRetry() {
        // The loader is shown again because postEnvSetup repeats the version check, and that check
        // hides the loader when it finishes.
        starterActivityViewModel.getShowLoadingAction().postValue(true);
        postEnvSetup(true);
    }

    /**
     * The launch continues whether the permission was granted or denied; the result is not
     * inspected.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GimbalIntegration.start(this, getString(R.string.gimbal_api_key));

        String deepLinkParameters =  getDeepLinkParameters(getIntent());

        // Snapshot is offered only when there is no deep link at all. Both a resume link (null)
        // and a path go straight to the main flow.
        if (deepLinkParameters != null && deepLinkParameters.isEmpty() && isSnapshotEnabled()) {
            launchSnapshotActivity();
        } else {
            launchMainActivity(deepLinkParameters);
        }
    }

    private boolean isSnapshotEnabled() {
        // Tablets never use snapshot, whatever the stored settings are.
        if (mConfig.isTablet()) {
            return false;
        }
        SnapshotSettings snapshotSettings = snapshotSettingsRepo.getSnapshotSettings(this);
        // Snapshot is treated as disabled when it is configured as enabled but no accounts have
        // been chosen.
        if (snapshotSettings.getSnapshotEnabledState() == SnapshotEnabledState.EnabledConfigured && snapshotSettings.getEnabledAccountIds().isEmpty()) {
            return false;
        }
        return snapshotSettings.getSnapshotEnabledState() != SnapshotEnabledState.Disabled;
    }

    private void checkDataDisclosure() {
        // If the user has not yet accepted the current data disclosure, show them the dialog and wait for a result
        if (starterActivityViewModel.shouldShowDataDisclosure()) {
            DataDisclosureDialog.showDisclosure(this, starterActivityViewModel.getDataDisclosure(),
                    starterActivityViewModel.getPrivacyPolicyLink(), getSupportFragmentManager(), () -> {
                starterActivityViewModel.acceptDataDisclosure();
                launchActivity();
            });
        } else {
            launchActivity();
        }
    }

    private void launchPlayStore(String androidMarketingUrl) {
        // Fall back to the Google Play app itself if the listing can't be opened
        try {
            Navigator.launchGooglePlayListing(StarterActivity.this, androidMarketingUrl);

        } catch (ActivityNotFoundException anfe) {
            Navigator.launchGooglePlay(StarterActivity.this);
        }
        // This activity finishes even when neither store intent could be resolved.
        finish();
    }

    /**
     * The device-security check runs before anything is launched; a restricted result keeps the
     * user on its dialog, whose button runs the check again.
     */
    private void launchActivity() {
        new DSBTools(this).run(new DSBTools.DSBSafetyCallback() {
            @Override
            public void onDialog(@NonNull DSBTools.Action action) {
                showDsbDialog();
            }

            @Override
            public void onComplete(@NonNull DSBTools.Action action) {
                if (action == DSBTools.Action.PASS) {
                    continueLaunch();
                } else {
                    showDsbDialog();
                }
            }
        });
    }

    private void showDsbDialog() {
        final NortariaDialog dsbDialog = DSBTools.generateDSBDialog(this);
        dsbDialog.setDialogClickListener((whichButton, dialogModel) -> launchActivity());
        dsbDialog.show(getSupportFragmentManager(), "DSB_Tools");
    }

    private void continueLaunch() {
        if (showLocationPermissionCheck()) {
            // Track when showing Android Permissions prompt
            Analytics.logEvent(this, "permission_requested", "custom_event");

            // Request code 101 is not checked in onRequestPermissionsResult; every result
            // continues the launch.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        } else {
            GimbalIntegration.start(this, getString(R.string.gimbal_api_key));
            String deepLinkParameters =  getDeepLinkParameters(getIntent());

            if (deepLinkParameters != null && deepLinkParameters.isEmpty() && isSnapshotEnabled()) {
                launchSnapshotActivity();
            } else {
                launchMainActivity(deepLinkParameters);
            }
        }
    }

    /**
     * returns false if we have gps permissions; true if we are asking for the user to approve them
     */
    private boolean showLocationPermissionCheck() {
        return ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Listens to starterActivityViewModel when its progressDialog is shown or hidden and notifies the UI to do similarly
     * @param show A boolean to tell if the UI should want to show the progress indicator or not
     */
    private void handleLoading(boolean show) {
        if (show) {
            progressHelper.show();
        } else {
            progressHelper.dismiss();
        }
    }
}
