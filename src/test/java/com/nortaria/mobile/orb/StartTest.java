/*
 * Drives the app's start under Robolectric against a local BankServer. serve writes the project's
 * bank data, edited per test, to a temporary file, starts a server on it and points ConfigHelper
 * and the reachability property at its address; stop undoes that and clears the per-application
 * singletons. launch builds StarterActivity from the launcher intent, and the signIn overloads
 * chain the disclosure, the web sign-in and the main screen, each step moving on through next,
 * which builds whatever activity the previous one started. Every wait goes through await, which
 * idles the main looper in 50 ms steps because network work finishes on other threads.
 */
package com.nortaria.mobile.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RuntimeEnvironment;

import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.StarterActivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bankserver.BankServer;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.core.OrderServices;
import com.ralrelix.sdk.core.SdkServices;
import com.ralrelix.sdk.places.PlaceEventListener;
import com.ralrelix.sdk.registration.RegistrationState;
import com.ralrelix.sdk.settings.Settings;
import com.urbanairship.UAirship;
import com.urbanairship.location.RegionEvent;

/**
 * The start (README: mvn -B -o test -Dtest=StartTest): the application, StarterActivity's version
 * check and data disclosure, the web sign-in and the main screen, against the bank-server stand-in,
 * printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The per-test server, started by serve and stopped after each test through stop.
     */
    private BankServer server;
    /**
     * Lives for the whole class because the system property must name it before the first test's
     * application starts.
     */
    private static BankServer locationServer;
    private final Application app = RuntimeEnvironment.getApplication();

    /** The location SDK registers as the application starts: its server setting names this machine's stand-in first. */
    @BeforeClass
    public static void pointTheLocationSdkAtTheStandIn() throws IOException {
        // Port 0 asks for any free port; the chosen address comes back through baseUrl.
        locationServer = BankServer.start(0);
        System.setProperty(Settings.SERVER_URL_PROPERTY, locationServer.baseUrl());
    }

    @AfterClass
    public static void stopTheLocationStandIn() {
        locationServer.stop();
        // Clearing the property keeps this address from reaching later test classes run in the
        // same JVM.
        System.clearProperty(Settings.SERVER_URL_PROPERTY);
    }

    /**
     * Keeps the started server in the field so tearDown can stop it.
     */
    private void serve(Consumer<JsonObject> edit) throws IOException {
        server = serve(app, edit);
    }

    /** Starts the server on the project's data, changed by the edit, and points the app at it. */
    static BankServer serve(Application app, Consumer<JsonObject> edit) throws IOException {
        // The path is relative to the working directory, so tests must run from the module root;
        // each call parses its own copy, and the edit never touches the file.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).getAsJsonObject();
        edit.accept(data);
        // The edited data goes to a fresh temporary file, so every test's server reads its own
        // data.
        Path file = Files.createTempFile("bank-data", ".json");
        Files.writeString(file, data.toString());
        BankServer server = BankServer.start(0, file);
        // The app reads its base URL from ConfigHelper, so this must happen before launch; the
        // reachability property gets the same address with a trailing slash.
        ConfigHelper.getInstance(app).setBaseUrl(server.baseUrl());
        System.setProperty("orb.reachability.url", server.baseUrl() + "/");
        // Granted on the application's shadow, so code that checks fine location finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return server;
    }

    /** Starts the app as its launcher does. */
    static Activity launch(Application app) {
        // The launcher intent comes from the package manager, so the starter gets the action and
        // categories the manifest declares; setup takes it through its lifecycle to resumed and
        // visible.
        return Robolectric.buildActivity(StarterActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        stop(server);
    }

    /** Undoes serve: stops the server, clears its address and forgets the application. */
    static void stop(BankServer server) throws Exception {
        server.stop();
        System.clearProperty("orb.reachability.url");
        // Must follow the server's stop, or the next test's application would find this one's
        // components and singletons.
        forgetApplication();
    }

    /**
     * One application a process on a device; here each test has its own: the next test's
     * application registers its own graph, DSB singletons and view model factory.
     */
    public static void forgetApplication() throws Exception {
        // Drops the components registered by the previous application.
        com.nortaria.android.app.scopes.ComponentHolder.INSTANCE.getComponents().clear();
        net.teldalix.dsb.DsbTestSupport.resetSingletons();
        // AndroidViewModelFactory keeps a static instance tied to the application it was first
        // built with; nulling sInstance through reflection lets the next test's application build
        // its own.
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void startSignsAliceInToTheMainScreen() throws Exception {
        // An empty edit serves the project's data unchanged.
        serve(data -> { });
        // The four-argument signIn expects the main screen to show the account *1001 for this
        // user.
        Activity main = signIn(app, server, "alice", "alice-pass-1");
        assertEquals(MainActivity.class, main.getClass());
        System.out.println("   navigation list: " + texts(main.findViewById(R.id.recycler_view)));
    }

    /** The start registers the location SDK with the stand-in and, past the launch, passes the SDK's place events to Airship. */
    @Test
    public void startRegistersTheLocationSdkAndPassesItsPlaceEventsToAirship() throws Exception {
        serve(data -> { });
        Activity starter = launch(app);
        // Accepting the disclosure lets the starter go on; next builds the screen it starts, on
        // which this test does not sign in.
        await(() -> dialog(starter, "Launch_Disclosure")).getDialog().findViewById(R.id.dialog_positive_button).performClick();
        next(starter);
        // Registration finishes asynchronously, so the tracker's state is polled until
        // isRegistered.
        RegistrationState registration = SdkServices.getInstance().registrationTracker.registrationState;
        await(() -> registration.isRegistered() ? registration : null);

        // Every pickup listener the SDK holds receives an enter event for branch-1.
        for (PlaceEventListener monitor : OrderServices.getInstance().getPickupMonitor().placeMonitor.pickupListeners) {
            monitor.onPlaceEnter(new InternalPlaceEvent(new InternalPlace("branch-1")));
        }
        // One enter must become exactly one region event; joining id, source and boundary into one
        // string shows all three on a mismatch.
        List<RegionEvent> events = UAirship.shared().getAnalytics().getRegionEvents();
        assertEquals(1, events.size());
        assertEquals("branch-1 Gimbal " + RegionEvent.BOUNDARY_EVENT_ENTER,
                events.get(0).getRegionId() + " " + events.get(0).getSource() + " " + events.get(0).getBoundaryEvent());
    }

    /** The start to the main screen: the launcher, the disclosure, the web sign-in; each screen printed. */
    static Activity signIn(Application app, BankServer server, String user, String password) throws Exception {
        // Delegates with a freshly launched starter.
        return signIn(app, launch(app), server, user, password);
    }

    /** The start from the launched starter on. */
    static Activity signIn(Application app, Activity starter, BankServer server, String user, String password) throws Exception {
        // The disclosure comes only after the starter's version check passes; a failed check shows
        // another dialog instead, as StarterDialogsTest shows.
        DialogFragment disclosure = await(() -> dialog(starter, "Launch_Disclosure"));
        // Prints the starter while the disclosure is still on it.
        show(starter);
        disclosure.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        // *1001 is the account the main screen must show for the default user.
        return signIn(next(starter), server, user, password, "*1001");
    }

    /** The web sign-in on the sign-in screen, to the main screen that shows the user's account. */
    static Activity signIn(Activity signIn, BankServer server, String user, String password, String account) throws Exception {
        show(signIn);
        // Searched by type through the whole decor view, waiting until a WebView is attached.
        WebView web = await(() -> find(signIn.getWindow().getDecorView(), WebView.class));
        // The HTTP side of the web sign-in runs directly against the server because Robolectric's
        // WebView loads no pages; the result is the authorize page's body.
        String grant = signInOnTheWeb(server, user, password);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String authorize = ConfigHelper.getInstance(signIn).getOauthUrl();
        // Reporting the authorize URL as finished makes the client evaluate its script on the
        // page; the shadow records that script's callback.
        client.onPageFinished(web, authorize);
        // Answering that callback with the page text, quoted as a JSON string, hands the grant to
        // the app as if the script had read it from the page.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(quoted(grant));
        return main(signIn, account);
    }

    /** The main screen that the sign-in screen opens, once it shows the user's account. */
    static Activity main(Activity signIn, String account) throws Exception {
        // The sign-in screen starts the main screen once it has the grant.
        Activity main = next(signIn);
        View list = main.findViewById(R.id.recycler_view);
        // Accounts in the navigation list marks the signed-in data as loaded.
        await(() -> texts(list).contains("Accounts") ? list : null);
        // The landing widget comes back to the main screen as a route, as the single-top launch hands it on
        Intent landing = await(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            // Intents that name a component are screen starts and are skipped; the first one
            // without a component is the landing route.
            while (started != null && started.getComponent() != null) {
                started = shadowOf(main).getNextStartedActivity(); // the sign-in offers
            }
            return started;
        });
        // Robolectric records the start instead of delivering it, so the test hands the route to
        // main's onNewIntent itself.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, landing);
        // The account number showing anywhere on screen marks the landing as done.
        await(() -> texts(main.getWindow().getDecorView()).contains(account) ? main : null);
        show(main);
        return main;
    }

    /** The web sign-in form's post and the authorize page it leads to, as the WebView would load them. */
    private static String signInOnTheWeb(BankServer server, String user, String password) throws IOException {
        HttpURLConnection login = (HttpURLConnection) new URL(server.baseUrl() + "/Mobile/Login").openConnection();
        // Redirects are not followed, so the login response's cookie and Location header can be
        // read directly.
        login.setInstanceFollowRedirects(false);
        // With output enabled, writing the body makes the request a POST.
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Values go into the body as given, so they must contain no characters that need form
        // encoding.
        login.getOutputStream().write(("client_id=orb-android&username=" + user + "&password=" + password)
                .getBytes(StandardCharsets.UTF_8));
        // Reading the header sends the request; only the cookie's name=value pair before the first
        // semicolon is kept.
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        // Location is taken as a path on the same server and requested with the session cookie;
        // its body is the grant.
        HttpURLConnection authorize = (HttpURLConnection) new URL(server.baseUrl() + login.getHeaderField("Location")).openConnection();
        authorize.setRequestProperty("Cookie", cookie);
        return new String(authorize.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The page text as the WebView's script answers it: a JSON string. */
    private static String quoted(String text) {
        // Backslashes are escaped before quotes so the added escapes are not doubled; e.g. a"b
        // becomes "a\"b".
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** Waits for the activity's next started activity and creates it. */
    static Activity next(Activity from) throws InterruptedException {
        Intent intent;
        try {
            intent = await(() -> shadowOf(from).getNextStartedActivity());
        } catch (AssertionError e) {
            show(from);
            throw e;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an assertion so callers need not declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Waits for the activity's start of the screen of that type; the host gives the latest start first, and those made after it are dropped. */
    static Intent started(Activity from, Class<? extends Activity> type) throws InterruptedException {
        return await(() -> {
            // Each poll drains the recorded starts until one names the class; the ones skipped,
            // implicit or of other screens, are gone for later callers.
            for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
    }

    /** Waits for the activity's start of the screen of that type and creates it. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /**
     * The main screen once the bank's interstitial (the stand-in's content) has opened over it, as it does
     * after each sign-in; it, the landing widget and the sign-in offers are left aside.
     */
    static Activity pastInterstitial(Activity main) throws InterruptedException {
        // The matching intent itself is discarded; only waiting for it matters.
        started(main, com.nortaria.mobile.common.content.view.InterstitialActivity.class);
        // Clearing the rest drops the landing route and the offers, so a later next or started on
        // main sees only new starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Runs the main looper until the value shows (network and IO work run on their own threads). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // 300 rounds each advance the looper clock 50 ms and sleep 50 ms of real time, so a wait
        // fails after about 15 seconds of each.
        for (int i = 0; i < 300; i++) {
            // idleFor also runs tasks posted with delays up to 50 ms ahead, so the app's timers
            // move on with the wait.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T v = value.get();
            if (v != null) {
                return v;
            }
            // The real sleep gives background threads time to post their results to the main
            // looper.
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The drawer's row that shows the text, once the navigation has it, with the whole list laid out (links and footer too). */
    public static View drawerRow(Activity main, String text) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        return await(() -> {
            // Measured at the window width with unbounded height so every adapter item gets a
            // child view, not only those a screen would fit.
            list.measure(View.MeasureSpec.makeMeasureSpec(main.getWindow().getDecorView().getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            // One child per item is required; otherwise a row could be missing from the search.
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    System.out.println("   drawer: " + texts(list));
                    return list.getChildAt(i);
                }
            }
            return null;
        });
    }

    /** A finger's tap on the middle of the view as the screen lays it out: the window hands it to whichever view takes it there. */
    public static void tap(View view) {
        // Fails early on views that are hidden or not laid out, since a touch at their middle
        // would land elsewhere.
        assertTrue("not on the screen", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        // Down and up carry the same time, so the pair reads as a tap and not a long press.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The view's centre in window coordinates, which is what the root view expects.
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            // Recycled after dispatch because obtain takes events from a pool.
            event.recycle();
        }
        // Runs the click that the view posts to the main looper on the up event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment only once its dialog exists, so await keeps waiting while it is
     * created; null for a missing tag or a fragment that is not a dialog.
     */
    static DialogFragment dialog(Activity activity, String tag) {
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null ? (DialogFragment) f : null;
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Texts of visible text views in depth-first order, empty texts left out.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view skips its whole subtree, so texts inside a hidden container never
        // appear.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints the screen: the activity, its title, its visible texts and those of its dialogs. */
    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        for (Fragment f : fm.getFragments()) {
            // Dialog texts live in the dialog's own window, not the activity's, so each shown
            // dialog is printed apart.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                System.out.println("   dialog " + f.getTag() + ": " + texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
    }
}
