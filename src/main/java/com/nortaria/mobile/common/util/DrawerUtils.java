/*
 * Sets up an activity's navigation drawer and keeps the most recently fetched Navigation in a
 * static field, so that static lookups elsewhere can answer questions about menu items, routes and
 * the signed-in user. The constructor injects dependencies, wires the DrawerLayout, toggle and
 * RecyclerView with a placeholder adapter, and locks the drawer closed. refreshDrawerContent
 * fetches navigation asynchronously and hands it to setDrawerContent. setDrawerContent filters and
 * augments the data in place, unlocks the drawer and installs the real adapter once user info
 * arrives. The static fields are shared by every instance and stay set until clearNavData or the
 * next load replaces them.
 */
package com.nortaria.mobile.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.auth.AuthenticationState;
import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.android.navigation.two.RouteService;
import com.nortaria.android.usecase.navigation.GetNavigationUseCase;
import com.nortaria.android.user.data.GetUserInfoUseCase;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.user.data.model.UserInfo;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.android.widget.WidgetInfoKt;
import com.nortaria.api.DataResult;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.data.DrawerMenuItem;
import com.nortaria.api.data.Navigation;
import com.nortaria.api.data.RdcVersion;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.listeners.OnToolbarInteractionListener;
import com.nortaria.mobile.common.listeners.OnWidgetFragmentInteractionListener;
import com.nortaria.mobile.common.ui.DrawerAdapter;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.dsb.DSBTools;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DrawerUtils {


    public static final String TRANSFER_ROUTE = "transfer";
    public static final String BILLPAY_ROUTE = "billpay";
    public static final String ACCOUNTS_ROUTE = "MyAccountsV2";
    /**
     * Widget name that setDrawerContent removes from the navigation data when the injected
     * supported-widget set includes it.
     */
    private static final String CARDLESS_CASH = "CardlessCash";

    private final UserRepository mUserRepository;

    /**
     * The injected fields are filled only when the constructor finds a MainApplication; otherwise
     * they stay null.
     */
    @Inject
    GetNavigationUseCase getNavigationUseCase;
    @Inject
    GetUserInfoUseCase getUserInfoUseCase;
    @Inject
    RemoteDepositSettingsRepo remoteDepositSettingsRepo;

    @Inject
    Set<WidgetInfo> supportedWidgets;

    @Inject
    Set<Route<?>> routes;

    @Inject
    ForegroundActivityTracker activityTracker;

    @Inject
    AppSettingsRepository mAppSettingsRepository;

    private RouteService mRouteService;

    /**
     * Starts as RDC_NONE and is overwritten asynchronously once remote deposit settings load, so
     * code that reads it right after a refresh may still see the previous value.
     */
    public static RdcVersion sRdcVersion = RdcVersion.RDC_NONE;

    private MainApplication mApplication;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Held weakly so that this helper does not keep a finished activity alive; getActivity turns a
     * cleared reference into null.
     */
    private WeakReference<AppCompatActivity> mActivityWeakRef;

    RecyclerView mDrawerRecyclerView;
    private GestureDetector mDrawerGestureDetector;

    /**
     * Stays 0, the int default, until setMembershipLevelColor runs; after that it is either a
     * configured color or Color.WHITE.
     */
    private static int sMembershipLevelColor;
    /**
     * Shared cache read by all the static helpers; null before the first successful load and after
     * clearNavData.
     */
    private static Navigation sNavigation;

    /**
     * Resets only the navigation cache; sRdcVersion and the membership color keep their last
     * values.
     */
    public static void clearNavData() {
        sNavigation = null;
    }



    /**
     * On failure, shows the failure using the drawer list's context. On success, the result is
     * stored in sNavigation before setDrawerContent runs, because setDrawerContent logs through
     * sNavigation rather than its argument. The sticky event then carries the same object that
     * setDrawerContent has already cleaned in place.
     */
    public void refreshDrawerContent() {
        getNavigationUseCase.async(result -> {
            if (result.isFailure()) {
                Navigator.showFailure(mDrawerRecyclerView.getContext());

            } else if (result.isSuccess()) {
                sNavigation = ((DataResult.Success<Navigation>) result).getData();
                setDrawerContent(sNavigation);
                // Sticky, so subscribers that register later still receive the latest navigation.
                EventBus.getDefault().postSticky(new NavigationRefreshed(sNavigation));
                // Works because the constructor always installs a placeholder adapter; the real
                // adapter replaces it later, once user info arrives.
                mDrawerRecyclerView.getAdapter().notifyDataSetChanged();

                getUserInfoUseCase.async(userInfoResult -> {
                    // TODO: handle error
                });

                // After loading navigation data, if there's an RDC widget in it,
                // load the remote deposit settings to infer the RDC version.
                if (sNavigation.hasRDCWidget()) {
                    // When the settings fail to load, the version is still inferred, from the
                    // navigation data alone with null settings.
                    remoteDepositSettingsRepo.loadSettingsAsync(rdSettings -> {
                        if (rdSettings.isSuccess()) {
                            sRdcVersion = RdcVersion.inferFromNavigation(sNavigation, rdSettings.getDataOrNull());
                        } else {
                            sRdcVersion = RdcVersion.inferFromNavigation(sNavigation, null);
                        }
                    });
                }
            }
        });
    }

    /**
     * Inner class, so each event also holds a reference to the DrawerUtils that posted it.
     */
    public class NavigationRefreshed {
        public Navigation navigationData;

        NavigationRefreshed(Navigation data) {
            navigationData = data;
        }
    }

    public RouteService getRouteService() {
        return mRouteService;
    }

    /**
     * Sets the Crashlytics user only when a non-empty identifier is present; RuntimeExceptions are
     * logged and swallowed so that the rest of setDrawerContent still runs.
     */
    private static void setCrashlyticsUser(Navigation navigation) {
        // Crashlytics user tracking - parse customer identifier from navigation data.
        try {
            if (navigation == null || navigation.getUser() == null || TextUtils.isEmpty(navigation.getUser().userIdentifier)) {
                Timber.w("Unable to parse user identifier from navigation data.");
            } else {
                Timber.d("User Identifier: %s", navigation.getUser().userIdentifier);
                FirebaseCrashlytics.getInstance().setUserId(navigation.getUser().userIdentifier);
            }
        } catch (RuntimeException e) {
            Timber.e(e);
        }
    }

    /**
     * Injection must happen before the RouteService is built and before the user-info call, since
     * both use injected fields. The activity layout must contain views with the ids recycler_view
     * and drawer_layout.
     */
    public DrawerUtils(final AppCompatActivity activity, Toolbar toolbar) {
        mActivityWeakRef = new WeakReference<>(activity);
        if (activity.getApplication() instanceof MainApplication) {
            mApplication = ((MainApplication) activity.getApplication());
        }
        if (activity.getApplication() instanceof MainApplication) {
            MainApplication application = (MainApplication) activity.getApplication();
            application.getComponent().inject(this);
        }

        mDrawerRecyclerView = activity.findViewById(R.id.recycler_view);
        if (activity.getResources().getBoolean(R.bool.has_toolbar_background_image)) {
            mDrawerRecyclerView.setBackgroundResource(R.drawable.logo_nav_background);
        }
        mDrawerRecyclerView.setNestedScrollingEnabled(true);
        if (null != mDrawerRecyclerView) {
            mDrawerRecyclerView.setHasFixedSize(true);
            mDrawerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Placeholder adapter with every argument null, so the list has an adapter before any
            // navigation data exists.
            mDrawerRecyclerView.setAdapter(new DrawerAdapter(null, null, null, null,null, null));
        }

        mDrawerLayout = activity.findViewById(R.id.drawer_layout);
        // Links the toolbar's hamburger icon to the drawer and supplies the accessibility strings
        // for its open and closed states.
        mDrawerToggle = new ActionBarDrawerToggle(activity, mDrawerLayout, toolbar, R.string.accessibility_drawer_open, R.string.accessibility_drawer_closed);
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        // Called when the drawer indicator is disabled; the click is forwarded to the activity
        // only if it implements OnToolbarInteractionListener.
        mDrawerToggle.setToolbarNavigationClickListener(view -> {
            if (getToolbarListener() != null) {
                getToolbarListener().onLeftToolbarButtonClick();
            }
        });

        // The drawer stays locked closed until setDrawerContent calls showDrawerButton.
        hideDrawerButton();

        // Setup the routing
        mRouteService = new RouteService(activityTracker, routes, activity);

        // When an earlier instance already loaded navigation, the cached data is reused without a
        // refetch; the adapter is still built only after user info returns.
        if (sNavigation != null) {
            getUserInfoUseCase.async(result -> {
                if (result.isSuccess()) {
                    UserInfo user = result.getDataOrNull();
                    DrawerAdapter adapter = new DrawerAdapter(activity, mDrawerLayout, sNavigation, user, supportedWidgets, mRouteService);
                    mDrawerRecyclerView.setAdapter(adapter);
                } else {
                    AppCompatActivity act = getActivity();
                    if (act instanceof MainActivity) {
                        ((MainActivity)act).showOauthError(R.string.oauth_refresh_error_message);
                    }
                }
            });
        }
        mUserRepository = UserRepository.getInstance(activity);
    }

    private OnWidgetFragmentInteractionListener getListener() {
        Activity listener = getActivity();
        if (listener instanceof OnWidgetFragmentInteractionListener) {
            return (OnWidgetFragmentInteractionListener) listener;
        }
        return null;
    }

    /**
     * Null when the activity has been collected or does not implement the listener.
     */
    private OnToolbarInteractionListener getToolbarListener() {
        Activity listener = getActivity();
        if (listener instanceof OnToolbarInteractionListener) {
            return (OnToolbarInteractionListener) listener;
        }
        return null;
    }

    private AppCompatActivity getActivity() {
        return (mActivityWeakRef != null && mActivityWeakRef.get() != null ? mActivityWeakRef.get() : null);
    }

    /**
     * Unlocks only when the application is fully authenticated; in any other state the call
     * changes nothing.
     */
    public void showDrawerButton() {
        if (mApplication != null && mApplication.getAuthenticationState() == AuthenticationState.FULL) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            mDrawerToggle.setDrawerIndicatorEnabled(true);
            mDrawerToggle.syncState();
        }
    }

    /**
     * Locks the drawer closed and hides the indicator, so the toolbar button falls back to the
     * navigation click listener.
     */
    public void hideDrawerButton() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.syncState();
    }

    /**
     * Mutates data in place. It filters the three item lists, drops duplicate RDC entries, adds
     * either desktop settings (tablet) or native settings, and then conditionally adds the message
     * center and removes CARDLESS_CASH. Only after that does it unlock the drawer and compute the
     * membership color.
     */
    private void setDrawerContent(final Navigation data) {
        setCrashlyticsUser(data);

        cleanNavigationData(data);

        if (data != null) {
            data.removeDuplicateRdcEntries();
            if (ConfigHelper.getInstance(mApplication.getApplicationContext()).isTablet()) {
                data.forceDesktopSettings(mActivityWeakRef.get());
            } else {
                data.addNativeSettings();
            }
            if (mAppSettingsRepository.useApptentiveMessageCenter()) {
                data.addMessageCenter();
            }
            if (WidgetInfoKt.includes(supportedWidgets, CARDLESS_CASH)) {
                data.removeWidget(CARDLESS_CASH);
            }
            showDrawerButton();
            setMembershipLevelColor();
            // Reads sNavigation, not data, so callers must already have stored the data there, as
            // refreshDrawerContent does.
            Timber.d(sNavigation.toLoggableString());
        }
        sNavigation = data;
        // The adapter is swapped only once user info arrives. If that lookup fails, the OAuth
        // error is shown only while the app counts as fully authenticated.
        getUserInfoUseCase.async(result -> {
            if (result.isSuccess()) {
                UserInfo user = result.getDataOrNull();
                // Invoke setAdapter only after getting the user data.
                mDrawerRecyclerView.setAdapter(new DrawerAdapter(getActivity(), mDrawerLayout, data, user, supportedWidgets, mRouteService));
                DSBTools.postLoginData(getActivity().getApplicationContext(), user);
            } else {
                if (((MainApplication) getActivity().getApplication()).getAuthenticationState() == AuthenticationState.FULL ) {
                    AppCompatActivity act = getActivity();
                    if (act instanceof MainActivity) {
                        ((MainActivity)act).showOauthError(R.string.oauth_refresh_error_message);
                    }
                }
            }
        });


    }

    /**
     * The color is chosen only when relationship codes are enabled and the level is above 1, not
     * 6, and a valid index into the colors array. For example, level 3 with five colors gives
     * colors[3], while level 1, level 6 or level 5 with five colors all give Color.WHITE.
     */
    private void setMembershipLevelColor() {
        // setting the membership level color
        int[] colors = getActivity().getResources().getIntArray(R.array.membership_background_colors);
        sMembershipLevelColor =
                (ConfigHelper.getInstance(getActivity()).getRelationshipCodeEnabled() &&
                        getMembershipLevel() > 1 &&
                        getMembershipLevel() != 6 &&
                        getMembershipLevel() < colors.length &&
                        colors.length > 0) ?
                        colors[getMembershipLevel()] : Color.WHITE;
    }

    /**
     * Returns a new list each call, ordered favorites, then links, then other widgets. That order
     * decides which item wins in the first-match searches below. Returns null when no navigation
     * is cached.
     */
    private static List<DrawerMenuItem> getAllMenuItems(){
        if (null == sNavigation) return null;
        List<DrawerMenuItem> result = new ArrayList<>();
        result.addAll(sNavigation.getFavoriteWidgets());
        result.addAll(sNavigation.getLinks());
        result.addAll(sNavigation.getOtherWidgets());
        return result;
    }

    /**
     * Case-sensitive prefix match on item names; for example, "Transfer" matches an item named
     * "TransferV2" but not one named "transferV2".
     */
    public static boolean widgetExists(String name) {
        List<DrawerMenuItem> list = getAllMenuItems();
        if (null == list || TextUtils.isEmpty(name)) return false;
        for (DrawerMenuItem item : list) {
            if (!TextUtils.isEmpty(item.getName())
                    && item.getName().startsWith(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two passes, both case-insensitive. The first pass returns the first item whose URL is a
     * prefix of the given url. Only if none matches, the second pass returns the first item whose
     * name appears anywhere in it. For example, "widgets/billpay/home" matches an item named
     * "BillPay" in the second pass.
     */
    public static DrawerMenuItem getWidgetByUrl(String url) {
        List<DrawerMenuItem> list = getAllMenuItems();
        if (null == list || TextUtils.isEmpty(url)) return null;

        // Try to find by url first
        for (DrawerMenuItem item : list) {
            if (!TextUtils.isEmpty(item.getUrl())
                    && url.toLowerCase().startsWith(item.getUrl().toLowerCase())) {
                return item;
            }
        }

        // Try to find by full name
        for (DrawerMenuItem item : list) {
            if (!TextUtils.isEmpty(item.getName())
                    && url.toLowerCase().contains(item.getName().toLowerCase())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A single case-insensitive pass that returns the display name of the first item whose URL or
     * name contains the keyword.
     */
    public static String getDisplayNameByKeyword(String keyword) {
        List<DrawerMenuItem> list = getAllMenuItems();
        if (null == list || TextUtils.isEmpty(keyword)) return null;
        for (DrawerMenuItem item : list) {
            String key = keyword.toLowerCase();
            if ((!TextUtils.isEmpty(item.getUrl()) && item.getUrl().toLowerCase().contains(key))
                    || (!TextUtils.isEmpty(item.getName()) && item.getName().toLowerCase().contains(key))) {
                return item.getDisplayNameOrName();
            }
        }
        return null;
    }

    /**
     * Tries the "RemoteDeposit" keyword before "RDCV2"; returns null when neither finds a
     * non-empty name.
     */
    public static String getRDCName() {
        // get display name of the remote deposit widget using keyword either from URL or name
        String name = getDisplayNameByKeyword("RemoteDeposit");
        if (!TextUtils.isEmpty(name))
            return name;

        name = getDisplayNameByKeyword("RDCV2");
        if (!TextUtils.isEmpty(name))
            return name;

        return null;
    }

    /**
     * Tries the keywords in order and stops at the first non-empty route; the index is advanced
     * inside the loop body. An empty list returns null, and the list itself must not be null.
     */
    public static String getRouteByKeyword(List<String> keywords) {
        String result = null;
        for (int i = 0; (result == null || result.isEmpty()) && i < keywords.size();) {
            result = getRouteByKeyword(keywords.get(i++));
        }
        return result;
    }

    public static String getRouteByKeyword(String keyword) {
        List<DrawerMenuItem> list = getAllMenuItems();
        if (null == list || TextUtils.isEmpty(keyword)) return null;

        String key = Uri.parse(keyword).getPath().toLowerCase();

        // if this is a transfer route, we should explicitly check for new widget
        if ("Transfer".equals(keyword)) {
            DrawerMenuItem transfer = getTransferWidget();
            if (null != transfer) {
                return (transfer.getUseNative()) ? "native://"+ transfer.getName()
                        : transfer.getUrl();
            }
        }
        else {
            for (DrawerMenuItem item : list) {
                if ((!TextUtils.isEmpty(item.getUrl()) && item.getUrl().toLowerCase().contains(key))
                        || (!TextUtils.isEmpty(item.getName()) && item.getName().toLowerCase().contains(key))) {
                    return (item.getUseNative()) ? "native://"+ item.getName() : item.getUrl();
                }
            }
        }
        return null;
    }

    /**
     * Names follow the getAllMenuItems order, and empty names are skipped. The result is null only
     * when no navigation is cached.
     */
    public static List<String> getMenuItemNames() {
        List<DrawerMenuItem> list = getAllMenuItems();
        if (null == list) return null;

        List<String> result = new ArrayList<>();
        for (DrawerMenuItem item : list) {
            if (!TextUtils.isEmpty(item.getName()))
                result.add(item.getName());
        }
        return result;
    }

    /**
     * Returns an empty string instead of null, so callers can compare without a null check.
     */
    public static String getRouteName() {
        if (sNavigation != null && sNavigation.getRouteName() != null) {
            return sNavigation.getRouteName();
        }
        return "";
    }

    /**
     * This setter and the two below do nothing when no navigation is cached.
     */
    public static void setRouteName(String route) {
        if (sNavigation != null) {
            sNavigation.setRouteName(route);
        }
    }

    public static void setStartPageName(String landingPage) {
        if (sNavigation != null) {
            sNavigation.setStartPageName(landingPage);
        }
    }

    public static void setSelectedPosition(int position) {
        if (sNavigation != null) {
            sNavigation.setSelectedPosition(position);
        }
    }


    /**
     * Replaces each of the three lists with a filtered copy from cleanWidgets.
     */
    private void cleanNavigationData(Navigation navigation) {
        if (null == navigation) return;

        navigation.setFavoriteWidgets(cleanWidgets(navigation.getFavoriteWidgets()));
        navigation.setOtherWidgets(cleanWidgets(navigation.getOtherWidgets()));
        navigation.setLinks(cleanWidgets(navigation.getLinks()));
    }

    /**
     * A null list gives an empty list; with no activity, the input is copied unfiltered. On
     * tablets, RemoteDeposit is forced native. TransferV2 gets an intentUrl query parameter when
     * it has none. Other native items are kept if supported; otherwise they are kept as web items
     * when their route resolves to WebViewFragment and they have a URL, and they are dropped if
     * that URL is empty. Any remaining native route is kept. Non-native items without a URL are
     * dropped.
     */
    private List<DrawerMenuItem> cleanWidgets(List<DrawerMenuItem> list) {
        List<DrawerMenuItem> widgets = new ArrayList<>();
        if (null == list) return widgets;

        Activity activity = getActivity();
        if (null == activity) return new ArrayList<>(list);

        WidgetRouteHelper routeHelper = WidgetRouteHelper.getInstance(activity);

        for (DrawerMenuItem item : list) {
            if ("RemoteDeposit".equals(item.getName())
                    && ConfigHelper.getInstance(activity.getApplicationContext()).isTablet()) {
                item.setUseNative(true);
                widgets.add(item);
            } else if ("TransferV2".equals(item.getName())) {
                // make sure the transfer widget URL carries an intentUrl back into the app
                Uri uri = Uri.parse(item.getUrl());

                if (null == uri.getQueryParameter("intentUrl")) {
                    // The added value is the app's deep-link scheme followed by "://resume", so
                    // the widget can return into the app.
                    uri = uri.buildUpon()
                            .appendQueryParameter("intentUrl", activity.getString(R.string.deep_link_scheme) + "://resume")
                            .build();
                    item.setUrl(uri.toString());
                }

                widgets.add(item);
            } else {
                if (item.getUseNative()) {
                    // supported native widgets are kept as they are
                    if (WidgetInfoKt.includes(supportedWidgets, item.getName())) {
                        widgets.add(item);
                    } else {
                        String route = "native://"+item.getName();
                        if ("com.nortaria.mobile.common.webview.WebViewFragment".equals(routeHelper.getFragmentPath(route))) {
                            if (!TextUtils.isEmpty(item.getUrl())) {
                                item.setUseNative(false);
                                widgets.add(item);
                            }
                        } else {
                            // this is a real native route
                            widgets.add(item);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        widgets.add(item);
                    }
                }
            }
        }
        return widgets;
    }


    /**
     * Toggles the drawer: it closes it when open and opens it otherwise.
     */
    public void toggleDrawer() {
        // Acts only on the drawer at the START edge.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * This getter and the user getters below return null when there is no cached navigation or no
     * user in it.
     */
    public static String getUserName() {
        if (sNavigation != null && sNavigation.getUser() != null) {
            return sNavigation.getUser().name;
        }
        return null;
    }

    public static String getUserUserName() {
        if (sNavigation != null && sNavigation.getUser() != null && sNavigation.getUser().username != null) {
            return sNavigation.getUser().username;
        }
        return null;
    }

    public static String getLastName() {
        if (sNavigation != null && sNavigation.getUser() != null) {
            return sNavigation.getUser().lastName;
        }
        return null;
    }

    public static String getFirstName() {
        if (sNavigation != null && sNavigation.getUser() != null) {
            return sNavigation.getUser().firstName;
        }
        return null;
    }

    public static String getBankName() {
        if (sNavigation != null) {
            return sNavigation.getBankName();
        }
        return null;
    }

    /**
     * Parses the relationship code as an integer and returns 0 when the code is absent or empty; a
     * non-numeric code makes Integer.valueOf throw NumberFormatException.
     */
    public static int getMembershipLevel() {
        if (sNavigation != null && sNavigation.getUser() != null &&
                !TextUtils.isEmpty(sNavigation.getUser().relationshipCode)) {
            return Integer.valueOf(sNavigation.getUser().relationshipCode);
        }
        return 0;
    }

    /**
     * Returns 0 until setMembershipLevelColor has run at least once.
     */
    public static int getMembershipLevelColor(){
        return sMembershipLevelColor;
    }

    /**
     * Returns the default selected widget object
     */
    public static DrawerMenuItem getLandingWidget() {
        if (null == sNavigation) return null;
        return sNavigation.getLandingWidget();
    }

    /**
     * Used only by getRouteByKeyword for the exact keyword "Transfer".
     */
    private static DrawerMenuItem getTransferWidget() {
        if (null == sNavigation) return null;
        return sNavigation.getTransferWidget();
    }

    /**
     * Returns the receiver itself; it neither creates nor caches any instance.
     */
    public DrawerUtils getInstance() {
        return this;
    }
}
