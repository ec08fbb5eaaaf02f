/*
 * Runs the screen for depositing a check by phone: the user picks an account, types an amount,
 * photographs both sides of the check and submits, with an optional memo. Input is checked as it
 * arrives, and the deposit button is enabled only when readyToDeposit finds an account, a positive
 * amount within the daily limit, both images and no deposit in flight. The daily limit is fetched
 * from the permission service and kept in mDailyDepositLimit. That limit is saved across
 * recreation together with the account. Account choice, deposit outcomes and success-dialog
 * dismissal arrive as EventBus events, handled only between onResume and onPause. Content ribbons
 * and cards from the activity view model are shown above the form.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.nortaria.analytics.Analytics;
import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.android.navigation.two.RouteService;
import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Permissions.Permission;
import com.nortaria.api.data.RdcVersion;
import com.nortaria.api.orbfx.RemoteDepositSettings;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo;
import com.nortaria.api.util.ErrorUtils;
import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.content.model.ContentArea;
import com.nortaria.mobile.common.content.view.ContentCard;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.sec.PermissionManager;
import com.nortaria.mobile.common.ui.ViewUtilsKt;
import com.nortaria.mobile.common.util.AccountColorsKt;
import com.nortaria.mobile.common.util.Debouncer;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.MainActivityViewModel;
import com.nortaria.mobile.widgets.remotedeposit.model.EnsentaMembership;
import com.nortaria.rdc.action.CheckImage;
import com.google.common.collect.Iterables;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DepositCheckFragment extends WidgetFragment implements Serializable {
    private static final long serialVersionUID = 1918544358001838259L;

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState.
     */
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_DEPOSIT_LIMIT = "KEY_DEPOSIT_LIMIT";

    /**
     * Upper bound for the daily limit and also its "no limit known" value: while
     * mDailyDepositLimit equals it, onCreateView may fetch a limit and updateDepositLimitUI shows
     * the no-limits text.
     */
    private static final double MAX_DEPOSIT = 1000000000.00;

    /**
     * Selected account; null until accountChosen or restoreState sets it, and while null the
     * deposit button stays disabled.
     */
    private Account mAccount;
    /**
     * Memo text mirrored from the view model; stays null unless the memo field was enabled and
     * edited, and is passed as-is by makeDeposit.
     */
    private String mMemoText;
    /**
     * True from makeDeposit or resubmitDeposit until a completion or fixable event arrives; it
     * disables the button and switches its label.
     */
    private boolean mIsDepositing;
    /**
     * Side requested when the camera permission prompt was raised, read back in
     * onRequestPermissionsResult.
     */
    private boolean mIsFront;

    private View mErrorBox;
    private TextView mErrorMessage;
    private View mAccountCard;
    private TextView mSelectAccountCTA;
    private LinearLayout mAccountInfoLayout;
    private TextView mAccountName;
    private TextView mAvailableBalanceInd;
    private TextView mAccountValue;
    private View mAccountColor;
    private View mCheckFrontPlaceholderView;
    private View mCheckBackPlaceholderView;
    private ImageView mCheckFrontImagePlaceholder;
    private ImageView mCheckBackImagePlaceholder;
    private ImageView mCheckFrontImageView;
    private ImageView mCheckBackImageView;
    private TextView mMemoTitleText;
    private EditText mMemoEditText;
    private TextView mMemoCharCount;
    private EditText mAmount;
    private TextView mDepositLimit;
    private TextView mDepositButton;
    private BannerNotification mBannerNotification;
    private ContentCard mHeaderCard;
    private ContentCard mBodyCard;

    private MainActivityViewModel activityViewModel;

    /**
     * Captured images for each side; both must hold raw data before a deposit can start, and
     * resetState clears them.
     */
    private RdcImage mFrontImage;
    private RdcImage mBackImage;
    /**
     * Stripped from the amount text by the formatter and by getAmountValue; inside the formatter's
     * regex character class it is a literal character.
     */
    @NonNull
    private static final String CURRENCY_PREFIX = "$";

    @Inject
    ForegroundActivityTracker foregroundActivityTracker;

    @Inject
    RemoteDepositSettingsRepo remoteDepositSettingsRepo;
    @Inject
    Set<Route<?>> routes;

    /**
     * Created in onCreateView before setupListeners, which registers memo and camera observers on
     * it.
     */
    DepositCheckFragmentViewModel depositCheckFragmentViewModel;
    /**
     * Starts at MAX_DEPOSIT, meaning no limit is known yet; refreshDailyLimit or restoreState can
     * replace it.
     */
    private double mDailyDepositLimit = MAX_DEPOSIT;
    /**
     * Banner and card height on tablets, converted with toPx in getViews.
     */
    private static final int ALERT_CARD_TABLET_HEIGHT = 120;

    /**
     * Left empty, so this screen takes no action of its own on goBack.
     */
    @Override
    public void goBack() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Content is only requested when the fragment was opened through a route and hosted by
        // MainActivity, whose view model holds the content LiveData.
        if (getArguments() != null && getArguments().getString("route") != null && getActivity() instanceof MainActivity) {

            activityViewModel = (MainActivityViewModel) ((MainActivity) getActivity()).getActivityViewModel();

            //  start fresh:
            activityViewModel.getContentTopRibbonLiveData().setValue(null);
            activityViewModel.getContentHeaderCardLiveData().setValue(null);
            activityViewModel.getContentBodyCardLiveData().setValue(null);

            // Asks for content matching this route's relative path; results arrive through the
            // LiveData observed in setContentCards, whose null checks skip the values cleared just
            // above.
            activityViewModel.checkForContent(
                ConfigHelper.getInstance(getContext()).getRelativePath(getArguments().getString("route"))
            );

            setContentCards();
        }

        View view = inflater.inflate(R.layout.widget_remotedeposit_deposit_check, container, false);
        ViewGroup rootLayout = view.findViewById(R.id.rdc_root_layout);
        // Animates size changes inside the root layout, such as the error box or the memo views
        // appearing.
        rootLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // Restores account and limit before the limit check below, so a saved limit skips the
        // network fetch.
        restoreState(savedInstanceState);
        getViews(view);

        MainApplication mainApplication = (MainApplication) getActivity().getApplication();
        // Injection must come before setupListeners, which uses remoteDepositSettingsRepo, and
        // before the view model is built from the injected tracker and routes.
        mainApplication.getComponent().inject(this);
        // A value other than MAX_DEPOSIT was restored or fetched earlier on this instance, so it
        // is shown directly; otherwise a limit is fetched with no account number, unless
        // membership mode is on, in which case accountChosen fetches it per account.
        if (mDailyDepositLimit == MAX_DEPOSIT) {
            // Use daily limit if exists, otherwise just use MAX_DEPOSIT
            if (!getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
                refreshDailyLimit(null);
            }
        } else {
            updateDepositLimitUI();
        }

        // Built once per fragment instance; later onCreateView calls on the same instance reuse
        // it.
        if (depositCheckFragmentViewModel == null) {
            RouteService routeService = new RouteService(
                foregroundActivityTracker,
                routes,
                this,
                requireActivity().getActivityResultRegistry()
            );
            depositCheckFragmentViewModel = new DepositCheckFragmentViewModel(
                    getActivity().getApplication(),
                    routeService
            );
        }
        // Listeners and view fields must exist before images, the account card and the button
        // state are drawn, since updateButtonState reads all of them.
        setupListeners();
        setupCameraImages();
        setupAccountCard();
        updateButtonState();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides content cards that were dismissed while another screen was showing.
        checkForDismissedContentCards();

        // Registering here also delivers any sticky AccountSelectedEvent posted while this
        // fragment was away.
        EventBus.getDefault().register(this);
        Analytics.logEvent(getContext(), "rdc_make_deposit", "content_view");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events are handled only while the fragment sits between onResume and onPause.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the account and the limit go in the bundle; images, amount and memo are not saved
        // there.
        if (mAccount != null)
            outState.putSerializable(KEY_ACCOUNT, mAccount);
        outState.putDouble(KEY_DEPOSIT_LIMIT, mDailyDepositLimit);
    }

    /**
     * Used to restore the account between orientation changes.
     */
    private void restoreState(final Bundle savedState) {
        if (savedState != null) {
            mAccount = (Account) savedState.getSerializable(KEY_ACCOUNT);
            // A missing key falls back to MAX_DEPOSIT, which sends onCreateView down the fetch
            // path.
            mDailyDepositLimit = savedState.getDouble(KEY_DEPOSIT_LIMIT, MAX_DEPOSIT);
        }
    }

    /**
     * Looks up each view once; all later code works through these fields.
     */
    private void getViews(View v) {
        mErrorBox = v.findViewById(R.id.error_box);
        mErrorMessage = v.findViewById(R.id.error_box_message);
        mAccountCard = v.findViewById(R.id.deposit_account_card);
        mSelectAccountCTA = v.findViewById(R.id.select_account_cta);
        mAccountInfoLayout = v.findViewById(R.id.account_info_layout);
        mAccountName = v.findViewById(R.id.account_name);
        mAccountColor = v.findViewById(R.id.account_color);
        mAvailableBalanceInd = v.findViewById(R.id.available_balance_indicator);
        mAccountValue = v.findViewById(R.id.account_value);
        mCheckFrontPlaceholderView = v.findViewById(R.id.check_front_placeholder);
        mCheckBackPlaceholderView = v.findViewById(R.id.check_back_placeholder);
        mCheckFrontImagePlaceholder = v.findViewById(R.id.check_front_image_placeholder);
        mCheckBackImagePlaceholder = v.findViewById(R.id.check_back_image_placeholder);
        mCheckFrontImageView = v.findViewById(R.id.check_front_image);
        mCheckBackImageView = v.findViewById(R.id.check_back_image);
        mMemoTitleText = v.findViewById(R.id.rdc_memo_action_title);
        mMemoEditText = v.findViewById(R.id.rdc_memo_action_edit_text);
        mMemoCharCount = v.findViewById(R.id.rdc_memo_action_char_count);
        mAmount = v.findViewById(R.id.amount);
        mDepositLimit = v.findViewById(R.id.deposit_limit);
        mDepositButton = v.findViewById(R.id.deposit_check_button);
        mBannerNotification = v.findViewById(R.id.banner_notification);
        mHeaderCard = v.findViewById(R.id.header_card);
        mBodyCard = v.findViewById(R.id.body_card);

        // On tablets the banner and both content cards get one shared layout with a fixed height
        // and margins of 16 on every side.
        if (ConfigHelper.getInstance(getContext()).isTablet()) {
            final LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtilsKt.toPx(ALERT_CARD_TABLET_HEIGHT));
            ll.setMargins(ViewUtilsKt.toPx(16), ViewUtilsKt.toPx(16), ViewUtilsKt.toPx(16), ViewUtilsKt.toPx(16));
            mBannerNotification.setLayoutParams(ll);
            mHeaderCard.setLayoutParams(ll);
            mBodyCard.setLayoutParams(ll);
        }
    }

    private void setupListeners() {
        // Opens the account picker with the current account preselected; the choice comes back as
        // an AccountSelectedEvent handled by accountChosen.
        mAccountCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectAccountFragment savedAccountsFragment = new SelectAccountFragment();
                savedAccountsFragment.setSelectedAccount(mAccount);
                mListener.replaceFragment(savedAccountsFragment);
            }
        });

        mAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posting defers moving the cursor to the end until after the focus change has
                // placed it.
                if (hasFocus) {
                    mAmount.post(new Runnable() {
                        @Override
                        public void run() {
                            mAmount.setSelection(mAmount.length());
                        }
                    });
                } else {
                    // Losing focus hides the soft keyboard.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });

        // Tapping the field also moves the cursor to the end, keeping edits at the cents end of
        // the number.
        mAmount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAmount.setSelection(mAmount.length());
            }
        });

        mAmount.addTextChangedListener(new TextWatcher() {
            // Last text this watcher wrote itself; used to recognise the callback caused by its
            // own setText.
            private String mCurrentAmount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // simple boolean check to see if we are currently setting the value to avoid
                // recursion
                if (s.toString().equals(mCurrentAmount)) {
                    return;
                }
                // Find if the position of the cursor relative to the end of the text
                // This will help mitigate the position of the cursor when setting text
                final int cursorPositionFromEnd = mAmount.getText().length() - mAmount.getSelectionStart();

                // Keeps digits only by removing the dollar sign, commas, dots and whitespace, so
                // the text is read as a count of cents: "$0.05" followed by a typed "0" becomes
                // "$0.050", cleaned to "0050", parsed as 50 and shown as "$0.50".
                String replaceable = String.format("[%s,.\\s]", CURRENCY_PREFIX);
                String cleanString = s.toString().replaceAll(replaceable, "");

                // Empty or unparseable input, such as after deleting every digit, stays 0 and is
                // shown as "$0.00".
                double parsed = 0.00;
                try {
                    parsed = Double.parseDouble(cleanString);
                } catch (NumberFormatException n) {
                    // we don't care
                }
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                // Divide by 100 in order to deal with cents
                mCurrentAmount = currencyInstance.format(parsed / 100);
                // setText fires afterTextChanged again, which returns early because the text now
                // equals mCurrentAmount.
                mAmount.setText(mCurrentAmount);

                // set the position of the cursor for the target in the same relative position (from the end)
                mAmount.setSelection(Math.max(0, mCurrentAmount.length() - cursorPositionFromEnd));

                // Over the limit the error box is shown, and readyToDeposit treats a visible error
                // box as blocking, so the button stays disabled until the amount drops back; with
                // a limit of 500, reaching "$500.01" shows the error.
                if ((parsed / 100) > mDailyDepositLimit) {
                    mAmount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.errorRed, null));
                    mErrorBox.setVisibility(View.VISIBLE);
                    String formattedDailyDepositLimit = NumberFormat.getCurrencyInstance(Locale.US).format(mDailyDepositLimit);
                    mErrorMessage.setText(getString(R.string.widget_remotedeposit_deposit_limit_error, formattedDailyDepositLimit));
                    // Logged on every edit that leaves the amount over the limit, not only the
                    // first.
                    Analytics.logEvent(getContext(), "rdc_limit_exceeded", "custom_event");
                } else {
                    mAmount.setTextColor(ResourcesCompat.getColor(getResources(), R.color.cardValueText, null));
                    mErrorBox.setVisibility(View.GONE);
                }
                updateButtonState();
            }
        });
        // Each capture and deposit click goes through Debouncer; tapping either the placeholder or
        // the captured image of a side retakes that side.
        mCheckFrontPlaceholderView.setOnClickListener(new Debouncer() {
            @Override
            public void onDebouncedClick(View v) {
                launchCameraActivity(true);
            }
        });

        mCheckFrontImageView.setOnClickListener(new Debouncer() {
            @Override
            public void onDebouncedClick(View v) {
                launchCameraActivity(true);
            }
        });

        mCheckBackPlaceholderView.setOnClickListener(new Debouncer() {
            @Override
            public void onDebouncedClick(View v) {
                launchCameraActivity(false);
            }
        });

        mCheckBackImageView.setOnClickListener(new Debouncer() {
            @Override
            public void onDebouncedClick(View v) {
                launchCameraActivity(false);
            }
        });

        mDepositButton.setOnClickListener(new Debouncer() {
            @Override
            public void onDebouncedClick(View v) {
                makeDeposit();
            }
        });

        // Memo support depends on settings loaded asynchronously; the memo views and observers are
        // set up only for the AFX RDC version with memo enabled, otherwise mMemoText stays null.
        remoteDepositSettingsRepo.loadSettingsAsync(rdcResult -> {
            RemoteDepositSettings rdcSettings = rdcResult.getDataOrNull();
            if (DrawerUtils.sRdcVersion == RdcVersion.RDC_AFX && rdcSettings != null && rdcSettings.getRdc_memo_enabled()) {
                mMemoTitleText.setVisibility(View.VISIBLE);
                mMemoEditText.setVisibility(View.VISIBLE);
                mMemoCharCount.setVisibility(View.VISIBLE);

                mMemoEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int countBefore, int count) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // The view model derives the counter text and its colour from the memo text.
                        depositCheckFragmentViewModel.getRdcActionMemoTextLiveData().setValue(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // These observers follow the view lifecycle; mMemoText is the value makeDeposit
                // sends.
                depositCheckFragmentViewModel.getRdcActionMemoTextLiveData().observe(getViewLifecycleOwner(), rdcActionMemoText -> mMemoText = rdcActionMemoText);
                depositCheckFragmentViewModel.getRdcActionMemoCharCountLiveData().observe(getViewLifecycleOwner(), rdcActionMemoCharCountText -> mMemoCharCount.setText(rdcActionMemoCharCountText));
                depositCheckFragmentViewModel.getRdcMemoCharLimitTextColorLiveData().observe(getViewLifecycleOwner(), textColor -> mMemoCharCount.setTextColor(textColor));
            }
        });
    }

    /**
     * A side with no image shows its placeholder; a side with an image goes through
     * setCameraImage, which leaves the views unchanged when the image holds no data.
     */
    private void setupCameraImages() {
        if (mFrontImage == null) {
            mCheckFrontImagePlaceholder.setVisibility(View.VISIBLE);
            mCheckFrontImageView.setVisibility(View.GONE);
        } else {
            setCameraImage(mFrontImage);
        }

        if (mBackImage == null) {
            mCheckBackImagePlaceholder.setVisibility(View.VISIBLE);
            mCheckBackImageView.setVisibility(View.GONE);
        } else {
            setCameraImage(mBackImage);
        }
    }

    /**
     * Setup the top card with the chosen account. This is called after a selection occurs
     * from the SelectAccountFragment.
     */
    private void setupAccountCard() {
        if (mAccount == null) {
            mAccountInfoLayout.setVisibility(View.GONE);
            mSelectAccountCTA.setVisibility(View.VISIBLE);
        } else {
            mAccountInfoLayout.setVisibility(View.VISIBLE);
            mSelectAccountCTA.setVisibility(View.GONE);

            mAccountName.setText(mAccount.getAccountNickName());

            CustomData accountCustomData = mAccount.getCustomData();

            // mutate gives this view its own drawable state, so recolouring it does not change
            // other views built from the same resource.
            GradientDrawable drawable = (GradientDrawable) mAccountColor.getBackground().mutate();
            drawable.setColor(AccountColorsKt.getColor(mAccount, getContext().getResources()));
            mAccountColor.setBackground(drawable);

            // The balance shown is the actual balance if present, else the available balance with
            // its indicator visible, else the LedgerBalance custom data string; with none of these
            // the previous value text stays.
            BigDecimal amount = null;

            if (mAccount.getActualBalance() != null && mAccount.getActualBalance().getValue() != null) {
                amount = mAccount.getActualBalance().getValue();
                mAvailableBalanceInd.setVisibility(View.INVISIBLE);
            } else if (mAccount.getAvailableBalance() != null && mAccount.getAvailableBalance().getValue() != null) {
                amount = mAccount.getAvailableBalance().getValue();
                mAvailableBalanceInd.setVisibility(View.VISIBLE);
            } else {
                String ledgerBalanceString = CustomDataUtil.getString(accountCustomData, "LedgerBalance");
                if (!TextUtils.isEmpty(ledgerBalanceString)) {
                    // The custom data string must be a plain decimal number for BigDecimal to
                    // parse it.
                    amount = new BigDecimal(ledgerBalanceString);
                }
                mAvailableBalanceInd.setVisibility(View.INVISIBLE);
            }

            if (amount != null) {
                mAccountValue.setText(NumberFormat.getCurrencyInstance(Locale.US).format(amount));
            }
        }
        // Called at the end because the account decides in part whether the deposit button is
        // enabled.
        updateButtonState();
    }

    private void launchCameraActivity(boolean isFront) {
        // Without permission, the check raises a prompt and onRequestPermissionsResult continues
        // the launch.
        if (checkCameraPermission(isFront)) {
            finishCameraLaunch(isFront);
        }
    }

    private void finishCameraLaunch(boolean isFront) {
        Timber.d("finishCameraLaunch: %b", isFront);
        boolean canAccessCameraHardwareFeature = getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
        // Only try to open the camera when the device reports one
        boolean canAccessCameraBackingClass = canAccessCameraHardwareFeature && canAccessCamera();
        if (canAccessCameraHardwareFeature && canAccessCameraBackingClass) {
            if (isFront) {
                // The capture result comes later as a base64 string on this side's LiveData, and
                // the observer hands it to handleImageResult.
                depositCheckFragmentViewModel.startRemoteDepositCapture(CheckImage.CHECK_FRONT);
                depositCheckFragmentViewModel.getRdcFrontCheckImageStringLiveData().observe(this, image -> {
                    handleImageResult(image, CheckImage.CHECK_FRONT);
                });
            } else {
                depositCheckFragmentViewModel.startRemoteDepositCapture(CheckImage.CHECK_BACK);
                depositCheckFragmentViewModel.getRdcBackCheckImageStringLiveData().observe(this, image -> {
                    handleImageResult(image, CheckImage.CHECK_BACK);
                });
            }
        } else {
            // Shown when the device lacks a camera feature or opening the camera fails.
            mListener.showError(getString(R.string.widget_remotedeposit_camera_unavailable_message));
        }
    }

    /**
     * Check if we can access the camera.
     *
     * @return true if can open the camera.
     */
    public static boolean canAccessCamera() {
        // Opens and at once releases the default camera; any exception counts as the camera not
        // being accessible.
        final boolean result;
        try {
            Camera.open().release();
            result = true;
        } catch (Exception e) {
            return false;
        }

        return result;
    }

    /**
     * Decodes the base64 string into bytes and stores it as the given side's image; a null string
     * yields an image with no data, which readyToDeposit rejects through hasRawImage.
     */
    private void handleImageResult(final String imageString, final CheckImage imageSide) {
        byte[] rawImageData = null;
        if (imageString != null) {
            rawImageData = Base64.decode(imageString, Base64.DEFAULT);
        }
        if (CheckImage.CHECK_FRONT.equals(imageSide)) {
            mFrontImage = new RdcImage(rawImageData, true);
        } else {
            mBackImage = new RdcImage(rawImageData, false);
        }
        setupCameraImages();
    }

    /**
     * Display the image based on the image passed in
     *
     * @param frontImage The image to display.
     */
    private void setCameraImage(final RdcImage frontImage) {
        // Despite the parameter name, either side is handled, chosen by isFront.
        if (frontImage == null) {
            Timber.w("Display Image was not populated.");
            return;
        }

        final byte[] imageData = frontImage.getRawImage();
        if (imageData == null || imageData.length <= 0) {
            Timber.w("Display Image was not populated.");
            return;
        }

        // decodeByteArray returns null for bytes it cannot decode, and the view then gets no
        // bitmap.
        final Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        if (frontImage.isFront()) {
            mFrontImage = frontImage;
            mCheckFrontImageView.setImageBitmap(bmp);
            mCheckFrontImageView.setVisibility(View.VISIBLE);
            mCheckFrontImagePlaceholder.setVisibility(View.GONE);
        } else {
            mBackImage = frontImage;
            mCheckBackImageView.setImageBitmap(bmp);
            mCheckBackImageView.setVisibility(View.VISIBLE);
            mCheckBackImagePlaceholder.setVisibility(View.GONE);
        }
        updateButtonState();
    }


    private boolean checkCameraPermission(boolean isFront) {
        // Returns true at once when already granted; otherwise the side is stored in mIsFront
        // before the asynchronous request, since the result callback does not carry it.
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED)
            return true;
        mIsFront = isFront;
        // Request code 102 is matched in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 102);
        return false;
    }

    @Override
    public void onRequestPermissionsResult (final int requestCode, final String[] permissions, final int[] grantResults) {
        if (requestCode == 102) {
            // An empty result array, as when the request is interrupted, is handled like a denial
            // and shows the rationale dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finishCameraLaunch(mIsFront);
            } else {
                rationale();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void rationale() {
        // Explains why the camera is needed and offers OK and a settings button.
        NortariaDialog nortariaDialog = NortariaDialog.newInstance(getString(R.string.widget_remotedeposit_camera_rationale_title),
                getString(R.string.widget_remotedeposit_camera_rationale_text),
                getString(android.R.string.ok),
                getString(R.string.widget_remotedeposit_camera_rationale_settings),
                null, false, null, false, true);

        nortariaDialog.setDialogClickListener(new NortariaDialog.DialogClickedCallBack() {
            @Override
            public void onDialogClicked(int which, Bundle extras) {
                // Choice 2 opens this app's details settings, where the camera permission can be
                // granted.
                if (which == 2) {
                    Navigator.launchApplicationDetailsSettings(getContext());
                }
            }
        });
        nortariaDialog.show(getFragmentManager(), "CAMERA UNAVAILABLE");
    }

    /**
     * Refresh the daily limit.
     */
    private void refreshDailyLimit(final String accountNumber) {
        // Does nothing when no PermissionManager exists, leaving the limit as it is.
        if (PermissionManager.getInstance() != null) {
            PermissionManager.getInstance().fetchDailyLimit(new Callback<List<Permission>>() {
                @Override
                public void onResponse(Call<List<Permission>> call, Response<List<Permission>> response) {
                    // The response can arrive after the fragment is detached; isAdded guards
                    // resource and view access.
                    if (isAdded()) {
                        List<Permission> permissions = response.body();
                        if (response.isSuccessful() && permissions != null) {
                            // Uses the first permission matching RDCUserPermissionPredicate, or
                            // null if none match.
                            final Permission permission = Iterables.find(permissions, new PermissionManager.RDCUserPermissionPredicate(), null);
                            // With respect_zero_rdc_limits set, any present limit is used,
                            // including 0, which every positive amount exceeds; without it a limit
                            // below 1 is ignored and MAX_DEPOSIT, shown as no limits, is used
                            // instead; a limit of 0.50 becomes 1,000,000,000 unless zero limits
                            // are respected.
                            if (isRespectZeroRdcLimits() && hasDailyDepositLimitValue(permission)) {
                                // Attempt to get the maximum amount that may be deposited.
                                mDailyDepositLimit = permission.getMaxLimits().getDailyMax().getMaxAmount().getValue().doubleValue();
                            } else if (hasDailyDepositLimitValue(permission) && permission.getMaxLimits().getDailyMax().getMaxAmount().getValue().compareTo(new BigDecimal(1)) >= 0) {
                                // Attempt to get the maximum amount that may be deposited.
                                mDailyDepositLimit = permission.getMaxLimits().getDailyMax().getMaxAmount().getValue().doubleValue();
                            } else {
                                mDailyDepositLimit = MAX_DEPOSIT;
                                Timber.i("Could not find daily limit.");
                            }

                            // A reported 5,000,000,000 becomes 1,000,000,000 here and is shown as
                            // no limits.
                            if (mDailyDepositLimit > MAX_DEPOSIT) {
                                // We have a sanity check here to ensure we do not display a deposit of some crazy amount.
                                mDailyDepositLimit = MAX_DEPOSIT;
                            }
                            updateDepositLimitUI();
                        } else {
                            Timber.e("onResponse: Failed fetching RDC limits");
                            // Only a no-permission code or a CORE_UNAVAILABLE subcode changes the
                            // screen; any other error is only logged.
                            com.nortaria.api.cufx.data.v3.Errors.Error error = ErrorUtils.parseError(response);

                            if (error.getCode() != null && error.getCode() == PermissionManager.NO_PERMISSION_ERROR_CODE) {
                                // Replaces this screen with an access-denied error page and hides
                                // the progress indicator.
                                mListener.replaceFragment(ErrorFragment.newInstance(getString(R.string.widget_remotedeposit_access_denied_title), getString(R.string.widget_remotedeposit_access_denied)));
                                mProgressListener.hideProgress();
                            } else if (error.getSubCode() != null && "CORE_UNAVAILABLE".equalsIgnoreCase(error.getSubCode())) {
                                final String rdcName = DrawerUtils.getRDCName();

                                // The RDC name fills both the title and the message.
                                mListener.replaceFragment(ErrorFragment.newInstance(
                                        getString(R.string.widget_remotedeposit_error_core_unavailable_title, rdcName),
                                        getString(R.string.widget_remotedeposit_error_core_unavailable, rdcName)
                                ));
                                mProgressListener.hideProgress();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Permission>> call, Throwable t) {
                    // Network failures are only logged, and the limit keeps its current value.
                    Timber.e(t);
                }
            }, accountNumber);
        }
    }

    /**
     * True only when every level down to the amount value is non-null, so callers can read the
     * whole chain without further checks.
     */
    private boolean hasDailyDepositLimitValue(Permission permission) {
        return permission != null &&
                permission.getMaxLimits() != null &&
                permission.getMaxLimits().getDailyMax() != null &&
                permission.getMaxLimits().getDailyMax().getMaxAmount() != null &&
                permission.getMaxLimits().getDailyMax().getMaxAmount().getValue() != null;
    }

    private boolean isRespectZeroRdcLimits() {
        // Returns false when detached, since resources cannot be read then.
        return isAdded() ? getResources().getBoolean(R.bool.respect_zero_rdc_limits) : false;
    }

    private void updateDepositLimitUI() {
        if (isAdded()) {
            // With hide_limits set, the limit label is left as laid out.
            boolean hideLimits = getResources().getBoolean(R.bool.widget_remotedeposit_hide_limits);
            if (hideLimits) {
                return;
            }
            // A limit equal to MAX_DEPOSIT means none was found, so the no-limits text is shown; a
            // limit of 2500 is shown as "$2,500.00".
            if (mDailyDepositLimit < MAX_DEPOSIT) {
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                currencyInstance.setMaximumFractionDigits(2);
                String formattedDollar = currencyInstance.format(mDailyDepositLimit);

                mDepositLimit.setText(getString(R.string.widget_remotedeposit_deposit_limit, formattedDollar));
            } else {
                mDepositLimit.setText(R.string.widget_remotedeposit_no_limits);
            }

            mDepositLimit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Computed again on each updateButtonState call rather than stored.
     */
    private boolean readyToDeposit() {
        // Both sides must be captured and hold raw bytes.
        boolean validImages = mFrontImage != null && mBackImage != null;
        if (validImages) {
            validImages = mFrontImage.hasRawImage() && mBackImage.hasRawImage();
            // Logged on every button-state update while both images exist.
            Analytics.logEvent(getActivity(), "rdcv2_images_captured", "custom_event");
        }
        // The error box doubles as the over-limit flag set by the amount watcher.
        return getAmountValue().compareTo(new BigDecimal(0)) > 0 &&
                mErrorBox.getVisibility() != View.VISIBLE &&
                mAccount != null &&
                !mIsDepositing &&
                validImages;

    }

    private BigDecimal getAmountValue() {
        // Undoes the currency formatting, so "$1,234.56" becomes 1234.56; anything else left in
        // the text must be a plain number for BigDecimal.
        String amountText = mAmount.getText().toString();
        amountText = amountText.replace(CURRENCY_PREFIX, "");
        amountText = amountText.replace(",", "");
        return new BigDecimal(amountText);
    }

    private void updateButtonState() {
        // The label shows the depositing text while a submission is pending.
        mDepositButton.setText(mIsDepositing ? R.string.widget_remotedeposit_depositing_check_button_text : R.string.widget_remotedeposit_deposit_check_button_text);
        mDepositButton.setEnabled(readyToDeposit());
    }

    private void makeDeposit() {
        // The flag is set before the call so the button is disabled at once; depositCompleted or
        // depositFixableConfirmable clears it.
        mProgressListener.showProgress();
        mIsDepositing = true;
        updateButtonState();
        // Outcomes are handled by the subscribers to MakeDepositCompletedEvent and
        // MakeDepositFixableConfirmableEvent below.
        RemoteDepositManager.getInstance().makeDeposit(mAccount.getAccountId(), getAmountValue(), mFrontImage, mBackImage, mMemoText);
    }

    private void resubmitDeposit(String remoteDepositId, String oldImageId) {
        mProgressListener.showProgress();
        mIsDepositing = true;
        updateButtonState();
        // Resubmits an existing deposit by its ID without new images, going through the same
        // pending state as makeDeposit.
        RemoteDepositManager.getInstance().resubmitDeposit(remoteDepositId, oldImageId);
    }

    /**
     * Reset the state back to it's origins and try it again.
     */
    private void resetState() {
        // In membership mode the account is kept for the next deposit, since its history and limit
        // were loaded for it.
        if (!getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            mAccount = null;
        }
        mFrontImage = null;
        mBackImage = null;
        setupCameraImages();

        // The initial amount passes through the amount watcher like typed input, which reformats
        // it and updates the error box.
        mAmount.setText(R.string.widget_remotedeposit_deposit_initial_amount);
        mAmount.clearFocus();
        mIsDepositing = false;
        updateButtonState();
        // Redraws the account card, which updates the button state once more.
        setupAccountCard();
    }

    private void setContentCards() {

        // Needs MainActivity and its view model, which onCreateView sets only for routed launches.
        if (getActivity() == null || !(getActivity() instanceof MainActivity) || activityViewModel == null) {
            return;
        }

        activityViewModel.getContentTopRibbonLiveData().observe(getViewLifecycleOwner(), contentTopRibbon -> {

            // Null values, including those cleared in onCreateView, are skipped.
            if (contentTopRibbon == null)
                return;

            if (!contentTopRibbon.getDismissed() && !TextUtils.isEmpty(contentTopRibbon.getText())) {
                // A "show" interaction is posted each time a visible ribbon is delivered.
                activityViewModel.postInteractionAsync("show", contentTopRibbon);

                mBannerNotification.setVisibility(View.VISIBLE);
                mBannerNotification.setMessage(contentTopRibbon.getText());
                mBannerNotification.setDismissable(contentTopRibbon.getDismissible());
                // Dismissing marks the ribbon, so later deliveries hide the banner, and reports a
                // "close" interaction.
                mBannerNotification.setOnDismissListener(ni -> {
                    contentTopRibbon.setDismissed(true);
                    activityViewModel.postInteractionAsync("close", contentTopRibbon);
                });
                mBannerNotification.setOnExpandListener(bni ->
                    activityViewModel.sendAnalyticsEvent("expand", "content_headermessage")
                );
                mBannerNotification.setOnCollapseListener(bni ->
                    activityViewModel.sendAnalyticsEvent("collapse", "content_headermessage")
                );
            } else {
                mBannerNotification.setVisibility(View.GONE);
            }
        });

        activityViewModel.getContentHeaderCardLiveData().observe(getViewLifecycleOwner(), contentHeaderCard -> {

            if (contentHeaderCard == null)
                return;

            // A dismissed card is hidden; otherwise it is bound to the model and its clicks are
            // observed.
            if (contentHeaderCard.getDismissed()) {
                mHeaderCard.setVisibility(View.GONE);
            } else {
                mHeaderCard.setVisibility(View.VISIBLE);
                mHeaderCard.setViewModel(contentHeaderCard);

                contentHeaderCard.getCardClickedAction().observe(this, cardModel -> {
                    ContentArea contentArea = contentHeaderCard.getCardTypeLiveData().getValue();
                    // The interstitial opens only when both the clicked model and the card's
                    // content area are non-null.
                    if (cardModel != null && contentArea != null) {
                        ((MainActivity) getActivity()).expandInterstitial(cardModel, contentArea);
                    }
                });
            }
        });

        activityViewModel.getContentBodyCardLiveData().observe(getViewLifecycleOwner(), contentBodyCard -> {

            if (contentBodyCard == null)
                return;

            // Handled the same way as the header card.
            if (contentBodyCard.getDismissed()) {
                mBodyCard.setVisibility(View.GONE);
            } else {
                mBodyCard.setVisibility(View.VISIBLE);
                mBodyCard.setViewModel(contentBodyCard);

                contentBodyCard.getCardClickedAction().observe(this, cardModel -> {
                    ContentArea contentArea = contentBodyCard.getCardTypeLiveData().getValue();
                    if (cardModel != null && contentArea != null) {
                        ((MainActivity) getActivity()).expandInterstitial(cardModel, contentArea);
                    }
                });
            }
        });
    }

    private void checkForDismissedContentCards() {

        // Only visible cards with a bound model that has since been dismissed are hidden.
        if (mHeaderCard.getVisibility() == View.VISIBLE && mHeaderCard.getViewModel() != null && mHeaderCard.getViewModel().getDismissed()) {
            mHeaderCard.setVisibility(View.GONE);
        }

        if (mBodyCard.getVisibility() == View.VISIBLE && mBodyCard.getViewModel() != null && mBodyCard.getViewModel().getDismissed()) {
            mBodyCard.setVisibility(View.GONE);
        }
    }

    /**
     * Sticky, so a selection posted while this fragment was unregistered arrives at the next
     * register in onResume; removing it afterwards stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void accountChosen(final SelectAccountFragment.AccountSelectedEvent event) {
        mAccount = event.getAccount();
        setupAccountCard();
        Analytics.logEvent(getContext(), "select_account", "custom_event");
        Analytics.logEvent(getContext(), "rdcv2_account_selected", "custom_event");
        EventBus.getDefault().removeStickyEvent(event);

        // In membership mode, history and the daily limit are loaded for the chosen account.
        if (getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            RemoteDepositManager.getInstance().loadHistoryFromAPI(mAccount.getAccountId());
            refreshDailyLimit(mAccount.getAccountId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void successDialogDismissed(final SuccessDialogFragment.DismissedEvent event) {
        // Clears images, amount and, outside membership mode, the account.
        resetState();

        // Unless the user chose to deposit another check, asks the tabbed screen to show activity.
        if (!event.getDepositAnotherCheck()) {
            EventBus.getDefault().post(new TabbedFragment.ShowActivityEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void depositCompleted(final RemoteDepositManager.MakeDepositCompletedEvent event) {
        // Clears the pending state first, so the button can be used again whatever the outcome.
        mIsDepositing = false;
        updateButtonState();
        mProgressListener.hideProgress();

        // History and limit are refreshed after each attempt; in membership mode history uses the
        // membership account ID and the limit uses the selected account.
        if (getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            RemoteDepositManager.getInstance().refreshRemoteDepositHistory(EnsentaMembership.getAccountId());
            refreshDailyLimit(mAccount.getAccountId());
        } else {
            RemoteDepositManager.getInstance().refreshRemoteDepositHistory(null);
            refreshDailyLimit(null);
        }
        // Success shows a dialog with the masked account, amount and confirmation number; any
        // empty value is replaced by the unknown-confirmation-number text.
        if (event.getStatus() == LoadDataCompletedEvent.SUCCESS) {

            final String accountNumber = event.getMaskedAccountNumber();
            final String amount = event.getDollarAmount();
            final String confirmationNumber = event.getConfirmationNumber();
            SuccessDialogFragment successDialogFragment = SuccessDialogFragment.newInstance(
                    TextUtils.isEmpty(accountNumber) ? getString(R.string.rdc_unknown_confirmation_number) : accountNumber,
                    TextUtils.isEmpty(amount) ? getString(R.string.rdc_unknown_confirmation_number) : amount,
                    TextUtils.isEmpty(confirmationNumber) ? getString(R.string.rdc_unknown_confirmation_number) : confirmationNumber);
            successDialogFragment.show(getActivity().getSupportFragmentManager(), "fragment_success");
            Analytics.logEvent(getContext(), "rdcv2_submit_finished", "custom_event");
            Analytics.logEvent(getContext(), "rdc_submit_success", "custom_event");
            Analytics.logEvent(getContext(), "rdc_submit_deposit", "custom_event", Boolean.valueOf(true));
        } else {
            // Title order: a non-empty override resource wins, then the event's title, then the
            // default title; the message follows the same order.
            String errorDialogTitle = getString(R.string.widget_remotedeposit_deposit_error_dialog_title_override);
            if (errorDialogTitle.isEmpty()) {
                if (event.getErrorTitle() != null && !event.getErrorTitle().isEmpty()) {
                    errorDialogTitle = event.getErrorTitle();
                } else {
                    errorDialogTitle = getString(R.string.widget_remotedeposit_deposit_error_dialog_title);
                }
            }

            String errorDialogText = getString(R.string.widget_remotedeposit_unexpected_deposit_error_override);
            if (errorDialogText.isEmpty()) {
                if (event.getErrorMessage() != null && !event.getErrorMessage().isEmpty()) {
                    errorDialogText = event.getErrorMessage();
                } else {
                    errorDialogText = getString(R.string.widget_remotedeposit_unexpected_deposit_error);
                }
            }

            // The error dialog offers only an OK button.
            NortariaDialog dialog = NortariaDialog.newInstance(errorDialogTitle,
                    errorDialogText,
                    getString(android.R.string.ok),
                    null,
                    null, true, null, false, false);
            dialog.show(getFragmentManager(), "SUBMISSION ERROR");

            Analytics.logEvent(getActivity(), "rdcv2_submit_generic_error", "custom_event");
            Analytics.logEvent(getContext(), "rdcv2_submit_failed", "custom_event");
            Analytics.logEvent(getContext(), "rdc_submit_error", "custom_event");
            Analytics.logEvent(getContext(), "rdc_submit_deposit", "custom_event", Boolean.valueOf(false));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void depositFixableConfirmable(final RemoteDepositManager.MakeDepositFixableConfirmableEvent event) {
        mIsDepositing = false;
        updateButtonState();
        mProgressListener.hideProgress();

        // Shows the issues found on the front, the back and the deposit as a whole; "submit
        // anyway" resubmits that deposit ID with the status indicator, and "try again" leaves the
        // form unchanged.
        FixableConfirmableDialogFragment fragment = FixableConfirmableDialogFragment.newInstance(event.getAccountId(), event.getRemoteDepositId(), event.getStatusAfx(), event.getDepositStatus(), event.getFrontIssues(), event.getBackIssues(), event.getDepositLevelIssues());
        fragment.setDialogClickListener(new FixableConfirmableDialogFragment.DialogClickedCallBack() {
            @Override
            public void onSubmitAnyway(String remoteDepositId, String statusAfxIndicator) {
                resubmitDeposit(remoteDepositId, statusAfxIndicator);
            }

            @Override
            public void onTryAgain() {
                // Do nothing
            }
        });
        fragment.show(getFragmentManager(), "FixableConfirmableDialog");
    }

    /**
     * Neither toolbar button has an action on this screen.
     */
    @Override
    public void onLeftToolbarButtonClicked(String label) {
        // Do nothing
    }

    @Override
    public void onRightToolbarButtonClicked(String label) {
        // Do nothing
    }
}
