package com.nortaria.mobile.orb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity;
import com.nortaria.misnap.MisnapCaptureActivity;
import com.nortaria.mobile.widgets.remotedeposit.ErrorFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;

import io.flutter.plugin.common.MethodChannel;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bankserver.BankServer;

/** The main screen after alice signs in: the drawer, a deep link, the Flutter deposit screen, sign-out, the bank's settings and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private BankServer server;
    private Activity main;

    @Before
    public void signIn() throws Exception {
        server = StartTest.serve(app, data -> { });
        main = StartTest.signIn(app, server, "alice", "alice-pass-1");
        // The landing widget and the sign-in offers are left aside
        shadowOf(main).clearNextStartedActivities();
    }

    @After
    public void tearDown() throws Exception {
        StartTest.stop(server);
    }

    /** Hands the activity that the app started on to the open main screen, as its single-top launch does. */
    private void deliverTo(Activity from) throws InterruptedException {
        Intent intent = StartTest.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(main.getComponentName().getClassName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
    }

    private WebView widgetLoading(String path) throws InterruptedException {
        return StartTest.await(() -> {
            WebView web = StartTest.find(main.getWindow().getDecorView(), WebView.class);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            return url != null && url.endsWith(path) ? web : null;
        });
    }

    @Test
    public void deepLinkOpensItsWidget() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("orb://TransferV2"))
                .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity starter = Robolectric.buildActivity(StarterActivity.class, link).setup().get();
        deliverTo(starter);
        deliverTo(main);
        widgetLoading("/Mobile/TransferV2");
        StartTest.show(main);
    }

    /** Calls a method on a channel of the Flutter screen, as its Dart side does; the answer comes later. */
    private static AtomicReference<Object> ask(Activity flutter, String channel, String method) {
        AtomicReference<Object> answer = new AtomicReference<>();
        ((FlutterFragmentActivity) flutter).getBinaryMessenger().invokeMethod("channels.nortaria.com/" + channel, method, null,
                new MethodChannel.Result() {
                    @Override public void success(Object result) { answer.set(result); }
                    @Override public void notImplemented() { answer.set("notImplemented"); }
                });
        return answer;
    }

    @Test
    public void drawerDepositOpensTheFlutterScreenWhosePluginsAnswer() throws Exception {
        StartTest.drawerRow(main, "Deposit a check").performClick();
        Activity flutter = StartTest.next(main);
        StartTest.show(flutter);
        assertEquals(List.of("/task/remoteDeposit/deposit"), StartTest.texts(flutter.getWindow().getDecorView()));

        assertEquals(new OauthStore(app).getAccessToken().getAccessToken(), StartTest.await(ask(flutter, "token_service", "getBearerToken")::get));
        assertEquals(JsonParser.parseString("{\"remote_deposit_uses_afx\": true, \"rdc_memo_enabled\": true}"),
                JsonParser.parseString((String) StartTest.await(ask(flutter, "settings_service", "getWidgetSettings")::get)));
        // The bank's settings, once their load after sign-in has answered
        Object settings = "";
        for (int i = 0; i < 100 && "".equals(settings); i++) {
            settings = StartTest.await(ask(flutter, "settings_service", "getSettings")::get);
        }
        assertEquals(JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).getAsJsonObject().get("bank"),
                JsonParser.parseString((String) settings));

        AtomicReference<Object> front = ask(flutter, "capture_misnap", "getFrontImage");
        ShadowActivity.IntentForResult asked = StartTest.await(() -> shadowOf(flutter).getNextStartedActivityForResult());
        MisnapCaptureActivity capture = Robolectric.buildActivity(MisnapCaptureActivity.class, asked.intent).setup().get();
        byte[] jpeg = {-1, -40, -1, -39};
        capture.onJpegCaptured(jpeg);
        shadowOf(flutter).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertArrayEquals(jpeg, Base64.decode((String) StartTest.await(front::get), Base64.DEFAULT));
    }

    @Test
    public void everyDrawerRowBindsAndSettingsOpensTheSettingsList() throws Exception {
        StartTest.drawerRow(main, "Settings").performClick();
        deliverTo(main);
        StartTest.await(() -> main.findViewById(R.id.settings_item_list_container));
        StartTest.await(() -> StartTest.texts(main.getWindow().getDecorView()).contains("Security") ? true : null);
        StartTest.show(main);
    }

    @Test
    public void signOutClearsTheUserAndBobSignsIn() throws Exception {
        assertTrue(new OauthStore(app).getAccessToken() != null);
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().containsValue("Alice Archer") ? true : null);
        StartTest.drawerRow(main, "Sign out").findViewById(R.id.footer_sign_out_text).performClick();
        deliverTo(main); // the logout route
        deliverTo(main); // its page
        WebView web = widgetLoading("/Mobile/Logout");
        // The logout page leads back to the sign-in page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ConfigHelper.getInstance(app).getLoginUrl());

        Activity signIn = StartTest.next(main);
        assertEquals(InterimAuthenticationActivity.class, signIn.getClass());
        assertFalse(app.getDidForceLogout());
        assertNull(new OauthStore(app).getAccessToken());
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().values().stream()
                .allMatch(""::equals) ? true : null);
        StartTest.signIn(signIn, server, "bob", "bob-pass-2", "*2001");
    }

    @Test
    public void depositErrorScreenReachesTheBank() throws Exception {
        // A mail and a phone app
        ComponentName contact = new ComponentName(app, "ContactHandler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(contact).exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addAction(Intent.ACTION_DIAL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        filter.addDataScheme("tel");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(contact, filter);

        // As the remote deposit widget opens its error screen
        ((MainActivity) main).replaceFragment(ErrorFragment.newInstance("Error", "Try later"));
        View email = StartTest.await(() -> main.findViewById(R.id.email_support_button));
        Intent mail = StartTest.await(() -> {
            email.performClick();
            return shadowOf(main).getNextStartedActivity();
        });
        assertEquals("mailto:help@orb.example", mail.getDataString());
        main.findViewById(R.id.call_support_button).performClick();
        assertEquals("tel:800-555-0100", shadowOf(main).getNextStartedActivity().getDataString());

    }

    @Test
    public void sessionTimesOutToSignIn() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.getResources().getInteger(R.integer.logout_timeout)));
        Intent signIn = StartTest.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(InterimAuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(app.getDidForceLogout());
        assertNull(new OauthStore(app).getAccessToken());
        assertTrue(main.isFinishing());
    }
}
