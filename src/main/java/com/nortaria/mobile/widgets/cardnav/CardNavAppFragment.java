/*
 * Screen that starts another app, named by a string resource, either after a one-second delay or
 * when the button is tapped; if that app is missing, it asks whether to open its store listing. A
 * single Handler and Runnable pair carries the delayed launch, so onDestroyView can cancel it.
 * When the fragment arguments hold a "route" and the host is MainActivity, it resets and observes
 * the activity view model's LiveData for a top banner, a header card and a body card, and rechecks
 * the cards for dismissal on every resume.
 */
package com.nortaria.mobile.widgets.cardnav;

import android.animation.LayoutTransition;
import android.content.ActivityNotFoundException;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.content.model.ContentArea;
import com.nortaria.mobile.common.content.view.ContentCard;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.ui.ViewUtilsKt;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.MainActivityViewModel;

import timber.log.Timber;

public class CardNavAppFragment extends WidgetFragment {

    /**
     * Not private, so code in this package, including subclasses, can enable or disable the launch
     * button.
     */
    TextView mCardNav;
    private ImageView mPlayStore;
    private TextView mCardTitle;
    private LinearLayout mCardControlStore;
    private BannerNotification mBannerNotification;
    private ContentCard mHeaderCard;
    private ContentCard mBodyCard;
    private MainActivityViewModel mActivityViewModel;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable instance, so removeCallbacks in onDestroyView can find and cancel the
     * pending post.
     */
    final Runnable mStartCardNav = () -> startCardNav();

    private final static int ALERT_CARD_TABLET_HEIGHT = 120;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the views are looked up. The observers it registers only receive values once
        // the view lifecycle is started, and by then getViews has filled the banner and card
        // fields.
        checkForContent();
        View view = inflater.inflate(R.layout.cardnav_main_fragment, container, false);
        ((ViewGroup) view.findViewById(R.id.card_nav_root_layout)).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        mListener.onToolbarChange(new ToolbarInfo(getString(R.string.widget_cardnav_title), ToolbarButtonInfo.LeftButton.DRAWER));
        getViews(view);
        setupListeners();
        // Only hides the button and the store row and shortens the title. The delayed launch from
        // init is posted whether or not the flag is set.
        checkAutolaunch();
        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkForDismissedContentCards();
    }

    @Override
    public void onDestroyView() {
        // Cancels a launch still waiting in the one-second delay, so it cannot run after this view
        // is gone.
        mHandler.removeCallbacks(mStartCardNav);
        super.onDestroyView();
    }

    protected void init() {
        // Launch the CardControl app after a one second delay
        mHandler.postDelayed(mStartCardNav, 1000);
    }

    private void getViews(View v) {
        mCardNav = v.findViewById(R.id.cardnav_button);
        mPlayStore = v.findViewById(R.id.play_store);
        mCardControlStore = v.findViewById(R.id.card_control_store_layout);
        mCardTitle = v.findViewById(R.id.cardnav_title);
        mBannerNotification = v.findViewById(R.id.banner_notification);
        mHeaderCard = v.findViewById(R.id.header_card);
        mBodyCard = v.findViewById(R.id.body_card);
        ConfigHelper configHelper = ConfigHelper.getInstance(getContext());

        // On tablets the banner and both cards share one LayoutParams object, so all three get the
        // same fixed height and 16-unit margins on every side.
        if (configHelper.isTablet()) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewUtilsKt.toPx(ALERT_CARD_TABLET_HEIGHT));

            params.setMargins(ViewUtilsKt.toPx(16), ViewUtilsKt.toPx(16),
                    ViewUtilsKt.toPx(16), ViewUtilsKt.toPx(16));

            mBannerNotification.setLayoutParams(params);
            mHeaderCard.setLayoutParams(params);
            mBodyCard.setLayoutParams(params);
        }
    }

    private void setupListeners() {
        mCardNav.setOnClickListener(v -> {
            startCardNav();
        });
        mPlayStore.setOnClickListener(v -> {
            openPlayStore();
        });
    }

    private void checkAutolaunch() {
        if (getResources().getBoolean(R.bool.autolaunch_card_control)) {
            mCardTitle.setText(getString(R.string.widget_cardnav_card_title_short));
            mCardNav.setVisibility(View.GONE);
            mCardControlStore.setVisibility(View.GONE);
        }
    }

    private void openPlayStore() {
        try {
            Navigator.launchGooglePlayListing(getContext(), "market://details?id=" +
                    getString(R.string.widget_cardnav_package_name));
        } catch (ActivityNotFoundException anfe) {
            // Only logged; the user gets no message when no store app can handle the link.
            Timber.e("Google Play Store not installed");
        }
    }

    /**
     * Reached from the button and from the delayed Runnable. An installed app is launched
     * directly; otherwise the store prompt is shown.
     */
    protected void startCardNav() {
        String appPackageName = getString(R.string.widget_cardnav_package_name);
        if (isAppAlreadyInstalled(appPackageName)) {
            Navigator.launchApp(getContext(), appPackageName);
        } else {
            displayCardNavPrompt();
        }
    }

    protected boolean isAppAlreadyInstalled(String uri) {
        PackageManager pm = getContext().getPackageManager();
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not present. The
            // GET_ACTIVITIES flag only adds detail to the returned info and does not change the
            // yes/no result.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    protected void displayCardNavPrompt() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
        builder.setTitle(getString(R.string.widget_cardnav_dialog_title));
        builder.setMessage(getString(R.string.widget_cardnav_dialog_text));

        // Yes opens the store listing. No does nothing beyond the dialog's own dismissal.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> openPlayStore());

        builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
            // nothing
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private void checkForContent() {

        // If any of these checks fails, mActivityViewModel stays null and no observers are added,
        // so the banner and cards keep whatever visibility the layout gives them.
        if (getArguments() != null && getArguments().getString("route") != null &&
                getActivity() instanceof MainActivity) {
            mActivityViewModel = (MainActivityViewModel) ((MainActivity) getActivity()).getActivityViewModel();
            // Reset to null before the new check, so the observers, which skip null, do not show
            // values left over from an earlier route.
            mActivityViewModel.getContentHeaderCardLiveData().setValue(null);
            mActivityViewModel.getContentBodyCardLiveData().setValue(null);
            mActivityViewModel.getContentTopRibbonLiveData().setValue(null);
            // The route argument is turned into a relative path before the view model is asked for
            // content.
            mActivityViewModel.checkForContent(ConfigHelper.getInstance(getContext())
                    .getRelativePath(getArguments().getString("route")));
            setContentCards();
        }

    }

    private void setContentCards() {

        // Repeats the host and view model checks because the getActivity() cast in the click
        // handlers below depends on them.
        if (getActivity() != null && getActivity() instanceof MainActivity
                && mActivityViewModel != null) {

            // Observers are bound to the fragment's view, so they end when that view is destroyed.
            mActivityViewModel.getContentTopRibbonLiveData().observe(getViewLifecycleOwner(), topRibbonModel -> {
                if (topRibbonModel != null) {

                    // A banner is shown only for a value that is not dismissed and has non-empty
                    // text. Each qualifying value posts another "show" interaction.
                    if (!topRibbonModel.getDismissed() &&
                            !TextUtils.isEmpty(topRibbonModel.getText())) {

                        mActivityViewModel.postInteractionAsync("show", topRibbonModel);

                        mBannerNotification.setVisibility(View.VISIBLE);
                        mBannerNotification.setMessage(topRibbonModel.getText());
                        mBannerNotification.setDismissable(topRibbonModel.getDismissible());

                        // Marking the model dismissed makes any later delivery of the same model
                        // hide the banner instead of showing it again.
                        mBannerNotification.setOnDismissListener(bannerNotification -> {
                            topRibbonModel.setDismissed(true);
                            mActivityViewModel.postInteractionAsync("close", topRibbonModel);
                        });

                        mBannerNotification.setOnExpandListener(bannerNotification ->
                                mActivityViewModel.sendAnalyticsEvent("expand", "content_headermessage"));

                        mBannerNotification.setOnCollapseListener(bannerNotification ->
                                mActivityViewModel.sendAnalyticsEvent("collapse", "content_headermessage"));

                    } else {
                        mBannerNotification.setVisibility(View.GONE);
                    }

                }
            });

            // A dismissed header model hides the card; otherwise the card is shown and bound to
            // the model. Null values are ignored.
            mActivityViewModel.getContentHeaderCardLiveData().observe(getViewLifecycleOwner(), contentCardViewModel -> {

                if (contentCardViewModel != null) {

                    if (contentCardViewModel.getDismissed()) {
                        mHeaderCard.setVisibility(View.GONE);
                    } else {

                        mHeaderCard.setVisibility(View.VISIBLE);
                        mHeaderCard.setViewModel(contentCardViewModel);

                        // The click observer replaces any earlier one, so a re-emitted model fires
                        // the click once.
                        contentCardViewModel.getCardClickedAction().removeObservers(getViewLifecycleOwner());
                        contentCardViewModel.getCardClickedAction().observe(getViewLifecycleOwner(), contentID -> {
                            ContentArea contentCardClicked = contentCardViewModel.getCardTypeLiveData().getValue();

                            // Both the content id and the card type must be present before the
                            // interstitial is expanded.
                            if (contentID != null && contentCardClicked != null) {
                                ((MainActivity) getActivity()).expandInterstitial(contentID, contentCardClicked);
                            }
                        });

                    }
                }
            });

            // Works like the header observer, with its own LiveData and card view.
            mActivityViewModel.getContentBodyCardLiveData().observe(getViewLifecycleOwner(), contentCardViewModel -> {

                if (contentCardViewModel != null) {

                    if (contentCardViewModel.getDismissed()) {
                        mBodyCard.setVisibility(View.GONE);
                    } else {

                        mBodyCard.setVisibility(View.VISIBLE);
                        mBodyCard.setViewModel(contentCardViewModel);

                        // Removing earlier observers first keeps a single click handler per card
                        // model.
                        contentCardViewModel.getCardClickedAction().removeObservers(getViewLifecycleOwner());
                        contentCardViewModel.getCardClickedAction().observe(getViewLifecycleOwner(), contentID -> {
                                    ContentArea contentCardClicked = contentCardViewModel.getCardTypeLiveData().getValue();

                                    if (contentID != null && contentCardClicked != null) {
                                        ((MainActivity) getActivity()).expandInterstitial(contentID, contentCardClicked);
                                    }
                                }
                        );
                    }

                }
            });
        }

    }

    /**
     * On resume, hides a visible card whose bound model was marked dismissed after its last
     * delivery, since the observers only react to newly delivered values.
     */
    private void checkForDismissedContentCards() {
        if (mHeaderCard.getVisibility() == View.VISIBLE && mHeaderCard.getViewModel() != null &&
                mHeaderCard.getViewModel().getDismissed()) {
            mHeaderCard.setVisibility(View.GONE);
        }

        if (mBodyCard.getVisibility() == View.VISIBLE && mBodyCard.getViewModel() != null &&
                mBodyCard.getViewModel().getDismissed()) {
            mBodyCard.setVisibility(View.GONE);
        }
    }

    /**
     * Toolbar button clicks and back navigation have no effect on this screen.
     */
    @Override
    public void onLeftToolbarButtonClicked(String id) {

    }

    @Override
    public void onRightToolbarButtonClicked(String id) {

    }

    @Override
    public void goBack() {

    }
}
