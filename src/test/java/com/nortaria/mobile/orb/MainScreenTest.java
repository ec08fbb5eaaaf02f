package com.nortaria.mobile.orb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.nortaria.android.app.navigation.action.LogoutAction;
import com.nortaria.android.app.navigation.route.LogoutRoute;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity;
import com.nortaria.misnap.MisnapCaptureActivity;
import com.google.gson.JsonParser;
import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.plugin.common.MethodChannel;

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

/** The main screen after alice signs in: a deep link, the drawer's Flutter deposit screen, logout and the session timeout. */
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
        RecyclerView drawer = main.findViewById(R.id.recycler_view);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = drawer.getAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.createViewHolder(drawer, rows.getItemViewType(i));
            rows.bindViewHolder(row, i);
            if (StartTest.texts(row.itemView).contains("Deposit a check")) {
                row.itemView.performClick();
                break;
            }
        }
        Activity flutter = StartTest.next(main);
        StartTest.show(flutter);
        assertEquals(List.of("/task/remoteDeposit/deposit"), StartTest.texts(flutter.getWindow().getDecorView()));

        assertEquals(new OauthStore(app).getAccessToken().getAccessToken(), StartTest.await(ask(flutter, "token_service", "getBearerToken")::get));
        assertEquals(JsonParser.parseString("{\"remote_deposit_uses_afx\": true, \"rdc_memo_enabled\": true}"),
                JsonParser.parseString((String) StartTest.await(ask(flutter, "settings_service", "getWidgetSettings")::get)));

        AtomicReference<Object> front = ask(flutter, "capture_misnap", "getFrontImage");
        ShadowActivity.IntentForResult asked = StartTest.await(() -> shadowOf(flutter).getNextStartedActivityForResult());
        MisnapCaptureActivity capture = Robolectric.buildActivity(MisnapCaptureActivity.class, asked.intent).setup().get();
        byte[] jpeg = {-1, -40, -1, -39};
        capture.onJpegCaptured(jpeg);
        shadowOf(flutter).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertArrayEquals(jpeg, Base64.decode((String) StartTest.await(front::get), Base64.DEFAULT));
    }

    @Test
    public void logoutClearsTheUserAndReturnsToSignIn() throws Exception {
        assertTrue(new OauthStore(app).getAccessToken() != null);
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().containsValue("Alice Archer") ? true : null);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new LogoutRoute().createInput(main, LogoutAction.INSTANCE));
        deliverTo(main);
        WebView web = widgetLoading("/Mobile/Logout");
        // The logout page leads back to the sign-in page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ConfigHelper.getInstance(app).getLoginUrl());

        Intent signIn = StartTest.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(InterimAuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        assertFalse(app.getDidForceLogout());
        assertNull(new OauthStore(app).getAccessToken());
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().values().stream()
                .allMatch(""::equals) ? true : null);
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
