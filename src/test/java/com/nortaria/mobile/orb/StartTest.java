package com.nortaria.mobile.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RuntimeEnvironment;

import com.nortaria.mobile.common.actionablealerts.view.ActionableAlertCard;
import com.nortaria.mobile.common.androidpay.view.AndroidPayCard;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.content.view.InterstitialActivity;
import com.nortaria.mobile.common.util.NavigationUtils;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bankserver.BankServer;

/**
 * The start (README: mvn -B -o test -Dtest=StartTest): the application, StarterActivity's version
 * check and data disclosure, the web sign-in and the main screen, against the bank-server stand-in,
 * printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BankServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    private void serve(Consumer<JsonObject> edit) throws IOException {
        server = serve(app, edit);
    }

    /** Starts the server on the project's data, changed by the edit, and points the app at it. */
    static BankServer serve(Application app, Consumer<JsonObject> edit) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/bankserver/bank-data.json"))).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("bank-data", ".json");
        Files.writeString(file, data.toString());
        BankServer server = BankServer.start(0, file);
        ConfigHelper.getInstance(app).setBaseUrl(server.baseUrl());
        System.setProperty("orb.reachability.url", server.baseUrl() + "/");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return server;
    }

    /** Starts the app as its launcher does. */
    static Activity launch(Application app) {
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
        forgetApplication();
    }

    /**
     * One application a process on a device; here each test has its own: the next test's
     * application registers its own graph, DSB singletons and view model factory.
     */
    static void forgetApplication() throws Exception {
        com.nortaria.android.app.scopes.ComponentHolder.INSTANCE.getComponents().clear();
        net.teldalix.dsb.DsbTestSupport.resetSingletons();
        java.lang.reflect.Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @Test
    public void startSignsAliceInToTheMainScreen() throws Exception {
        serve(data -> { });
        Activity main = signIn(app, server, "alice", "alice-pass-1");
        assertEquals(MainActivity.class, main.getClass());
        System.out.println("   navigation list: " + texts(main.findViewById(R.id.recycler_view)));
    }

    /** Account list alerts: Pay now opens the alert's pay-now page, or Transfers without one; the Android Pay offer has its card. */
    @Test
    @Config(qualifiers = "h1200dp") // both alerts and the accounts below them in view
    public void alertCardButtonsOpenTheirWidgetsAndTheAndroidPayOfferShowsItsCard() throws Exception {
        // A second alert, due on the credit card, whose details name a pay-now page
        serve(data -> data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("activities").add(JsonParser.parseString(
                "{'activityId': {'item': 'A-3'}, 'activityType': 'PaymentDueSoon', 'activityStatus': 'Active',"
                + " 'activityRelatedTo': {'accountIdList': ['CC-1003']}, 'activityAmount': {'value': 40.30, 'currencyCode': 'USD'}}")));
        Activity main = signIn(app, server, "alice", "alice-pass-1");
        shadowOf(main).clearNextStartedActivities();
        String[] titles = {"Payment of $96.40 due soon", "Payment of $40.30 due soon"};
        String[] pages = {"/Mobile/TransferV2?intentUrl=", server.baseUrl() + "/mobile/sso/MakePayment?accountId=CC-1003"};
        List<Intent> opened = new ArrayList<>();
        for (String title : titles) {
            View card = await(() -> findText(main.findViewById(R.id.account_list), title));
            while (!(card instanceof ActionableAlertCard)) {
                card = (View) card.getParent();
            }
            card.findViewById(R.id.actionable_alert_button_left).performClick();
            opened.add(await(() -> shadowOf(main).getNextStartedActivity()));
        }
        for (int i = 0; i < pages.length; i++) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, opened.get(i));
            String page = pages[i];
            await(() -> {
                WebView web = find(main.getWindow().getDecorView(), WebView.class);
                return web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(page) ? web : null;
            });
        }

        // Once Google's wallet is installed, the accounts offer it on a card of its own, below the alerts
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = AndroidPayCard.GOOGLE_PAY_APP_PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(wallet);
        openWidget(main, "native://MyAccountsV2");
        RecyclerView accounts = await(() -> findText(main.findViewById(R.id.account_list), titles[1]) == null ? null
                : (RecyclerView) main.findViewById(R.id.account_list));
        accounts.scrollToPosition(2);
        View pay = await(() -> find(accounts, AndroidPayCard.class));
        show(main);
        assertTrue(texts(pay).toString(), texts(pay).contains("Add to Google Pay"));
    }

    /** Interstitials of the content: each opens when its widget opens, and once only. */
    @Test
    public void interstitialsOpenOnceWhenTheirWidgetsOpen() throws Exception {
        serve(data -> {
            JsonArray content = data.getAsJsonArray("content");
            for (String widget : new String[] {"MyAccountsV2", "CardNav"}) {
                JsonObject item = content.get(0).deepCopy().getAsJsonObject();
                item.addProperty("path", "/mobile/" + widget);
                item.addProperty("contentUid", "c-" + widget);
                item.addProperty("instanceId", "i-" + widget);
                item.getAsJsonObject("value").addProperty("headline", "News of " + widget);
                content.add(item);
            }
        });
        Activity main = signIn(app, server, "alice", "alice-pass-1");
        interstitial(main, "News of MyAccountsV2");
        openWidget(main, "native://CardNav");
        interstitial(main, "News of CardNav");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // card controls' timed launch of the card app
        openWidget(main, "native://MyAccountsV2");
        await(() -> texts(main.getWindow().getDecorView()).contains("*1001") ? main : null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(InterstitialActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    /** Waits for the interstitial that the main screen opens and shows it with its headline. */
    private static void interstitial(Activity main, String headline) throws InterruptedException {
        Intent intent = await(() -> {
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && InterstitialActivity.class.getName().equals(started.getComponent().getClassName())) {
                    return started;
                }
            }
            return null;
        });
        Activity shown = Robolectric.buildActivity(InterstitialActivity.class, intent).setup().get();
        await(() -> texts(shown.getWindow().getDecorView()).contains(headline) ? shown : null);
        show(shown);
    }

    /** Opens the widget as the drawer's rows do and hands it to the main screen. */
    private static void openWidget(Activity main, String route) throws InterruptedException {
        NavigationUtils.getInstance().loadWidget((AppCompatActivity) main, route, null, true);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, await(() -> shadowOf(main).getNextStartedActivity()));
    }

    /** The visible text view that shows the text, or null. */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The start to the main screen: the launcher, the disclosure, the web sign-in; each screen printed. */
    static Activity signIn(Application app, BankServer server, String user, String password) throws Exception {
        Activity starter = launch(app);
        DialogFragment disclosure = await(() -> dialog(starter, "Launch_Disclosure"));
        show(starter);
        disclosure.getDialog().findViewById(R.id.dialog_positive_button).performClick();

        Activity signIn = next(starter);
        show(signIn);
        WebView web = await(() -> find(signIn.getWindow().getDecorView(), WebView.class));
        String grant = signInOnTheWeb(server, user, password);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String authorize = ConfigHelper.getInstance(app).getOauthUrl();
        client.onPageFinished(web, authorize);
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(quoted(grant));

        Activity main = next(signIn);
        View list = main.findViewById(R.id.recycler_view);
        await(() -> texts(list).contains("Accounts") ? list : null);
        // The landing widget comes back to the main screen as a route, as the single-top launch hands it on
        Intent landing = await(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            while (started != null && started.getComponent() != null) {
                started = shadowOf(main).getNextStartedActivity(); // the sign-in offers
            }
            return started;
        });
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, landing);
        await(() -> texts(main.getWindow().getDecorView()).contains("*1001") ? main : null);
        show(main);
        return main;
    }

    /** The web sign-in form's post and the authorize page it leads to, as the WebView would load them. */
    private static String signInOnTheWeb(BankServer server, String user, String password) throws IOException {
        HttpURLConnection login = (HttpURLConnection) new URL(server.baseUrl() + "/Mobile/Login").openConnection();
        login.setInstanceFollowRedirects(false);
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        login.getOutputStream().write(("client_id=orb-android&username=" + user + "&password=" + password)
                .getBytes(StandardCharsets.UTF_8));
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection authorize = (HttpURLConnection) new URL(server.baseUrl() + login.getHeaderField("Location")).openConnection();
        authorize.setRequestProperty("Cookie", cookie);
        return new String(authorize.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The page text as the WebView's script answers it: a JSON string. */
    private static String quoted(String text) {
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
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the value shows (network and IO work run on their own threads). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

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

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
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
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                System.out.println("   dialog " + f.getTag() + ": " + texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
    }
}
