package com.nortaria.mobile.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.nortaria.api.oauth.OauthStore;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bankserver.BankServer;

/** The main screen after alice signs in: the drawer, a deep link, sign-out and the session timeout. */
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

    /** The drawer's row that shows the text, with the whole list laid out (links and footer too). */
    private View drawerRow(String text) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(main.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        System.out.println("   drawer: " + StartTest.texts(list));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartTest.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in the drawer");
    }

    @Test
    public void everyDrawerRowBindsAndSettingsOpensTheSettingsList() throws Exception {
        drawerRow("Settings").performClick();
        deliverTo(main);
        StartTest.await(() -> main.findViewById(R.id.settings_item_list_container));
        StartTest.await(() -> StartTest.texts(main.getWindow().getDecorView()).contains("Security") ? true : null);
        StartTest.show(main);
    }

    @Test
    public void signOutClearsTheUserAndBobSignsIn() throws Exception {
        assertTrue(new OauthStore(app).getAccessToken() != null);
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().containsValue("Alice Archer") ? true : null);
        drawerRow("Sign out").findViewById(R.id.footer_sign_out_text).performClick();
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
    public void sessionTimesOutToSignIn() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.getResources().getInteger(R.integer.logout_timeout)));
        Intent signIn = StartTest.await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(InterimAuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(app.getDidForceLogout());
        assertNull(new OauthStore(app).getAccessToken());
        assertTrue(main.isFinishing());
    }
}
