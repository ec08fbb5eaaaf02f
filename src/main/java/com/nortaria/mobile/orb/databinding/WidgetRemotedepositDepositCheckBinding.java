/*
 * Gives typed access to the child views of the widget_remotedeposit_deposit_check layout, whose
 * root is a ScrollView. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up 26 required children by id, in a fixed order, and hands them to the private
 * constructor. The fields are final and set once, so a binding always describes the tree it was
 * built from; a newly inflated tree needs a new binding. If any child is absent, bind throws
 * instead of returning, so no instance ever holds a null field.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.common.content.view.ContentCard;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

/**
 * Implements ViewBinding so that generic code can reach the root view through getRoot without
 * knowing which layout it came from.
 */
public final class WidgetRemotedepositDepositCheckBinding implements ViewBinding {

    /**
     * Private and typed as ScrollView; callers reach it only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final View accountColor;

    @NonNull
    public final LinearLayout accountInfoLayout;

    @NonNull
    public final CustomFontTextView accountName;

    @NonNull
    public final CustomFontTextView accountValue;

    /**
     * Each field's type must match the class the layout declares for that id, because bind assigns
     * the lookup result to a variable of this type. For example, this field is a plain EditText
     * while rdcMemoActionEditText is an AppCompatEditText.
     */
    @NonNull
    public final EditText amount;

    @NonNull
    public final CustomFontTextView availableBalanceIndicator;

    @NonNull
    public final BannerNotification bannerNotification;

    @NonNull
    public final ContentCard bodyCard;

    @NonNull
    public final ImageView checkBackImage;

    @NonNull
    public final ImageView checkBackImagePlaceholder;

    @NonNull
    public final CustomFontTextView checkBackLabel;

    @NonNull
    public final LinearLayout checkBackPlaceholder;

    @NonNull
    public final ImageView checkFrontImage;

    @NonNull
    public final ImageView checkFrontImagePlaceholder;

    @NonNull
    public final CustomFontTextView checkFrontLabel;

    @NonNull
    public final LinearLayout checkFrontPlaceholder;

    @NonNull
    public final LinearLayout checkImagesCard;

    @NonNull
    public final LinearLayout depositAccountCard;

    @NonNull
    public final CustomFontTextView depositCheckButton;

    @NonNull
    public final CustomFontTextView depositLimit;

    @NonNull
    public final ContentCard headerCard;

    @NonNull
    public final TextView rdcMemoActionCharCount;

    @NonNull
    public final AppCompatEditText rdcMemoActionEditText;

    @NonNull
    public final TextView rdcMemoActionTitle;

    @NonNull
    public final LinearLayout rdcRootLayout;

    @NonNull
    public final CustomFontTextView selectAccountCta;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. It only stores references and does no lookup of its own.
     */
    private WidgetRemotedepositDepositCheckBinding(@NonNull ScrollView rootView, @NonNull View accountColor,
            @NonNull LinearLayout accountInfoLayout, @NonNull CustomFontTextView accountName,
            @NonNull CustomFontTextView accountValue, @NonNull EditText amount,
            @NonNull CustomFontTextView availableBalanceIndicator,
            @NonNull BannerNotification bannerNotification, @NonNull ContentCard bodyCard,
            @NonNull ImageView checkBackImage, @NonNull ImageView checkBackImagePlaceholder,
            @NonNull CustomFontTextView checkBackLabel, @NonNull LinearLayout checkBackPlaceholder,
            @NonNull ImageView checkFrontImage, @NonNull ImageView checkFrontImagePlaceholder,
            @NonNull CustomFontTextView checkFrontLabel, @NonNull LinearLayout checkFrontPlaceholder,
            @NonNull LinearLayout checkImagesCard, @NonNull LinearLayout depositAccountCard,
            @NonNull CustomFontTextView depositCheckButton, @NonNull CustomFontTextView depositLimit,
            @NonNull ContentCard headerCard, @NonNull TextView rdcMemoActionCharCount,
            @NonNull AppCompatEditText rdcMemoActionEditText, @NonNull TextView rdcMemoActionTitle,
            @NonNull LinearLayout rdcRootLayout, @NonNull CustomFontTextView selectAccountCta) {
        this.rootView = rootView;
        this.accountColor = accountColor;
        this.accountInfoLayout = accountInfoLayout;
        this.accountName = accountName;
        this.accountValue = accountValue;
        this.amount = amount;
        this.availableBalanceIndicator = availableBalanceIndicator;
        this.bannerNotification = bannerNotification;
        this.bodyCard = bodyCard;
        this.checkBackImage = checkBackImage;
        this.checkBackImagePlaceholder = checkBackImagePlaceholder;
        this.checkBackLabel = checkBackLabel;
        this.checkBackPlaceholder = checkBackPlaceholder;
        this.checkFrontImage = checkFrontImage;
        this.checkFrontImagePlaceholder = checkFrontImagePlaceholder;
        this.checkFrontLabel = checkFrontLabel;
        this.checkFrontPlaceholder = checkFrontPlaceholder;
        this.checkImagesCard = checkImagesCard;
        this.depositAccountCard = depositAccountCard;
        this.depositCheckButton = depositCheckButton;
        this.depositLimit = depositLimit;
        this.headerCard = headerCard;
        this.rdcMemoActionCharCount = rdcMemoActionCharCount;
        this.rdcMemoActionEditText = rdcMemoActionEditText;
        this.rdcMemoActionTitle = rdcMemoActionTitle;
        this.rdcRootLayout = rdcRootLayout;
        this.selectAccountCta = selectAccountCta;
    }

    /**
     * Returns the same ScrollView on every call; the covariant return type lets callers use
     * ScrollView methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's parent-dependent layout
     * attributes have no LayoutParams type to apply to, and the caller must attach the returned
     * root itself.
     */
    @NonNull
    public static WidgetRemotedepositDepositCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRemotedepositDepositCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the
        // layout's own root and not parent. Passing parent still lets the inflater give that root
        // LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.widget_remotedeposit_deposit_check, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child still throws, even though the tree has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from this layout, for example one created some other way,
     * and returns a binding over it. Otherwise it throws a NullPointerException naming the first
     * required id that is absent.
     */
    @NonNull
    public static WidgetRemotedepositDepositCheckBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block sends every failed lookup to the shared error path after the block,
        // with id still holding the failing id; only the return inside the block skips that path.
        missingId: {
            // id is reassigned before each lookup so that a break reports that lookup. The order
            // of these steps therefore decides which id is named when several are missing. For
            // example, if both amount and deposit_limit are absent, the message names amount,
            // which is checked fifth, and not deposit_limit, which is checked twentieth.
            id = com.allianceccu.android.R.id.account_color;
            // findChildViewById returns a generic type, so the cast to this variable's type
            // happens at this assignment. A view found under this id but of an unrelated class
            // throws ClassCastException here instead of giving null.
            View accountColor = ViewBindings.findChildViewById(rootView, id);
            if (accountColor == null) {
                break missingId;
            }

            id = R.id.account_info_layout;
            LinearLayout accountInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (accountInfoLayout == null) {
                break missingId;
            }

            id = com.allianceccu.android.R.id.account_name;
            CustomFontTextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_value;
            CustomFontTextView accountValue = ViewBindings.findChildViewById(rootView, id);
            if (accountValue == null) {
                break missingId;
            }

            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.available_balance_indicator;
            CustomFontTextView availableBalanceIndicator = ViewBindings.findChildViewById(rootView, id);
            if (availableBalanceIndicator == null) {
                break missingId;
            }

            id = R.id.banner_notification;
            BannerNotification bannerNotification = ViewBindings.findChildViewById(rootView, id);
            if (bannerNotification == null) {
                break missingId;
            }

            id = R.id.body_card;
            ContentCard bodyCard = ViewBindings.findChildViewById(rootView, id);
            if (bodyCard == null) {
                break missingId;
            }

            id = R.id.check_back_image;
            ImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
            if (checkBackImage == null) {
                break missingId;
            }

            id = R.id.check_back_image_placeholder;
            ImageView checkBackImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (checkBackImagePlaceholder == null) {
                break missingId;
            }

            id = R.id.check_back_label;
            CustomFontTextView checkBackLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkBackLabel == null) {
                break missingId;
            }

            id = R.id.check_back_placeholder;
            LinearLayout checkBackPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (checkBackPlaceholder == null) {
                break missingId;
            }

            id = R.id.check_front_image;
            ImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
            if (checkFrontImage == null) {
                break missingId;
            }

            id = R.id.check_front_image_placeholder;
            ImageView checkFrontImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (checkFrontImagePlaceholder == null) {
                break missingId;
            }

            id = R.id.check_front_label;
            CustomFontTextView checkFrontLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkFrontLabel == null) {
                break missingId;
            }

            id = R.id.check_front_placeholder;
            LinearLayout checkFrontPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (checkFrontPlaceholder == null) {
                break missingId;
            }

            id = R.id.check_images_card;
            LinearLayout checkImagesCard = ViewBindings.findChildViewById(rootView, id);
            if (checkImagesCard == null) {
                break missingId;
            }

            id = R.id.deposit_account_card;
            LinearLayout depositAccountCard = ViewBindings.findChildViewById(rootView, id);
            if (depositAccountCard == null) {
                break missingId;
            }

            id = R.id.deposit_check_button;
            CustomFontTextView depositCheckButton = ViewBindings.findChildViewById(rootView, id);
            if (depositCheckButton == null) {
                break missingId;
            }

            id = R.id.deposit_limit;
            CustomFontTextView depositLimit = ViewBindings.findChildViewById(rootView, id);
            if (depositLimit == null) {
                break missingId;
            }

            id = R.id.header_card;
            ContentCard headerCard = ViewBindings.findChildViewById(rootView, id);
            if (headerCard == null) {
                break missingId;
            }

            id = R.id.rdc_memo_action_char_count;
            TextView rdcMemoActionCharCount = ViewBindings.findChildViewById(rootView, id);
            if (rdcMemoActionCharCount == null) {
                break missingId;
            }

            id = R.id.rdc_memo_action_edit_text;
            AppCompatEditText rdcMemoActionEditText = ViewBindings.findChildViewById(rootView, id);
            if (rdcMemoActionEditText == null) {
                break missingId;
            }

            id = R.id.rdc_memo_action_title;
            TextView rdcMemoActionTitle = ViewBindings.findChildViewById(rootView, id);
            if (rdcMemoActionTitle == null) {
                break missingId;
            }

            id = R.id.rdc_root_layout;
            LinearLayout rdcRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rdcRootLayout == null) {
                break missingId;
            }

            id = R.id.select_account_cta;
            CustomFontTextView selectAccountCta = ViewBindings.findChildViewById(rootView, id);
            if (selectAccountCta == null) {
                break missingId;
            }

            // This cast requires the root passed to bind to be a ScrollView. Any other root class
            // throws ClassCastException, and only after all 26 lookups have succeeded.
            return new WidgetRemotedepositDepositCheckBinding((ScrollView) rootView, accountColor,
                    accountInfoLayout, accountName, accountValue, amount, availableBalanceIndicator,
                    bannerNotification, bodyCard, checkBackImage, checkBackImagePlaceholder,
                    checkBackLabel, checkBackPlaceholder, checkFrontImage,
                    checkFrontImagePlaceholder, checkFrontLabel, checkFrontPlaceholder,
                    checkImagesCard, depositAccountCard, depositCheckButton, depositLimit, headerCard,
                    rdcMemoActionCharCount, rdcMemoActionEditText, rdcMemoActionTitle, rdcRootLayout,
                    selectAccountCta);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so the message names the missing view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as null, so a caller gets either a complete
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
