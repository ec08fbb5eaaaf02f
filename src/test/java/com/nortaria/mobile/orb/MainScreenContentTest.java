/*
 * Runs the main screen against a BankServer whose seed data each test edits before it starts,
 * using StartTest's helpers to serve, sign in, wait and find views. The first test follows both
 * payment alert cards' left buttons to the pages they open, then installs the wallet package and
 * finds its card among the accounts. The second dismisses the accounts interstitial with its
 * secondary button, checks that the server stored a delay, and checks that each widget's
 * interstitial opens only once. Starts are only recorded under Robolectric, so each recorded
 * intent is handed back to the main screen with callActivityOnNewIntent.
 */
package com.nortaria.mobile.orb;

import static com.nortaria.mobile.orb.StartTest.await;
import static com.nortaria.mobile.orb.StartTest.find;
import static com.nortaria.mobile.orb.StartTest.show;
import static com.nortaria.mobile.orb.StartTest.signIn;
import static com.nortaria.mobile.orb.StartTest.texts;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortaria.mobile.common.actionablealerts.view.ActionableAlertCard;
import com.nortaria.mobile.common.androidpay.view.AndroidPayCard;
import com.nortaria.mobile.common.content.view.InterstitialActivity;
import com.nortaria.mobile.common.util.NavigationUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bankserver.BankServer;

/** The main screen's content after alice signs in: the account list's alert cards and the widgets' interstitials. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenContentTest {
    /**
     * Set by each test through StartTest.serve and stopped in tearDown.
     */
    private BankServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        StartTest.stop(server);
    }

    /** Account list alerts: Pay now opens the alert's pay-now page, or Transfers without one; the Android Pay offer has its card. */
    @Test
    @Config(qualifiers = "h1200dp") // both alerts and the accounts below them in view
    public void alertCardButtonsOpenTheirWidgetsAndTheAndroidPayOfferShowsItsCard() throws Exception {
        // A second alert, due on the credit card, whose details name a pay-now page
        server = StartTest.serve(app, data -> data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("activities").add(JsonParser.parseString(
                "{'activityId': {'item': 'A-3'}, 'activityType': 'PaymentDueSoon', 'activityStatus': 'Active',"
                + " 'activityRelatedTo': {'accountIdList': ['CC-1003']}, 'activityAmount': {'value': 40.30, 'currencyCode': 'USD'}}")));
        // The bank's interstitial opens over the accounts first; the cards' starts come after it
        Activity main = StartTest.pastInterstitial(signIn(app, server, "alice", "alice-pass-1"));
        // The first title comes from the seed data and the second from the alert added above.
        String[] titles = {"Payment of $96.40 due soon", "Payment of $40.30 due soon"};
        // Matched by contains, so the Transfers entry only needs the start of its URL.
        String[] pages = {"/Mobile/TransferV2?intentUrl=", server.baseUrl() + "/mobile/sso/MakePayment?accountId=CC-1003"};
        // The intents are collected while clicking and delivered to the main screen afterwards.
        List<Intent> opened = new ArrayList<>();
        for (String title : titles) {
            // Waits for the title's visible text view, which exists only once the list has bound
            // the alert.
            View card = await(() -> findText(main.findViewById(R.id.account_list), title));
            // Walks up from the title to its enclosing ActionableAlertCard, because the button is
            // found from the card.
            while (!(card instanceof ActionableAlertCard)) {
                card = (View) card.getParent();
            }
            card.findViewById(R.id.actionable_alert_button_left).performClick();
            // The click only records a start; its intent is kept for the loop below.
            opened.add(await(() -> shadowOf(main).getNextStartedActivity()));
        }
        for (int i = 0; i < pages.length; i++) {
            // Delivering the intent makes the main screen open the page inside its own window.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, opened.get(i));
            String page = pages[i];
            // Waits for a web view in the main window whose last loaded URL contains the expected
            // page.
            await(() -> {
                WebView web = find(main.getWindow().getDecorView(), WebView.class);
                return web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(page) ? web : null;
            });
        }

        // Once Google's wallet is installed, the accounts offer it on a card of its own, below the alerts
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = AndroidPayCard.GOOGLE_PAY_APP_PACKAGE_NAME;
        // With the wallet package installed, the account list offers the payment card.
        shadowOf(app.getPackageManager()).installPackage(wallet);
        // Reopens the accounts so the list is rebuilt with the package now present.
        openWidget(main, "native://MyAccountsV2");
        // Seeing the second alert again shows the rebuilt list has its alert rows, so the list is
        // used only after that.
        RecyclerView accounts = await(() -> findText(main.findViewById(R.id.account_list), titles[1]) == null ? null
                : (RecyclerView) main.findViewById(R.id.account_list));
        // Scrolls below the two alert cards, where the payment card is expected.
        accounts.scrollToPosition(2);
        View pay = await(() -> find(accounts, AndroidPayCard.class));
        show(main);
        // Putting the card's texts in the failure message shows what was found if the check fails.
        assertTrue(texts(pay).toString(), texts(pay).contains("Add to Google Pay"));
    }

    /** Interstitials of the content: each opens when its widget opens, and once only; Not now is a delay the bank records. */
    @Test
    public void interstitialsOpenOnceWhenTheirWidgetsOpen() throws Exception {
        // The bank's own interstitial of the accounts, and one more for card controls
        server = StartTest.serve(app, data -> {
            // Copies the first content item so the new one keeps its shape. Its path, instance ID
            // and headline are then changed to point it at card controls.
            JsonObject item = data.getAsJsonArray("content").get(0).deepCopy().getAsJsonObject();
            item.addProperty("path", "/mobile/CardNav");
            item.addProperty("instanceId", "i-CardNav");
            item.getAsJsonObject("value").addProperty("headline", "News of CardNav");
            data.getAsJsonArray("content").add(item);
        });
        Activity main = signIn(app, server, "alice", "alice-pass-1");
        // The accounts interstitial opens by itself after sign-in.
        Activity accounts = interstitial(main, "Deposit checks from your phone");
        // The secondary button is Not now.
        accounts.findViewById(R.id.interstitial_secondary_button).performClick();
        // Waits until the interstitial is finishing, so the delay has been sent before the server
        // data is read.
        await(() -> accounts.isFinishing() ? accounts : null);
        // Reads the server's private data by reflection to see what the app posted.
        java.lang.reflect.Field data = BankServer.class.getDeclaredField("data");
        data.setAccessible(true);
        assertTrue(((JsonObject) data.get(server)).getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("contentInteractions").toString().contains("\\\"kind\\\":\\\"delay\\\""));
        openWidget(main, "native://CardNav");
        // Opening card controls brings up its own interstitial.
        interstitial(main, "News of CardNav");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)); // card controls' timed launch of the card app
        // Returns to the accounts, whose interstitial was already handled above.
        openWidget(main, "native://MyAccountsV2");
        await(() -> texts(main.getWindow().getDecorView()).contains("*1001") ? main : null);
        // Lets any timed starts run before the recorded starts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Drains every recorded start. None may be an interstitial, since each one has already
        // been shown once; a start with no component counts as not one.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(InterstitialActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    /** Waits for the interstitial that the main screen opens and shows it with its headline. */
    private static Activity interstitial(Activity main, String headline) throws InterruptedException {
        Activity shown = StartTest.next(main, InterstitialActivity.class);
        await(() -> texts(shown.getWindow().getDecorView()).contains(headline) ? shown : null);
        show(shown);
        return shown;
    }

    /** Opens the widget as the drawer's rows do and hands it to the main screen. */
    private static void openWidget(Activity main, String route) throws InterruptedException {
        // Only records the start; the intent is then handed to the main screen as the drawer
        // would.
        NavigationUtils.getInstance().loadWidget((AppCompatActivity) main, route, null, true);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, await(() -> shadowOf(main).getNextStartedActivity()));
    }

    /** The visible text view that shows the text, or null. */
    private static TextView findText(View view, String text) {
        // A hidden view is skipped with all its children, so text under a GONE or INVISIBLE parent
        // is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters with the CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Searches depth first and returns the first match in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
