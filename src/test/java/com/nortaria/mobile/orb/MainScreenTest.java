/*
 * Robolectric tests that drive the banking app's main screen against a local bank server: drawer
 * and deep-link navigation, the Flutter deposit screen's method channels, sign-out, session
 * timeout with PIN or fingerprint, account details, snapshot start-ups and digital ID pushes.
 * Before each test, signIn starts the server with one extra pending verification request and
 * stores the resulting main activity in main, which every test then works on; tearDown stops the
 * server. The host does not launch activities the app starts, so helpers fetch each started intent
 * and pass it on by hand: deliverTo routes it to the open main screen as a new intent. Every wait
 * goes through StartTest.await, with lambdas that answer null until their condition holds.
 */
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
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.auth.AuthenticationState;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsActivity;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.pin.view.PinPromptActivity;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.user.data.model.BiometricPermission;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity;
import com.nortaria.misnap.MisnapCaptureActivity;
import com.nortaria.mobile.widgets.remotedeposit.ErrorFragment;
import io.flutter.embedding.android.FlutterFragmentActivity;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushMessage;

import io.flutter.plugin.common.MethodChannel;

import java.net.HttpURLConnection;
import java.net.URL;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;

/** The main screen after alice signs in: the drawer, a deep link, the Flutter deposit screen, sign-out, the bank's settings and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The application under test, cast to the app's own class so tests can read and set its
     * authentication state, background flag and forced-logout flag.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * Started anew in signIn and stopped in tearDown. Its baseUrl is also used directly, to sign
     * out on the server without going through the app.
     */
    private BankServer server;
    /**
     * Not final because the timeout test replaces it with the main screen reached after signing in
     * again; deliverTo, widgetLoading, shows and sheet all read whatever it holds at the time.
     */
    private Activity main;

    /**
     * Runs before each test. The server's seed data is edited in place to append a fourth pending
     * request to the first user's digital ID requests, which the background-push test later
     * delivers. Then the user signs in and is taken past the screen that follows sign-in.
     */
    @Before
    public void signIn() throws Exception {
        // One more pending request of alice's, from Kim
        server = StartTest.serve(app, data -> data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("digitalId")
                .getAsJsonArray("requests").add(com.google.gson.JsonParser.parseString(
                        "{'id': 'VR-4', 'requestorUserIdentifier': 'EMP-9', 'requestor': 'Kim', 'createDate': '2026-12-14T08:00:00Z', 'status': 'Sent'}")));
        main = StartTest.pastInterstitial(StartTest.signIn(app, server, "alice", "alice-pass-1"));
    }

    /**
     * JUnit runs this even after a failed test, so the server is always stopped before the next
     * test's signIn starts another one.
     */
    @After
    public void tearDown() throws Exception {
        StartTest.stop(server);
    }

    /** Hands the activity that the app started on to the open main screen, as its single-top launch does. */
    private void deliverTo(Activity from) throws InterruptedException {
        // Waits for the next intent the given activity started. It asserts that the intent
        // resolves to the main activity's class, then hands it to the existing instance through
        // onNewIntent rather than building a second main activity. An intent aimed anywhere else
        // fails the equality check.
        Intent intent = StartTest.await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(main.getComponentName().getClassName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Delivering to the same instance keeps its fragment container, drawer and toolbar, which
        // later steps inspect.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
    }

    private WebView widgetLoading(String path) throws InterruptedException {
        // Searches the main window for a WebView whose last loaded URL contains the path. It
        // answers null while there is no web view or it loaded another page, so the wait only ends
        // on the right page. The view is returned so that its client can be driven.
        return StartTest.await(() -> {
            WebView web = StartTest.find(main.getWindow().getDecorView(), WebView.class);
            // The URL comes from the shadow's record of loadUrl calls, since the host's WebView
            // renders nothing.
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            return url != null && url.contains(path) ? web : null;
        });
    }

    /** The deep link, from the launcher into the open main screen. */
    private void openLink(String link) throws InterruptedException {
        // A view intent carrying the deep link. The brought-to-front flag is the one the system
        // adds when an existing task is brought forward, so the starter activity receives the link
        // as if the app were already running.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // The starter activity is built directly and its forwarded intent goes to the main screen.
        // The main screen then starts one more intent of its own for the link, which the second
        // deliverTo hands back to it.
        deliverTo(Robolectric.buildActivity(StarterActivity.class, intent).setup().get());
        deliverTo(main);
    }

    @Test
    public void deepLinkOpensItsWidget() throws Exception {
        openLink("orb://TransferV2");
        widgetLoading("/Mobile/TransferV2");
        StartTest.show(main);
    }

    /**
     * Waits until some text in the main window equals the given text exactly, since List.contains
     * compares whole strings.
     */
    private void shows(String text) throws InterruptedException {
        StartTest.await(() -> shows(main, text));
    }

    private Class<?> widgetShown() {
        // Reports which fragment class sits in the main container, so tests can tell which widget
        // replaced which. It throws a NullPointerException if the container is empty.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass();
    }

    /** The native deposit widget, then others from the drawer: each replaces it and its steps. */
    @Test
    public void drawerWidgetsReplaceTheDepositWidget() throws Exception {
        // The deposit widget opened by link shows its disclosure step first.
        openLink("orb://RDCV2");
        shows("Mobile Deposit Disclosure");
        StartTest.show(main);
        // Transfers from the drawer: its page is the widget, with nothing of the deposit widget left
        StartTest.drawerRow(main, "Transfers").performClick();
        // A drawer row starts an intent back to the main screen, which has to be handed in like
        // any other.
        deliverTo(main);
        widgetLoading("/Mobile/TransferV2");
        assertEquals(com.nortaria.mobile.common.webview.WebViewFragment.class, widgetShown());
        // A back stack of zero shows that the deposit widget's steps were dropped rather than kept
        // under the new widget, so back cannot return to them.
        assertEquals(0, ((MainActivity) main).getSupportFragmentManager().getBackStackEntryCount());
        // The page's title, as its script answers the widget's getNavBar, stays
        ((com.nortaria.mobile.common.webview.WebViewFragment) ((MainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).updateToolbar(new com.nortaria.mobile.common.model.ToolbarInfo("Transfers", com.nortaria.mobile.common.model.ToolbarButtonInfo.LeftButton.DRAWER));
        // The toolbar update is called by hand with what the page's script would send, because the
        // web view runs no script. Two seconds of looper time then let any delayed toolbar change
        // run, so the title check shows whether anything overwrote it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartTest.show(main);
        assertEquals("Transfers", main.getTitle().toString());

        // The deposit widget again: its terms accepted, its notice read, the account chooser; back returns to the form
        openLink("orb://RDCV2");
        shows("Mobile Deposit Disclosure");
        // The right toolbar button accepts the disclosure. A notice dialog, found by its tag, then
        // has to be closed with its OK button before the account card appears.
        shadowOf(main).clickMenuItem(R.id.right_button);
        StartTest.await(() -> StartTest.dialog(main, "fragment_notice")).getDialog().findViewById(R.id.ok).performClick();
        View account = StartTest.await(() -> main.findViewById(R.id.deposit_account_card));
        account.performClick();
        StartTest.await(() -> main.findViewById(R.id.account_selection_list));
        // Back from the account chooser. The wait passes only once the chooser list is gone and
        // the account card is found again, which proves that back stepped to the form and did not
        // leave the widget.
        main.onBackPressed();
        StartTest.await(() -> main.findViewById(R.id.account_selection_list) == null ? main.findViewById(R.id.deposit_account_card) : null);
        StartTest.show(main);

        // Accounts from the drawer: alice's accounts
        StartTest.drawerRow(main, "Accounts").performClick();
        deliverTo(main);
        shows("*1001");
        StartTest.show(main);
        // After the accounts list shows the account ending 1001, the container must hold the
        // native account list fragment, not the web view used by the Transfers row.
        assertEquals(com.nortaria.mobile.widgets.accounts.AccountListFragment.class, widgetShown());
    }

    /** Calls a method on a channel of the Flutter screen, as its Dart side does; the answer comes later. */
    private static AtomicReference<Object> ask(Activity flutter, String channel, String method) {
        // The answer is filled asynchronously by the result callback; callers poll its get through
        // await, which keeps waiting while it holds null. notImplemented stores a marker string,
        // so a missing handler ends the wait and fails the comparison instead of waiting forever.
        // The channel name is the fixed prefix plus the given name, and no arguments are ever
        // sent.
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
        // This drawer row starts a separate Flutter activity instead of swapping a fragment in the
        // main container, so the test continues on the started activity.
        StartTest.drawerRow(main, "Deposit a check").performClick();
        Activity flutter = StartTest.next(main);
        StartTest.show(flutter);
        // The assertion expects the Flutter window's only text to be the route that the screen was
        // started with.
        assertEquals(List.of("/task/remoteDeposit/deposit"), StartTest.texts(flutter.getWindow().getDecorView()));

        // The bearer token handed to the Dart side must equal the access token that the OAuth
        // store holds after sign-in.
        assertEquals(new OauthStore(app).getAccessToken().getAccessToken(), StartTest.await(ask(flutter, "token_service", "getBearerToken")::get));
        // Both sides are parsed before the comparison, so key order and whitespace in the returned
        // JSON string don't matter.
        assertEquals(JsonParser.parseString("{\"remote_deposit_uses_afx\": true, \"rdc_memo_enabled\": true}"),
                JsonParser.parseString((String) StartTest.await(ask(flutter, "settings_service", "getWidgetSettings")::get)));
        // The bank's settings, once their load after sign-in has answered
        Object settings = "";
        for (int i = 0; i < 100 && "".equals(settings); i++) {
            settings = StartTest.await(ask(flutter, "settings_service", "getSettings")::get);
        }
        // The answer must equal the bank object in the same stub file the server serves from. The
        // path is relative to the test's working directory.
        assertEquals(JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).getAsJsonObject().get("bank"),
                JsonParser.parseString((String) settings));

        // Asking for the front image makes the plugin start the capture activity for a result; its
        // answer stays null until that result comes back.
        AtomicReference<Object> front = ask(flutter, "capture_misnap", "getFrontImage");
        ShadowActivity.IntentForResult asked = StartTest.await(() -> shadowOf(flutter).getNextStartedActivityForResult());
        // The capture activity is built from the requested intent and fed four bytes as a captured
        // JPEG. Its result code and intent are then passed back to the Flutter activity with
        // receiveResult, matched by the requesting intent.
        MisnapCaptureActivity capture = Robolectric.buildActivity(MisnapCaptureActivity.class, asked.intent).setup().get();
        byte[] jpeg = {-1, -40, -1, -39};
        capture.onJpegCaptured(jpeg);
        shadowOf(flutter).receiveResult(asked.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // The plugin answers with the image as a Base64 string. Decoding it must give back the
        // same four bytes, byte for byte.
        assertArrayEquals(jpeg, Base64.decode((String) StartTest.await(front::get), Base64.DEFAULT));
    }

    @Test
    public void everyDrawerRowBindsAndSettingsOpensTheSettingsList() throws Exception {
        View toolbar = main.findViewById(R.id.toolbar);
        // Right after sign-in, the toolbar's only text is the accounts title.
        assertEquals(List.of("Accounts"), StartTest.texts(toolbar));
        StartTest.drawerRow(main, "Settings").performClick();
        deliverTo(main);
        // Waits first for the settings container and then for its Security row, since list items
        // can bind after the container is attached.
        StartTest.await(() -> main.findViewById(R.id.settings_item_list_container));
        StartTest.await(() -> StartTest.texts(main.getWindow().getDecorView()).contains("Security") ? true : null);
        StartTest.show(main);
        assertEquals(List.of("Settings"), StartTest.texts(toolbar));

        // Accounts again: the list under its own title, whose drawer button opens the drawer
        StartTest.drawerRow(main, "Accounts").performClick();
        deliverTo(main);
        shows("*1001");
        StartTest.show(main);
        assertEquals(List.of("Accounts"), StartTest.texts(toolbar));
        // The toolbar's only image button is taken to be the drawer button; tapping it starts the
        // drawer opening.
        StartTest.tap(StartTest.find(toolbar, android.widget.ImageButton.class));
        // The drawer slides in as frames are drawn, which the host doesn't do: each wait draws one
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        StartTest.await(() -> {
            // computeScroll advances the drawer's slide by one step per poll. The wait ends once
            // the drawer counts as open at the start edge.
            drawer.computeScroll();
            return drawer.isDrawerOpen(android.view.Gravity.START) ? true : null;
        });
    }

    @Test
    public void signOutClearsTheUserAndBobSignsIn() throws Exception {
        // A PIN is enrolled first, so that the later check really shows that the sign-in screen
        // after a chosen sign-out opens no PIN prompt by itself.
        createPin("1357");
        assertTrue(new OauthStore(app).getAccessToken() != null);
        // Waits until the user's full name has been stored in the user_info preferences, so that
        // clearing it later is a real change.
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().containsValue("Alice Archer") ? true : null);
        StartTest.drawerRow(main, "Sign out").findViewById(R.id.footer_sign_out_text).performClick();
        deliverTo(main); // the logout route
        deliverTo(main); // its page
        WebView web = widgetLoading("/Mobile/Logout");
        // The logout page leads back to the sign-in page
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ConfigHelper.getInstance(app).getLoginUrl());

        // The logout page's redirect makes the main screen start the interim sign-in activity.
        Activity signIn = StartTest.next(main);
        assertEquals(InterimAuthenticationActivity.class, signIn.getClass());
        // The forced-logout flag stays false because this sign-out was chosen by the user, and the
        // OAuth store no longer holds an access token.
        assertFalse(app.getDidForceLogout());
        assertNull(new OauthStore(app).getAccessToken());
        // alice's PIN: the sign-in screen opens no prompt by itself
        StartTest.await(() -> StartTest.find(signIn.getWindow().getDecorView(), WebView.class));
        // Once the sign-in web view exists, no further start may be recorded; a PIN prompt
        // launched here would show up as one.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // Polls until every user_info value equals the empty string; the keys may stay, but none
        // of them holds data.
        StartTest.await(() -> app.getSharedPreferences("user_info", 0).getAll().values().stream()
                .allMatch(""::equals) ? true : null);
        // A different user then signs in on the same screen and must land on their own account,
        // ending 2001.
        StartTest.signIn(signIn, server, "bob", "bob-pass-2", "*2001");
    }

    @Test
    public void depositErrorScreenReachesTheBank() throws Exception {
        // A mail and a phone app
        ComponentName contact = new ComponentName(app, "ContactHandler");
        // A made-up exported activity that accepts mailto and tel intents for send-to and dial, so
        // the error screen's buttons resolve to a handler instead of finding none.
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
        // The click is repeated inside the wait until a start is recorded, which covers a button
        // that isn't ready to act on the first click.
        Intent mail = StartTest.await(() -> {
            email.performClick();
            return shadowOf(main).getNextStartedActivity();
        });
        assertEquals("mailto:help@orb.example", mail.getDataString());
        main.findViewById(R.id.call_support_button).performClick();
        // The call button starts a dial intent at once, so its start is read without a wait.
        assertEquals("tel:800-555-0100", shadowOf(main).getNextStartedActivity().getDataString());

    }

    private static Boolean shows(Activity activity, String text) {
        // Answers true or null, never false, which is the form that await's lambdas use here, so
        // the method can be passed straight to a wait.
        return StartTest.texts(activity.getWindow().getDecorView()).contains(text) ? true : null;
    }

    /** Types the PIN on the PIN screen's keypad. */
    private static void type(Activity pinScreen, String pin) throws InterruptedException {
        // Each digit is mapped to the keypad view with the resource name key_pad_button followed
        // by the digit; for example, 7 looks up key_pad_button7. A key is clicked only once it is
        // clickable, since the keypad can disable its keys between entries.
        for (char digit : pin.toCharArray()) {
            View key = pinScreen.findViewById(pinScreen.getResources().getIdentifier("key_pad_button" + digit, "id", pinScreen.getPackageName()));
            StartTest.await(() -> key.isClickable() ? true : null);
            key.performClick();
        }
    }

    /** alice creates the PIN in the offer after sign-in (Create a PIN, the PIN, then again) and is back on the main screen. */
    private void createPin(String pin) throws Exception {
        // Opens the PIN offer directly through the navigator instead of waiting for the app to
        // offer it.
        Navigator.showPinOptIn(main, 0);
        Activity optIn = StartTest.next(main);
        optIn.findViewById(R.id.pin_opt_in_enroll_button).performClick();
        Activity create = StartTest.next(optIn);
        // The same PIN is typed twice: first on the create step, then again after the confirm
        // title appears. Success is awaited before the main screen resumes.
        type(create, pin);
        StartTest.await(() -> shows(create, app.getString(R.string.pin_opt_in_confirm_pin_title)));
        type(create, pin);
        StartTest.await(() -> shows(create, app.getString(R.string.pin_opt_in_confirm_success_title)));
        StartTest.show(create);
        // The offer's screens close and the main screen resumes, which times the session again
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    /** alice idles past the timeout: the sign-in screen and the PIN prompt that it opens, which says why. */
    private Activity[] timeOut() throws Exception {
        // Idles the main looper for exactly the configured timeout, read in milliseconds, so that
        // the timer set when the main screen resumed fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.getResources().getInteger(R.integer.logout_timeout)));
        // The timeout makes the main screen start the sign-in screen, and the sign-in screen
        // starts the PIN prompt by itself.
        Activity signIn = StartTest.next(main);
        Activity prompt = StartTest.next(signIn);
        assertEquals(PinPromptActivity.class, prompt.getClass());
        // The inactivity notice is a dialog fragment found by its tag. Its positive button closes
        // it, so the keypad underneath can be used.
        androidx.fragment.app.DialogFragment notice = StartTest.await(() -> StartTest.dialog(prompt, "LOG_OUT_DIALOG_TAG"));
        StartTest.show(prompt);
        assertTrue(StartTest.texts(notice.getDialog().getWindow().getDecorView()).contains("You were signed out because you were inactive."));
        notice.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        return new Activity[] {signIn, prompt};
    }

    /** The prompt's result handed back to the sign-in screen as it closes: the main screen with alice's account. */
    private static Activity signedIn(Activity signIn, Activity prompt) throws Exception {
        // Waits for the prompt to finish and then passes its result code and data back to the
        // sign-in screen, matched by the prompt's own intent. StartTest.main is then given the
        // account text to expect on the main screen.
        StartTest.await(() -> prompt.isFinishing() ? true : null);
        shadowOf(signIn).receiveResult(prompt.getIntent(), shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
        return StartTest.pastInterstitial(StartTest.main(signIn, "*1001"));
    }

    @Test
    public void sessionTimesOutToThePinOrFingerprintSignIn() throws Exception {
        createPin("1357");
        Activity[] timedOut = timeOut();
        Activity prompt = timedOut[1];
        // A wrong PIN first: the error text must show, and the correct PIN typed afterwards must
        // still sign in.
        type(prompt, "2468");
        StartTest.await(() -> shows(prompt, app.getString(R.string.pin_auth_error_msg)));
        StartTest.show(prompt);
        type(prompt, "1357");
        // main is replaced here, so the second timeout idles on and starts from the new main
        // screen.
        main = signedIn(timedOut[0], prompt);

        // With a fingerprint too, the timeout still offers the PIN, and the sign-in page's fingerprint button signs in
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        // The shadowed biometric manager reports a usable sensor and the stored permission is set
        // to granted; both hold before the second timeout.
        biometrics.setCanAuthenticate(true);
        UserRepository.getInstance(app).biometricPermission(BiometricPermission.GRANTED);
        Activity signIn = timeOut()[0];
        WebView web = StartTest.find(signIn.getWindow().getDecorView(), WebView.class);
        // onPageFinished is called by hand with the login URL, because the host's web view loads
        // nothing. Only after this call does the test expect the fingerprint button to be shown.
        shadowOf(web).getWebViewClient().onPageFinished(web, ConfigHelper.getInstance(app).getLoginUrl());
        StartTest.show(signIn);
        View fingerprint = signIn.findViewById(R.id.auth_action_button);
        assertTrue(fingerprint.isShown());
        fingerprint.performClick();
        // The fingerprint button starts a biometric activity. Once the shadow holds a current
        // prompt, it is authenticated successfully, and that activity's result is handed back
        // exactly as the PIN prompt's was.
        Activity bio = StartTest.next(signIn);
        StartTest.await(ShadowBiometricPrompt::getCurrentPrompt);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        signedIn(signIn, bio);
    }

    /** An account tapped on the list: its transactions with their running balances, a check's details, the Details tab's balances. */
    @Test
    @Config(qualifiers = "h1600dp") // the account's four transactions in view
    public void accountTappedShowsItsTransactionsAndDetails() throws Exception {
        // Taps the account row that shows this balance. The tall screen qualifier keeps all four
        // transaction rows laid out, so the check's row can be found.
        StartTest.tap(StartTest.await(() -> row(main.findViewById(R.id.account_list), "$2,450.12")));
        Activity account = StartTest.next(main);
        View check = StartTest.await(() -> row(account.findViewById(R.id.transaction_list), "Check 1042"));
        StartTest.show(account);
        // The row's texts in view order: the balance after the transaction, the amount, the time
        // and the description.
        assertEquals(List.of("$2,450.12", "$300.00", "2026-12-05T10:00:00", "Check 1042"), StartTest.texts(check));
        StartTest.tap(check);
        Activity details = StartTest.next(account);
        android.widget.ImageView image = StartTest.await(() -> details.findViewById(R.id.transaction_details_check_image));
        StartTest.await(() -> StartTest.texts(details.getWindow().getDecorView()).contains("Dispute this transaction") ? true : null);
        StartTest.show(details);
        assertTrue(StartTest.texts(details.getWindow().getDecorView()).contains("December rent"));
        assertTrue(image.isShown() && image.getDrawable() != null);

        // The Details tab is found by its text. The pager must reach page 1 before the detail list
        // is read, or the list would not be there yet.
        StartTest.tap(row(account.findViewById(R.id.bottom_pager_tabs), "Details"));
        StartTest.await(() -> ((androidx.viewpager.widget.ViewPager) account.findViewById(R.id.bottom_pager)).getCurrentItem() == 1 ? true : null);
        List<String> balances = StartTest.texts(account.findViewById(R.id.detail_list));
        System.out.println("   Details tab: " + balances);
        // Each value follows its label in the list, so it is read at the label's index plus one; a
        // label at index 4 gives the value at index 5.
        assertEquals("$2,450.12", balances.get(balances.indexOf("Current balance") + 1));
    }

    /** A later start as a new process: nobody is signed in, the tokens stay stored, the earlier main screen is gone. */
    private Activity nextStart() throws InterruptedException {
        // Nothing changes at the bank in between.
        return nextStart(() -> { });
    }

    /** The same, with what happens meanwhile at the bank; the launcher opens the snapshot screen. */
    private Activity nextStart(Runnable meanwhile) throws InterruptedException {
        // The main screen no longer hears the session's OAuth errors, as a screen of an ended process
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Starts still recorded on the old main screen are discarded, so later waits cannot pick
        // them up.
        shadowOf(main).clearNextStartedActivities();
        // The authentication state goes back to NONE, as in a new process, while the stored OAuth
        // tokens are left in place.
        app.setAuthenticationState(AuthenticationState.NONE);
        meanwhile.run();
        // The launch is given the snapshot screen's class as the activity it must reach.
        return StartTest.next(StartTest.launch(app), SnapshotActivity.class);
    }

    /** The list's row that shows the text. */
    private static View row(ViewGroup list, String text) {
        // Returns the first direct child whose texts include the given text, or null so that it
        // can serve inside waits. Nested rows below the first level are searched only through
        // their ancestor child.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartTest.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void snapshotTurnedOnShowsTheAccountsAtTheNextStart() throws Exception {
        // The repo reads and writes the stored snapshot settings. An empty account list in the
        // not-configured state is what turning the snapshot on saves.
        SnapshotSettingsRepo snapshot = new SnapshotSettingsRepo();
        // What the snapshot offer saves when alice turns it on
        snapshot.setSnapshotSettings(app, new SnapshotSettings(List.of(), SnapshotEnabledState.EnabledNotConfigured, 0));
        Activity first = nextStart();
        ViewGroup list = first.findViewById(R.id.snapshot_account_recycler_view);
        // Waits for the row labelled Bills; tapping it expands the row to show one of its
        // transactions.
        View checking = StartTest.await(() -> row(list, "Bills"));
        checking.performClick();
        StartTest.await(() -> StartTest.texts(checking).contains("Payroll ACME Corp") ? true : null);
        StartTest.show(first);
        // This first display enabled all three accounts and marked the setup as configured.
        assertEquals(List.of("CHK-1001", "SAV-1002", "CC-1003"), snapshot.getSnapshotSettings(app).getEnabledAccountIds());
        assertEquals(SnapshotEnabledState.EnabledConfigured, snapshot.getSnapshotSettings(app).getSnapshotEnabledState());

        // Savings' box ticked off in the snapshot settings: reopened, it stays off, and the start after that leaves it out
        toggleSavings(false);
        StartTest.await(() -> snapshot.getSnapshotSettings(app).getEnabledAccountIds().size() == 2 ? true : null);
        Activity later = nextStart();
        ViewGroup second = later.findViewById(R.id.snapshot_account_recycler_view);
        StartTest.await(() -> row(second, "Rewards Card"));
        StartTest.show(later);
        // Savings must be missing, checked only after the Rewards Card row has shown, so that the
        // list has bound.
        assertNull(row(second, "Holiday Savings"));
        // Turned back on, and the wait confirms the savings ID has returned to the saved list.
        toggleSavings(true);
        StartTest.await(() -> snapshot.getSnapshotSettings(app).getEnabledAccountIds().contains("SAV-1002") ? true : null);
    }

    /** Opens the snapshot settings, checks that savings' box shows the opposite of the tick, and taps the box. */
    private void toggleSavings(boolean tick) throws InterruptedException {
        // The settings activity is built directly. The box is returned only when its checked state
        // is opposite to the target, so the wait also proves the stored state was loaded into the
        // screen. The activity is finished after the tap.
        Activity settings = Robolectric.buildActivity(SnapshotSettingsActivity.class, new Intent(app, SnapshotSettingsActivity.class)).setup().get();
        android.widget.CheckBox box = StartTest.await(() -> {
            View savings = row(settings.findViewById(R.id.snapshot_settings_account_toggle_container), "Holiday Savings");
            android.widget.CheckBox found = savings == null ? null : savings.findViewById(R.id.account_toggle_checkbox);
            return found != null && found.isChecked() != tick ? found : null;
        });
        StartTest.tap(box);
        settings.finish();
    }

    @Test
    public void snapshotWithARefusedTokenSendsToSignIn() throws Exception {
        // The snapshot is enabled and already configured for the checking account, so the start
        // goes straight to loading it with the stored tokens.
        new SnapshotSettingsRepo().setSnapshotSettings(app, new SnapshotSettings(List.of("CHK-1001"), SnapshotEnabledState.EnabledConfigured, 1));
        // Tokens that the bank no longer knows: alice signed out on its site meanwhile
        Activity snapshot = nextStart(() -> {
            // The logout request goes straight to the server with the stored bearer token,
            // bypassing the app, so the same token is refused on the app's next use. An
            // IOException is rethrown as an AssertionError because a Runnable cannot throw checked
            // exceptions.
            try {
                HttpURLConnection logout = (HttpURLConnection) new URL(server.baseUrl() + "/Mobile/Logout").openConnection();
                logout.setRequestProperty("Authorization", "Bearer " + new OauthStore(app).getAccessToken().getAccessToken());
                assertEquals(200, logout.getResponseCode());
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
        // After the refusal, the snapshot screen starts the interim sign-in activity.
        Intent signIn = StartTest.await(() -> shadowOf(snapshot).getNextStartedActivity());
        assertEquals(InterimAuthenticationActivity.class.getName(), signIn.getComponent().getClassName());
        // The view model's own 401 branch says so; the sign-in screen opened once only
        StartTest.await(() -> ShadowToast.showedToast(app.getString(R.string.oauth_refresh_failure_message)) ? true : null);
        // No second start is recorded, so the sign-in screen was opened only once.
        assertNull(shadowOf(snapshot).getNextStartedActivity());
    }

    /** A digital ID push for the request, as the Airship stand-in delivers it; the notification it posted. */
    private android.app.Notification push(String requestId) {
        // Builds a push payload with an alert, the digitalId type and the request ID, and delivers
        // it through the push manager. It returns the last notification posted, or null when
        // nothing has been posted.
        Bundle bundle = new Bundle();
        bundle.putString(PushMessage.EXTRA_ALERT, "Someone asks you to verify your identity");
        bundle.putString("type", "digitalId");
        bundle.putString("requestId", requestId);
        UAirship.shared().getPushManager().deliverPush(new PushMessage(bundle));
        List<android.app.Notification> posted = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    /** The verification screen that the main screen opened: its bottom sheet once it shows the text. */
    private View sheet(String text) throws InterruptedException {
        // Takes the verification activity started from main and waits until its bottom-sheet
        // dialog fragment, found by tag, shows the text in its view. The view is returned so that
        // its buttons can be clicked.
        Activity verification = StartTest.next(main);
        View sheet = StartTest.await(() -> {
            androidx.fragment.app.DialogFragment f = StartTest.dialog(verification, "digital_id_verification_bottom_sheet_fragment");
            return f != null && StartTest.texts(f.getView()).contains(text) ? f.getView() : null;
        });
        StartTest.show(verification);
        return sheet;
    }

    @Test
    public void digitalIdTurnedOnAnswersThePushedRequests() throws Exception {
        // Frames come as the clock moves: the loading buttons' endless spinner would otherwise move
        // the host's clock on by minutes while a request is out, and the session would time out
        ShadowChoreographer.setPaused(true);
        // The offer after sign-in: Turn on, then Done back to the main screen
        Navigator.showDigitalIdOnboarding(main, null);
        // Opens the digital ID offer directly. Turn on is pressed, then Done once the page reports
        // it on, and the wait for finishing keeps pushes from arriving before the main screen is
        // in front again.
        Activity onboarding = StartTest.next(main);
        View page = onboarding.getWindow().getDecorView();
        StartTest.await(() -> StartTest.texts(page).contains("Turn on") ? true : null);
        onboarding.findViewById(R.id.primary_button).performClick();
        StartTest.await(() -> StartTest.texts(page).contains("Digital ID is on") ? true : null);
        StartTest.show(onboarding);
        onboarding.findViewById(R.id.secondary_button).performClick();
        StartTest.await(() -> onboarding.isFinishing() ? true : null);

        // In the foreground a push opens Dana's request at once; Verify accepts it
        push("VR-1");
        View dana = sheet("Dana from Mobile Banking wants to verify your identity.");
        dana.findViewById(R.id.primary_button).performClick();
        StartTest.await(() -> StartTest.texts(dana).contains("Your identity was verified.") ? true : null);
        // An expired and an unknown request
        push("VR-3");
        sheet(app.getString(R.string.digital_id_time_out_accepted));
        push("VR-404");
        sheet(app.getString(R.string.digital_id_error_wrong_account));

        // In the background it is a notification; tapped, the launcher hands it to the main screen
        app.setIsBackgrounded(true);
        Activity starter = Robolectric.buildActivity(StarterActivity.class, shadowOf(push("VR-4").contentIntent).getSavedIntent()).setup().get();
        deliverTo(starter);
        View kim = sheet("Kim from Mobile Banking wants to verify your identity.");
        // The secondary button declines the request, and the sheet must then say so.
        kim.findViewById(R.id.secondary_button).performClick();
        StartTest.await(() -> StartTest.texts(kim).contains("Declined") ? true : null);

        // The settings: this device enrolled, the requests with their outcomes
        Navigator.showDigitalIdSettings(main);
        Activity settings = StartTest.next(main);
        // Waits until the history includes the fourth request's row, so the list has bound before
        // it is read.
        List<String> history = StartTest.await(() -> {
            List<String> texts = StartTest.texts(settings.getWindow().getDecorView());
            return texts.contains("Request from Kim") ? texts : null;
        });
        StartTest.show(settings);
        assertTrue(settings.<android.widget.CompoundButton>findViewById(R.id.digital_id_settings_enable_switch).isChecked());
        // Each outcome sits two texts after its request's title; a title at index n gives its
        // outcome at n + 2.
        assertEquals("Declined", history.get(history.indexOf("Request from Kim") + 2));
        assertEquals("Verified", history.get(history.indexOf("Request from Dana") + 2));
    }
}
