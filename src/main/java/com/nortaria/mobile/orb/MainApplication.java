/*
 * Sets up crash reporting, analytics, push messaging and dependency injection when the process
 * starts, then tracks the signed-in session for the life of the process. onCreate runs its setup
 * in a fixed order: Firebase comes before the Crashlytics tree, and the Dagger component is built
 * and injected before any injected field is touched. A static instance gives other code access to
 * the shared state. That state is the authentication state, a session-timeout timer driven by a
 * Handler, a backgrounded flag, and one listener slot each for OAuth events and push payloads.
 * While the app is foregrounded and fully authenticated, posted push notifications are cancelled
 * and passed to the payload listener instead.
 */
package com.nortaria.mobile.orb;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.biometric.BiometricManager;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.nortaria.analytics.Analytics;
import com.nortaria.android.app.scopes.ComponentHolder;
import com.nortaria.android.auth.AuthenticationState;
import com.nortaria.android.integration.analytics.adobe.AdobeMobileAnalytics;
import com.nortaria.android.navigation.listeners.OnAppCreateListener;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.user.data.model.BiometricPermission;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.common.location.GimbalIntegration;
import com.nortaria.mobile.common.message.PayloadModel;
import com.nortaria.mobile.common.message.PayloadModelsKt;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.orb.di.component.AppComponent;
import com.nortaria.mobile.orb.di.component.DaggerAppComponent;
import com.nortaria.mobile.orb.di.module.ApiModule;
import com.nortaria.mobile.orb.di.module.AppModule;
import com.nortaria.mobile.orb.receivers.AnalyticsReceiver;
import com.nortaria.mobile.orb.urbanairship.UANotificationProvider;
import com.nortaria.mobile.orb.util.UpdateGooglePlayServicesUseCase;
import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.ApptentiveConfiguration;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;
import com.urbanairship.channel.AirshipChannelListener;
import com.urbanairship.push.NotificationActionButtonInfo;
import com.urbanairship.push.NotificationInfo;
import com.urbanairship.push.NotificationListener;
import com.urbanairship.push.PushMessage;

import de.elsarix.unearthed.Unearthed;

import iron.Iron;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

public class MainApplication extends Application implements LifecycleObserver {
    /**
     * Assigned at the top of onCreate and returned by getInstance; it stays null until the
     * framework has called onCreate.
     */
    private static MainApplication application;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Starts true on every process start; only other code changes it, through the setter.
     */
    private boolean mShowSplashInsteadOfLoader = true;

    private boolean shouldAnimateSplashLogo = true;

    /**
     * Only written and read through its getter and setter; nothing else in this class looks at it.
     */
    private boolean mDidForceLogout = false;

    /**
     * Starts at construction time, so checkSession measures from process start until
     * resetSessionTimeout first refreshes it.
     */
    private long lastSessionTimeoutUpdateTime = System.currentTimeMillis();
    /**
     * Created while the Application is constructed, so it posts to the looper of the thread that
     * builds the Application.
     */
    private Handler sessionTimeoutHandler = new Handler();
    /**
     * Runs when the delay posted by resetSessionTimeout expires. It only reports a timeout if a
     * listener is registered and the state is still FULL at that moment, so a logout before expiry
     * drops the timeout without notice.
     */
    private Runnable sessionTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mOauthListener != null) {
                // check if user is fully authenticated
                if (getAuthenticationState() == AuthenticationState.FULL) {
                    mOauthListener.onSessionHasTimedOut();
                }
            }
        }
    };

    /**
     * Set to true by the ON_STOP process callback. registerSessionTimeoutListener and the push
     * listener read it to decide whether to arm the timer or intercept a notification.
     */
    private boolean mIsBackgrounded = false;
    private static ExecutorService webServiceThreadPool;
    private static ExecutorService webServiceCallbackThreadPool;
    /**
     * Created once and reused, so repeated register calls attach the same receiver object.
     */
    private AnalyticsReceiver analyticsReceiver;
    /**
     * A single slot: the most recently registered listener gets every timeout and OAuth error.
     */
    private OauthListener mOauthListener;
    private MessagePayloadListener mMessagePayloadListener;
    /**
     * Null until setAuthenticationState is first called. Until then isFullyAuthenticated is false,
     * and the first transition to FULL counts as a login.
     */
    private AuthenticationState authenticationState;

    private AppComponent mComponent;

    /**
     * Filled by the injector during onCreate; each element's onAppCreate runs once, after the SDK
     * setup.
     */
    @Inject
    Set<OnAppCreateListener> onAppCreateListeners;

    @Inject
    UserRepository userRepository;

    @Inject
    BiometricManager biometricManager;

    @Inject
    PinRepo pinRepo;

    @Inject
    UpdateGooglePlayServicesUseCase updateGooglePlayServicesUseCase;

    @Inject
    Iron<AccessToken> accessTokenIron;

    @Inject
    OauthStore oauthStore;

    public interface OauthListener {
        void onSessionHasTimedOut();

        void onOauthError(Exception t);
    }

    /**
     * Receives payloads from pushes that onNotificationPosted intercepts while the app is in the
     * foreground with a FULL session.
     */
    public interface MessagePayloadListener {
        void onMessageReceived(PayloadModel payload);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the phoenix early return, so getInstance also works inside the restart
        // process.
        application = this;
        FragmentManager.enableNewStateManager(false);

        // Skip the remaining initialization inside the ProcessPhoenix restart process
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            return;
        }

        // Firebase (Google) Analytics; Crashlytics runs on Firebase, so with no google_app_id both stay off
        boolean firebaseOn = !TextUtils.isEmpty(getString(R.string.google_app_id));
        if (firebaseOn) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            FirebaseApp.initializeApp(this);
        }

        // Planted only when the Firebase app id is present, under the same condition as the other
        // Firebase calls.
        if (firebaseOn) Timber.plant(new CrashlyticsTree());

        // The restore hook and WebView debugging apply only when the process name equals the
        // package name. A secondary process, or a failed name lookup that returns an empty string,
        // skips this block.
        if (isMainProcess(this)) {
            // Restart the app when it is restored after process death
            Unearthed.Companion.onProcessRestored(graveyard -> {
                Timber.w("App has been restored from process death. Restarting...");

                // Relaunches the app in a fresh process so restored state is thrown away; the
                // phoenix check above keeps the short-lived restart process from running the rest
                // of setup.
                ProcessPhoenix.triggerRebirth(MainApplication.this);
                return null;
            });

            // Taken from a boolean resource, so builds can turn WebView debugging on or off
            // without code changes.
            WebView.setWebContentsDebuggingEnabled(getResources().getBoolean(R.bool.webViewDebug));
        }

        AndroidThreeTen.init(this);

        // The @Inject fields stay null until inject runs, so nothing earlier in onCreate may use
        // them.
        mComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).apiModule(new ApiModule()).build();
        mComponent.inject(this);
        // Published through ComponentHolder so code outside this class can reach the same graph.
        ComponentHolder.INSTANCE.getComponents().add(mComponent);


        // Enables Crashlytics crash reporting
        if (firebaseOn) FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Runs on every start; the Airship broadcast action is only added when both Airship key
        // resources are set.
        registerAnalyticsReceiver();

        // APPTENTIVE INITIALIZE
        final String apptentiveKey = getString(R.string.apptentive_key);
        final String apptentiveSignature = getString(R.string.apptentive_signature);
        // Both the key and the signature must be non-empty; if either is missing, Apptentive is
        // never registered.
        if (!TextUtils.isEmpty(apptentiveKey) && !TextUtils.isEmpty(apptentiveSignature)) {
            Apptentive.register(this, new ApptentiveConfiguration(apptentiveKey, apptentiveSignature));
        }


        // Adobe analytics init
        AdobeMobileAnalytics.init(this);

        // Urban Airship
        setupUrbanAirship();

        // Gimbal
        GimbalIntegration.init(this, getString(R.string.gimbal_api_key));

        // Called after every SDK above has been set up and before the process lifecycle observer
        // is added.
        for (final OnAppCreateListener listener : onAppCreateListeners) {
            listener.onAppCreate(this);
        }

        // Makes the process lifecycle deliver ON_STOP to onMoveToBackground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        updateGooglePlayServicesUseCase.async(null);

        // If a PIN is stored and the device reports biometric authentication available, biometric
        // permission is granted and the PIN is cleared. After that, hasPin is false and later
        // starts skip this block.
        if (pinRepo.hasPin() && biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            userRepository.biometricPermission(BiometricPermission.GRANTED);

            pinRepo.clearPin();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Process Restart Magic
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Whether the given context runs in the app's main process.
     */
    public static boolean isMainProcess(final Context context) {
        // An empty name from the lookup never matches, because a package name is never empty.
        return getCurrentProcessName(context).equals(context.getPackageName());
    }

    /**
     * Finds this process by pid among the running app processes. Returns an empty string if the
     * activity service is unavailable or no entry matches.
     */
    public static String getCurrentProcessName(final Context context) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo activityProcess :
                    activityManager.getRunningAppProcesses()) {
                if (activityProcess.pid == android.os.Process.myPid()) {
                    return activityProcess.processName;
                }
            }
        }
        return "";
    }


    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////
    public static Context setLocale(Context c) {
        // When force_english is true, returns a context whose configuration overrides the locale
        // to English; otherwise returns the given context unchanged.
        if (c.getResources().getBoolean(R.bool.force_english)) {
            Locale locale = new Locale("en");
            // Changes the JVM default locale for the whole process, not only for the returned
            // context.
            Locale.setDefault(locale);

            // A fresh Configuration carries only the locale, and createConfigurationContext
            // applies it on top of the context's existing configuration.
            Configuration config = new Configuration();
            config.setLocale(locale);

            c = c.createConfigurationContext(config);
        }

        return c;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale override is applied to the base context before anything reads resources from
        // it.
        super.attachBaseContext(setLocale(base));
        // MultiDex has to be installed here, before onCreate loads classes from secondary dex
        // files.
        MultiDex.install(this);
    }

    /**
     * Only logs before onCreate has run and still returns null, so callers get null rather than an
     * exception.
     */
    public static MainApplication getInstance() {
        if (application == null)
            Timber.e("APP IS NULL - FATAL");
        return application;
    }

    public boolean getShowSplashInsteadOfLoader() {
        return mShowSplashInsteadOfLoader;
    }

    public void setShowSplashInsteadOfLoader(final boolean showSplashInstedOfLoader) {
        mShowSplashInsteadOfLoader = showSplashInstedOfLoader;
    }

    /**
     * @return should the logo on the splash screen be animated.
     */
    public boolean shouldAnimateSplashLogo() {
        return shouldAnimateSplashLogo;
    }

    /**
     * Set if the splash screen should be animated
     */
    public void setShouldAnimateSplashLogo(final boolean animate) {
        shouldAnimateSplashLogo = animate;
    }

    public void registerAnalyticsReceiver() {
        if (analyticsReceiver == null) {
            analyticsReceiver = new AnalyticsReceiver();
        }

        // Each action gets its own IntentFilter, but all of them deliver to the one receiver.
        Analytics.broadcastManager(this).registerReceiver(analyticsReceiver, new IntentFilter("zennolor.analytics.intent"));
        Analytics.broadcastManager(this).registerReceiver(analyticsReceiver, new IntentFilter("zennolor.analytics.activityintent"));
        Analytics.broadcastManager(this).registerReceiver(analyticsReceiver, new IntentFilter("apptentive_event"));

        // Uses the same key and secret condition as setupUrbanAirship, so this action is only
        // listened for when takeoff can happen.
        if (!TextUtils.isEmpty(getString(R.string.urban_airship_key)) && !TextUtils.isEmpty(getString(R.string.urban_airship_secret))) {
            Analytics.broadcastManager(this).registerReceiver(analyticsReceiver, new IntentFilter("urbanairship_event"));
        }
    }

    public void unregisterAnalyticsReceiver() {
        // The field is kept after unregistering, so a later registerAnalyticsReceiver reuses the
        // same receiver.
        if (analyticsReceiver != null) {
            Analytics.broadcastManager(MainApplication.this).unregisterReceiver(analyticsReceiver);
        }
    }

    /**
     * Needs both the key and secret resources. A non-empty production sender id selects production
     * with the production key, secret and sender; otherwise a non-empty test sender id selects
     * development. With neither, takeoff is skipped and an error is logged. Any exception is
     * logged and swallowed, so startup continues without push.
     */
    private void setupUrbanAirship() {

        final String key = getString(R.string.urban_airship_key);
        final String secret = getString(R.string.urban_airship_secret);

        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(secret)) {
            Timber.i("setupUrbanAirship: No UA keys available.  Skipping takeoff");
            return;
        }

        try {
            final String senderIdProduction = getString(R.string.urban_airship_gcm_project_number_production);
            final String senderIdTest = getString(R.string.urban_airship_gcm_project_number_test);
            // Example: production id empty and test id set gives development mode; production id
            // set gives production whatever the test id is.
            boolean inAirshipProduction = false;
            if (!TextUtils.isEmpty(senderIdProduction)) {
                inAirshipProduction = true;
            }

            AirshipConfigOptions.Builder builder = new AirshipConfigOptions.Builder()
                    .applyDefaultProperties(getBaseContext());
            builder.setInProduction(inAirshipProduction);

            if (inAirshipProduction || !TextUtils.isEmpty(senderIdTest)) {
                if (inAirshipProduction) {
                    builder.setProductionAppKey(key).setProductionAppSecret(secret)
                            .setFcmSenderId(senderIdProduction);
                } else {
                    builder.setDevelopmentAppKey(key).setDevelopmentAppSecret(secret)
                            .setFcmSenderId(senderIdTest);
                }

                AirshipConfigOptions options = builder.build();
                UAirship.takeOff(this, options);
                // Every shared() call here comes after takeOff has run with these options.
                UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
                // The custom provider receives the same options object that was used for takeoff.
                UAirship.shared().getPushManager().setNotificationProvider(new UANotificationProvider(this, options));
                // Adds the app's bundled asset directory to the URL allow list.
                UAirship.shared().getUrlAllowList().addEntry("file:///android_asset/");

                UAirship.shared().getPushManager().setNotificationListener(new NotificationListener() {

                    @Override
                    public void onNotificationPosted(NotificationInfo notificationInfo) {
                        // With the app in the foreground and a FULL session, the system
                        // notification is cancelled by id and its payload goes to the payload
                        // listener. In any other case it stays in the tray.
                        if (!getIsBackgrounded() && isFullyAuthenticated()) {
                            NotificationManagerCompat.from(getApplicationContext()).cancel(notificationInfo.getNotificationId());
                            final PushMessage message = notificationInfo.getMessage();
                            mMessagePayloadListener.onMessageReceived(PayloadModelsKt.getPayloadFromPushMessage(message));
                        }
                    }

                    @Override
                    public boolean onNotificationOpened(NotificationInfo notificationInfo) {
                        // Returning false leaves opening the notification to the SDK's default
                        // handling.
                        return false;
                    }

                    @Override
                    public boolean onNotificationForegroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                        return false;
                    }

                    @Override
                    public void onNotificationBackgroundAction(NotificationInfo notificationInfo, NotificationActionButtonInfo notificationActionButtonInfo) {
                    }

                    @Override
                    public void onNotificationDismissed(NotificationInfo notificationInfo) {
                    }
                });

                UAirship.shared().getChannel().addChannelListener(new AirshipChannelListener() {

                    // 2 is Apptentive's provider id for Urban Airship
                    @Override
                    public void onChannelCreated(String channelId) {
                        Apptentive.setPushNotificationIntegration(2, channelId);
                    }

                    @Override
                    public void onChannelUpdated(String channelId) {
                        Apptentive.setPushNotificationIntegration(2, channelId);
                    }
                });

                // Runs for every push, but only Apptentive pushes get a notification built here.
                UAirship.shared().getPushManager().addPushListener((message, notificationPosted) -> {

                    Bundle bundle = message.getPushBundle();
                    if (Apptentive.isApptentivePushNotification(bundle)) {

                        // Show a notification that deep links into the Apptentive message center
                        Apptentive.buildPendingIntentFromPushNotification(pendingIntent -> {

                            // With a null pending intent nothing is shown. A non-null one is only
                            // a signal: the notification opens StarterActivity through a deep link
                            // built from the deep_link_scheme resource.
                            if (pendingIntent != null) {
                                final Intent resultIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.deep_link_scheme) + "://ApptentiveMessageCenter"), this, StarterActivity.class);

                                PendingIntent resultPendingIntent = null;

                                // Adding the intent with its parent stack gives the opened screen
                                // a back stack built from the activity's declared parents.
                                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                                stackBuilder.addNextIntentWithParentStack(resultIntent);
                                // Request code 0 with FLAG_UPDATE_CURRENT makes each new
                                // Apptentive push update the existing pending intent instead of
                                // creating another one.
                                resultPendingIntent =
                                        stackBuilder.getPendingIntent(0,
                                                PendingIntent.FLAG_UPDATE_CURRENT);

                                String title = Apptentive.getTitleFromApptentivePush(bundle);
                                String text = Apptentive.getBodyFromApptentivePush(bundle);

                                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                // Posts on the same channel id that createNotificationChannel
                                // registers.
                                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "com.urbanairship.default")
                                        .setSmallIcon(R.drawable.notification_icon)
                                        .setContentTitle(title)
                                        .setContentText(text)
                                        .setAutoCancel(true)
                                        .setSound(alarmSound)
                                        .setContentIntent(resultPendingIntent);
                                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                                if (mNotificationManager != null) {
                                    // The channel is created just before each notify, because on
                                    // API 26+ a notification on a missing channel is not shown;
                                    // creating it again when it exists does no harm.
                                    createNotificationChannel();
                                    // Uses the fixed id 0, so a newer Apptentive notification
                                    // replaces the previous one.
                                    mNotificationManager.notify(0, mBuilder.build());
                                }
                            }
                        }, bundle);
                    }

                });
            } else {
                Timber.e("Urban Airship Keys but no FCM Sender ID");
            }
        } catch (Exception e) {
            Timber.e(e, "Exception on Urban Airship configure");
            // do nothing - don't crash the app.
        }
    }

    /**
     * CLEAR_TOP finishes the activities above an existing StarterActivity in the task and brings
     * that one forward; setFlags replaces any earlier flags.
     */
    public Intent getSplashIntent() {
        final Intent intent = new Intent(getApplicationContext(), StarterActivity.class);
        // setting the clear top flag
        int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(intentFlags);
        return intent;
    }

    public AppComponent getComponent() {
        return mComponent;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The platform only calls onTerminate in emulated environments, so on real devices this
        // unregister normally never runs.
        unregisterAnalyticsReceiver();
    }

    public boolean isFullyAuthenticated() {
        return authenticationState == AuthenticationState.FULL;
    }

    /**
     * A repeat of the current state returns early, so the login count only rises on entering FULL.
     * For example, null→FULL counts, FULL→FULL does not, and FULL→other→FULL counts again. The
     * count rises before the state changes.
     */
    public void setAuthenticationState(final AuthenticationState state) {
        if (state == authenticationState) {
            return;
        }

        if (state == AuthenticationState.FULL) {
            userRepository.incrementLoginCount();
        }

        authenticationState = state;
    }

    public AuthenticationState getAuthenticationState() {
        return authenticationState;
    }

    public boolean getDidForceLogout() {
        return mDidForceLogout;
    }

    public void setDidForceLogout(boolean forced) {
        mDidForceLogout = forced;
    }

    /**
     * Only acts for a FULL session. It refreshes the timestamp, removes any pending timeout so at
     * most one stays queued, and posts a new one logout_timeout milliseconds later. Outside FULL
     * nothing changes, not even the timestamp.
     */
    public void resetSessionTimeout() {
        if (getAuthenticationState() == AuthenticationState.FULL) {
            lastSessionTimeoutUpdateTime = System.currentTimeMillis();
            sessionTimeoutHandler.removeCallbacks(sessionTimeoutRunnable);
            final long timeoutMillis = getResources().getInteger(R.integer.logout_timeout);
            sessionTimeoutHandler.postDelayed(sessionTimeoutRunnable, timeoutMillis);
        }
    }

    public void registerSessionTimeoutListener(final OauthListener listener) {
        // While backgrounded the timer is not armed here; either way, the listener replaces any
        // earlier one.
        if (!getIsBackgrounded()) {
            resetSessionTimeout();
        }

        mOauthListener = listener;
    }

    public void unregisterSessionTimeoutListener() {
        mOauthListener = null;
    }

    /**
     * Example: with logout_timeout 300000 and a last reset 400000 ms ago, a FULL session with a
     * listener times out and returns without re-arming. Every other case, including no listener or
     * a non-FULL state, falls through and restarts the timer.
     */
    public void checkSession() {
        // time out if the timeout has passed since the last reset
        if (System.currentTimeMillis() - lastSessionTimeoutUpdateTime > getResources().getInteger(R.integer.logout_timeout)) {
            if (mOauthListener != null) {
                // check if user is fully authenticated
                if (getAuthenticationState() == AuthenticationState.FULL) {
                    mOauthListener.onSessionHasTimedOut();
                    return;
                }
            }
        }

        // otherwise restart the timeout
        resetSessionTimeout();
    }

    public boolean getIsBackgrounded() {
        return mIsBackgrounded;
    }

    public void setIsBackgrounded(boolean isBackgrounded) {
        mIsBackgrounded = isBackgrounded;
    }

    /**
     * ProcessLifecycleOwner sends this once no activity of the app is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        setIsBackgrounded(true);
    }

    /**
     * Only with a listener registered: the listener is told first, then the stored access token
     * and OAuth store are deleted. With no listener nothing is cleared.
     */
    public void onOauthError(final Exception e) {
        if (mOauthListener != null) {
            mOauthListener.onOauthError(e);

            accessTokenIron.delete();
            oauthStore.delete();
        }
    }

    public void setMessagePayloadListener(final MessagePayloadListener listener) {
        mMessagePayloadListener = listener;
    }

    /**
     * Below API 26 channels don't exist and the builder's channel id is ignored, so nothing is
     * created.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Registering an id that already exists keeps the user's changed settings for that
            // channel.
            NotificationChannel channel = new NotificationChannel("com.urbanairship.default", "Notifications", importance);
            channel.setShowBadge(true);
            // Register the channel with the system
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
