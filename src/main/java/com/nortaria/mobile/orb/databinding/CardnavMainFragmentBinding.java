/*
 * Binds a scrolling card screen whose root is a ScrollView, with header and body ContentCard
 * views, a BannerNotification, text views in a custom font, two LinearLayout containers and two
 * images. inflate creates the tree and can add it to a parent, then passes it to bind. bind
 * resolves all ten children in declaration order and builds the object only when every one of them
 * is found. Otherwise it throws with the resource name of the first missing one.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nortaria.iris.notification.BannerNotification;
import com.nortaria.mobile.common.content.view.ContentCard;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;

public final class CardnavMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as an ImageView; bind requires this view type under account_bar.
   */
  @NonNull
  public final ImageView accountBar;

  /**
   * A project view type, not a platform widget, found under banner_notification.
   */
  @NonNull
  public final BannerNotification bannerNotification;

  /**
   * Holds one of the two ContentCard views; the other is headerCard. They are told apart only by
   * their IDs.
   */
  @NonNull
  public final ContentCard bodyCard;

  @NonNull
  public final CustomFontTextView cardBodyText;

  @NonNull
  public final LinearLayout cardControlStoreLayout;

  /**
   * An inner LinearLayout found by ID beneath the ScrollView root, not the root itself.
   */
  @NonNull
  public final LinearLayout cardNavRootLayout;

  @NonNull
  public final CustomFontTextView cardnavButton;

  @NonNull
  public final CustomFontTextView cardnavTitle;

  @NonNull
  public final ContentCard headerCard;

  @NonNull
  public final ImageView playStore;

  /**
   * Private constructor; bind is the only caller, so every argument has already passed a null
   * check.
   */
  private CardnavMainFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView accountBar,
      @NonNull BannerNotification bannerNotification, @NonNull ContentCard bodyCard,
      @NonNull CustomFontTextView cardBodyText, @NonNull LinearLayout cardControlStoreLayout,
      @NonNull LinearLayout cardNavRootLayout, @NonNull CustomFontTextView cardnavButton,
      @NonNull CustomFontTextView cardnavTitle, @NonNull ContentCard headerCard,
      @NonNull ImageView playStore) {
    this.rootView = rootView;
    this.accountBar = accountBar;
    this.bannerNotification = bannerNotification;
    this.bodyCard = bodyCard;
    this.cardBodyText = cardBodyText;
    this.cardControlStoreLayout = cardControlStoreLayout;
    this.cardNavRootLayout = cardNavRootLayout;
    this.cardnavButton = cardnavButton;
    this.cardnavTitle = cardnavTitle;
    this.headerCard = headerCard;
    this.playStore = playStore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardnavMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a parentless, unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardnavMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes layout params. Adding the view
    // happens only when attachToParent is true, and a null parent would then fail on addView.
    View root = inflater.inflate(R.layout.cardnav_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardnavMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it on the failed view. For example,
    // if card_nav_root_layout is missing, the first five lookups succeed, the sixth breaks, and
    // the message names card_nav_root_layout. Views after it are not searched.
    missingId: {
      id = R.id.account_bar;
      ImageView accountBar = ViewBindings.findChildViewById(rootView, id);
      if (accountBar == null) {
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

      id = R.id.card_body_text;
      CustomFontTextView cardBodyText = ViewBindings.findChildViewById(rootView, id);
      if (cardBodyText == null) {
        break missingId;
      }

      id = R.id.card_control_store_layout;
      LinearLayout cardControlStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardControlStoreLayout == null) {
        break missingId;
      }

      // This ID is separate from the root's, so a ScrollView whose own ID matched it would not
      // count as the match.
      id = R.id.card_nav_root_layout;
      LinearLayout cardNavRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNavRootLayout == null) {
        break missingId;
      }

      id = R.id.cardnav_button;
      CustomFontTextView cardnavButton = ViewBindings.findChildViewById(rootView, id);
      if (cardnavButton == null) {
        break missingId;
      }

      id = R.id.cardnav_title;
      CustomFontTextView cardnavTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardnavTitle == null) {
        break missingId;
      }

      id = R.id.header_card;
      ContentCard headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.play_store;
      ImageView playStore = ViewBindings.findChildViewById(rootView, id);
      if (playStore == null) {
        break missingId;
      }

      // The ScrollView cast requires the root to be a ScrollView; another type throws
      // ClassCastException.
      return new CardnavMainFragmentBinding((ScrollView) rootView, accountBar, bannerNotification,
          bodyCard, cardBodyText, cardControlStoreLayout, cardNavRootLayout, cardnavButton,
          cardnavTitle, headerCard, playStore);
    }
    // Reached only after a break, and getResourceName turns id into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
