/*
 * Builds the navigation drawer's list from a Navigation object: a profile header row, then
 * optional Favorites, More widgets and Links sections that each start with a category row, then a
 * footer row. The constructor works out each section's header position once, and getItemCount,
 * getItemViewType and the bind methods all use those positions to map an adapter position back to
 * a section and a list index. Tapping an item updates the shared Navigation selection state, logs
 * analytics, and either launches a RouteService action or loads a widget page. Each bind works out
 * again from that state which row to highlight, and currentViewHolderLayout holds the highlighted
 * row so the next selection can reset it.
 */
package com.nortaria.mobile.common.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.analytics.Analytics;
import com.nortaria.android.app.navigation.action.LogoutAction;
import com.nortaria.android.app.navigation.action.StartInvochatAction;
import com.nortaria.android.app.navigation.action.StartPopinVideoWidgetAction;
import com.nortaria.android.app.navigation.action.StartWidgetAction;
import com.nortaria.android.navigation.two.RouteService;
import com.nortaria.android.user.data.model.UserInfo;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.android.widget.WidgetInfoKt;
import com.nortaria.android.widget.remotedeposit.StartRemoteDepositAction;
import com.nortaria.api.data.DrawerMenuItem;
import com.nortaria.api.data.Navigation;
import com.nortaria.api.picasso.ProfileImageTransformation;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.util.NavigationUtils;
import com.nortaria.mobile.common.util.WidgetIconMap;
import com.nortaria.mobile.orb.R;
import com.apptentive.android.sdk.Apptentive;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.Set;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  /**
   * View type ids returned by getItemViewType and mapped to layouts in onCreateViewHolder.
   */
  private static final int TYPE_HEADER = 0;
  private static final int TYPE_CATEGORY = 1;
  private static final int TYPE_ITEM = 2;
  private static final int TYPE_FOOTER = 3;
  //specific to video chat widget
  private static final String VIDEO_CHAT = "VideoChat";
  /**
   * Compared with the item's getName() to pick a dedicated launch path in the click handler.
   */
  private static final String INVO_CHAT = "InvoChat";
  private static final String REMOTE_DEPOSIT = "RemoteDeposit";
  private static final String RDCV2 = "RDCV2";

  /**
   * Container of the row that is highlighted now; updateNavSelection and the click handler reset
   * it to the ripple background before another row takes the highlight.
   */
  public ConstraintLayout currentViewHolderLayout;
  private DrawerLayout mDrawerLayout;
  private AppCompatActivity mActivity;
  private Set<WidgetInfo> mSupportedWidgets;
  private RouteService mRouteService;
  private Navigation mNavData;
  private UserInfo mUserInfo;
  private RecyclerView mRecyclerView;
  /**
   * Adapter positions of the three category rows, set in the constructor. An empty section's value
   * is not a category row, because getItemViewType also checks that the list is non-empty.
   */
  private int favoriteWidgetsHeaderPosition = 0;
  private int moreWidgetsHeaderPosition = 0;
  private int linksHeaderPosition = 0;


  /**
   * Takes the adapter's collaborators and works out the section layout. With 3 favorites, 2 other
   * widgets and 4 links, the favorites header is at 1, the more-widgets header is 1+3+1=5 and the
   * links header is 5+2+1=8, so links fill positions 9 to 12 and the footer sits at 13.
   */
  public DrawerAdapter(AppCompatActivity activity, DrawerLayout drawerLayout, Navigation navData, UserInfo userInfo,
      Set<WidgetInfo> supportedWidgets, RouteService routeService) {
    mActivity = activity;
    mDrawerLayout = drawerLayout;
    mNavData = navData;
    mUserInfo = userInfo;
    mSupportedWidgets = supportedWidgets;
    mRouteService = routeService;
    if (mNavData == null)
    {
      // With no navigation data all header positions stay 0, and getItemCount reports an empty
      // list.
      return;
    }

    int totalFavoriteWidgets = 0;
    int totalMoreWidgets = 0;
    if (mNavData.getFavoriteWidgets() != null)
    {
      totalFavoriteWidgets = mNavData.getFavoriteWidgets().size();
    }
    if (mNavData.getOtherWidgets() != null)
    {
      totalMoreWidgets = mNavData.getOtherWidgets().size();
    }

    // Favorite widget header position
    favoriteWidgetsHeaderPosition = (mNavData.getFavoriteWidgets() != null && !mNavData.getFavoriteWidgets().isEmpty()) ? 1 : 0;

    // Widget header position.
    moreWidgetsHeaderPosition = favoriteWidgetsHeaderPosition + totalFavoriteWidgets +
        (mNavData.getOtherWidgets() != null && !mNavData.getOtherWidgets().isEmpty() ? 1 : 0);

    // Links header position.
    linksHeaderPosition = moreWidgetsHeaderPosition + totalMoreWidgets +
        (mNavData.getLinks() != null && !mNavData.getLinks().isEmpty() ? 1 : 0);
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // Kept from RecyclerView's attach callback.
    mRecyclerView = recyclerView;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Each view type inflates its own layout and wraps it in the matching holder class.
    if (viewType == TYPE_ITEM) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_list_item, viewGroup, false);
      return new ItemViewHolder(view);
    } else if (viewType == TYPE_CATEGORY) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_category_item, viewGroup, false);
      return new CategoryViewHolder(view);
    } else if (viewType == TYPE_HEADER) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_header, viewGroup, false);
      return new HeaderViewHolder(view);
    } else if (viewType == TYPE_FOOTER) {
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drawer_footer, viewGroup, false);
      return new FooterViewHolder(view);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Without navigation data nothing is bound, which matches getItemCount returning 0.
    if (mNavData == null) {
      return;
    }
    if (holder instanceof ItemViewHolder) {
      bindItemViewHolder((ItemViewHolder) holder, position);
    } else if (holder instanceof CategoryViewHolder) {
      bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }
    else if(holder instanceof HeaderViewHolder) {
      bindHeaderViewHolder((HeaderViewHolder) holder);
    }
    else if(holder instanceof FooterViewHolder) {
      bindFooterViewHolder((FooterViewHolder) holder);
    }
  }

  private void setCurrentHolderContainer(ConstraintLayout currentViewHolderContainer) {
    this.currentViewHolderLayout = currentViewHolderContainer;
  }

  /**
   * Works out which list the position falls in by testing the header positions from last to first
   * with strict comparisons. When a section is empty its header position equals the last row of
   * the section before it, so that row falls through to the earlier section; for example, with 3
   * favorites and no other widgets, position 4 skips the more-widgets test (4 > 4 is false) and
   * maps to favorite index 2.
   */
  private void bindItemViewHolder(ItemViewHolder holder, int position) {
    DrawerMenuItem navItem = null;
    if (position > linksHeaderPosition) {
      navItem = mNavData.getLinks().get(position - linksHeaderPosition - 1);
    } else if (position > moreWidgetsHeaderPosition) {
      navItem = mNavData.getOtherWidgets().get(position - moreWidgetsHeaderPosition - 1);
    } else if (position > favoriteWidgetsHeaderPosition) {
      navItem = mNavData.getFavoriteWidgets().get(position - favoriteWidgetsHeaderPosition - 1);
    }
    if (navItem == null) {
      holder.drawerListItemContainer.setOnClickListener(null);
      return;
    }

    final String displayName = navItem.getDisplayNameOrName();
    final String route = navItem.getUseNative()
                         ? "native://" + navItem.getName()
                         : navItem.getUrl();
    final String name = navItem.getName();
    holder.textView.setText(displayName);
    holder.textView.setContentDescription(displayName);
    final DrawerMenuItem clickedNavItem = navItem;
    final String navUrl = route;

    holder.drawerListItemContainer.setOnClickListener(v -> {
      // The message-center item opens Apptentive instead of navigating, and leaves the selection
      // state as it is.
      if (navUrl.equals(DrawerMenuItem.Companion.getApptentiveMessageCenter().getUrl())) {
        Apptentive.showMessageCenter(mActivity.getBaseContext());
      } else {
        // Tapping the route that is already selected only closes the drawer, so the current page
        // is not reloaded and the back stack is kept.
        if (mNavData.getRouteName() != null && mNavData.getRouteName().equalsIgnoreCase(navUrl)
            && mNavData.getSelectedPosition() > 0) {
          mDrawerLayout.closeDrawer(GravityCompat.START);
          return;
        }
        NavigationUtils.getInstance().clearBackStack();

        // InvoChat opens on its own and is not recorded as the selected page, so the highlight
        // stays on the page the user was viewing.
        if (!INVO_CHAT.equals(name)) {
          mNavData.setRouteName(navUrl);
          mNavData.setStartPageName(displayName);
          if (position > 0) {
            mNavData.setSelectedPosition(position);
          }
        }

        // close the drawer.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        // launch the specified activity.
        if (mActivity != null) {
          Analytics.logEvent(mActivity, "navigation_sidebar", "custom_event", "widgetName", displayName);
          Analytics.logApptentiveEvent(mActivity,
              mActivity.getString(R.string.apptentive_nav_click) + navUrl.replace(" ", "").replace("native://", "").replace("/", ""));

          Analytics.logUAEvent(v.getContext(), displayName);

          // Resets the old highlighted row to the ripple background before another row is
          // selected, except for InvoChat, which does not change the selection.
          if (mActivity.getTheme() != null && currentViewHolderLayout != null) {
            TypedValue rippleEffect = new TypedValue();
            mActivity.getTheme().resolveAttribute(
                com.nortaria.api.R.attr.selectableItemBackground, rippleEffect, true);
            if (!"InvoChat".equals(name)) {
              currentViewHolderLayout.setBackgroundResource(rippleEffect.resourceId);
            }
          }

          // Items whose name matches a supported widget id launch through RouteService; any other
          // item is loaded as a widget page by URL.
          WidgetInfo widgetInfo = WidgetInfoKt.findFirstOrNullById(mSupportedWidgets, name);

          if(widgetInfo != null) {

            // launch video widget with action
            if (VIDEO_CHAT.equals(name)) {
              // The video widget is wrapped in a StartWidgetAction and carries the user's first
              // name, last name and user name from DrawerUtils.
              StartPopinVideoWidgetAction videoAction =
                  new StartPopinVideoWidgetAction(DrawerUtils.getFirstName(),
                      DrawerUtils.getLastName(),
                      DrawerUtils.getUserUserName());
              StartWidgetAction firstAction = new StartWidgetAction(displayName, videoAction);

              mRouteService.launchAsync(firstAction);
            } else if (INVO_CHAT.equals(name)) {
              mRouteService.launchAsync(new StartInvochatAction());
            } else if (REMOTE_DEPOSIT.equals(name) || RDCV2.equals(name)) {
              StartRemoteDepositAction remoteDepositAction = new StartRemoteDepositAction(displayName, null);
              // Some remote-deposit widgets must be wrapped in a StartWidgetAction, as their
              // WidgetInfo shows; the others get the deposit action directly. Either way this row
              // is highlighted at once, because no page load follows to rebind it.
              if (widgetInfo.getRequiresWidgetAction()) {
                StartWidgetAction secondAction = new StartWidgetAction(displayName, remoteDepositAction);
                mRouteService.launchAsync(secondAction);
              } else {
                mRouteService.launchAsync(remoteDepositAction);
              }
              updateNavSelection(holder, clickedNavItem.getUrl(), position, clickedNavItem.getDisplayNameOrName());
            }
          } else {
            NavigationUtils.getInstance().loadWidget(mActivity, navUrl, displayName, true);
          }
        }
      }
    });
    // A recycled holder may still show an old row's highlight color, so the background goes back
    // to transparent and then to the theme ripple before the highlight is worked out again below.
    if (position > 0) {
      holder.drawerListItemContainer.setBackgroundColor(
          ContextCompat.getColor(holder.textView.getContext(), android.R.color.transparent));
      TypedValue rippleEffect = new TypedValue();
      holder.textView.getContext().getTheme().resolveAttribute(com.nortaria.api.R.attr.selectableItemBackground, rippleEffect, true);
      holder.drawerListItemContainer.setBackgroundResource(rippleEffect.resourceId);
    }

    Context context = holder.textView.getContext();

    // Link rows show the link icon view and use the item name for the icon URL; widget rows, and
    // the message-center item even inside the links section, use the icon name instead.
    boolean isLinkItem = position > linksHeaderPosition;
    isLinkItem = isLinkItem && (navItem != DrawerMenuItem.Companion.getApptentiveMessageCenter());
    if(isLinkItem)
    {
      holder.linkIconImageView.setVisibility(View.VISIBLE);
      holder.widgetIconImageView.setVisibility(View.GONE);
      Picasso.with(context)
          .load(context.getString(R.string.iris_icon_url_192_x_192,
              context.getString(R.string.orbital_theme_name), navItem.getName()))
          .error(AppCompatResources.getDrawable(context, getResourceIdForWidgetIcon(context, navItem.getName())))
          .into(holder.linkIconImageView);
    }
    else
    {
      holder.widgetIconImageView.setVisibility(View.VISIBLE);
      holder.linkIconImageView.setVisibility(View.GONE);
      Picasso.with(context)
          .load(context.getString(R.string.iris_icon_url_192_x_192,
              context.getString(R.string.orbital_theme_name), navItem.getIconName()))
          .error(R.drawable.widget_settings)
          .into(holder.widgetIconImageView);
    }


    // INVISIBLE rather than GONE keeps the badge's space, so text does not shift between rows.
    if (navItem == DrawerMenuItem.Companion.getApptentiveMessageCenter() && Apptentive.getUnreadMessageCount() > 0) {
      holder.apptentiveNotificationImageView.setVisibility(View.VISIBLE);
    } else {
      holder.apptentiveNotificationImageView.setVisibility(View.INVISIBLE);
    }

    // Highlight the item that matches the current start page or route.
    if (mNavData.getStartPageName() != null && mNavData.getStartPageName().length() > 0 && position > 0) {
      // Highlights this row by its stored position only when neither the stored start page nor the
      // stored route matches any favorite or other widget; this covers a selection that the name
      // and route checks below cannot find.
      final boolean needToUpdateNavSelection = position == mNavData.getSelectedPosition() && !findInNavData(mNavData.getStartPageName())
          && !findInNavData(mNavData.getRouteName());
      if (needToUpdateNavSelection) {
        updateNavSelection(holder, navItem.getUrl(), position, navItem.getDisplayNameOrName());
      } else {
        if (mNavData.getRouteName() != null) {
          String routeName = mNavData.getRouteName();
          // Drops the query and one trailing slash before comparing; for example,
          // "/accounts/?tab=1" becomes "/accounts", which then matches a route of "/ACCOUNTS"
          // ignoring case.
          int indexOfSearchTerm = routeName.indexOf('?');
          if (indexOfSearchTerm > -1) {
            routeName = routeName.substring(0, routeName.indexOf('?'));
          }
          if (routeName.endsWith("/")) {
            routeName = routeName.substring(0, routeName.length() - 1);
          }
          if (routeName.equalsIgnoreCase(route))
          {
            updateNavSelection(holder, navItem.getUrl(), position, navItem.getDisplayNameOrName());
            // A route match wins, so the name check below is skipped for this row.
            return;
          }
        }

        // Falls back to matching the start page name against the display name, ignoring case or by
        // substring either way; for example, "Bills" highlights a row named "Pay Bills".
        if (mNavData.getStartPageName().equalsIgnoreCase(navItem.getDisplayNameOrName())
            || navItem.getDisplayNameOrName().contains(mNavData.getStartPageName())
            || mNavData.getStartPageName().contains(navItem.getDisplayNameOrName()))
        {
          if (position > 0) {
            mNavData.setSelectedPosition(position);
          }
          updateNavSelection(holder, navItem.getUrl(), position, navItem.getDisplayNameOrName());
        }
      }
    }
  }

  /**
   * Moves the highlight to this holder: resets the old highlighted container to the ripple, paints
   * this row with the highlight color, and records route, position and name in both DrawerUtils
   * and the Navigation data so later binds and clicks see the same selection.
   */
  private void updateNavSelection(final ItemViewHolder holder, final String route, final int position, final String startPageName) {
    DrawerUtils.setRouteName(route);

    if (currentViewHolderLayout != null) {
      TypedValue value2 = new TypedValue();
      holder.textView.getContext().getTheme().resolveAttribute(com.nortaria.api.R.attr.selectableItemBackground, value2, true);
      currentViewHolderLayout.setBackgroundResource(value2.resourceId);
    }

    final int highlightedItemBackgroundColor =
        ContextCompat.getColor(
            holder.textView.getContext(), R.color.drawer_highlighted_list_item_background);
    holder.drawerListItemContainer.setBackgroundColor(highlightedItemBackgroundColor);
    // 100/255 in alpha value ~ 40% opacity.
    holder.drawerListItemContainer.getBackground().setAlpha(100);
    // Stored so the next call, or a click, can reset this row's background.
    setCurrentHolderContainer(holder.drawerListItemContainer);
    mNavData.setRouteName(route);
    mNavData.setSelectedPosition(position);
    mNavData.setStartPageName(startPageName);
  }

  /**
   * Returns true when the value matches the display name, URL or name of any favorite or other
   * widget; link items are not searched. An empty value never matches.
   */
  private boolean findInNavData(String route) {
    if (TextUtils.isEmpty(route)) {
      return false;
    }

    for (DrawerMenuItem navItem : mNavData.getFavoriteWidgets()) {
      if (matches(route, navItem.getDisplayNameOrName())
          || matches(route, navItem.getUrl())
          || matches(route, navItem.getName())) {
        return true;
      }
    }

    for (DrawerMenuItem navItem : mNavData.getOtherWidgets()) {
      if (matches(route, navItem.getDisplayNameOrName())
          || matches(route, navItem.getUrl())
          || matches(route, navItem.getName())) {
        return true;
      }
    }

    return false;
  }

  /**
   * True when both strings are non-empty and one contains the other; for example, "Pay" and "Pay
   * Bills" match, and "" never matches anything.
   */
  private static boolean matches(String b1, String b2) {
    return !TextUtils.isEmpty(b1) && (!TextUtils.isEmpty(b2)) && (b2.contains(b1) || b1.contains(b2));
  }

  /**
   * Picks the label by comparing the position with the header positions in section order; any
   * other position gets an empty title.
   */
  private void bindCategoryViewHolder(CategoryViewHolder viewHolder, int position) {
    Context context = viewHolder.textView.getContext();
    String title = "";
    if (position == favoriteWidgetsHeaderPosition) {
      title = context.getString(R.string.drawer_favorites_label);
    } else if (position == moreWidgetsHeaderPosition) {
      title = context.getString(R.string.drawer_more_widgets_label);
    } else if (position == linksHeaderPosition) {
      title = context.getString(R.string.drawer_links_label);
    }

    viewHolder.textView.setText(title.toUpperCase());
  }

  private void bindHeaderViewHolder(final HeaderViewHolder holder)
  {
    // Loads the profile image from the app's artifact URI, showing the default profile icon until
    // it arrives and tinting it through the membership level color.
    Picasso.with(holder.itemView.getContext())
        .load("artifact://ProfileImage")
        .placeholder(R.drawable.ic_profile)
        .transform(new ProfileImageTransformation(DrawerUtils.getMembershipLevelColor()))
        .into(holder.profile);
    if(mNavData.getUser() != null) {
      String nickName = mUserInfo.getNickname();
      String name = mUserInfo.getName();
      // Shows the nickname when one is set, otherwise the full name.
      holder.name.setText(TextUtils.isEmpty(nickName) ? name : nickName);
      holder.lastLogin.setText(mNavData.getUser().lastLoggedIn);

      // The membership label is hidden when the user has no relationship code or the feature is
      // turned off in config.
      if (TextUtils.isEmpty(mNavData.getUser().relationshipCode) || !ConfigHelper.getInstance(holder.name.getContext()).getRelationshipCodeEnabled()) {
        holder.membershipLvl.setVisibility(View.GONE);
      } else {
        // Shows the raw code first; it stays only if the code is past the end of the level-name
        // array, because the styled label below replaces it.
        holder.membershipLvl.setText(mNavData.getUser().relationshipCode);

        int relationshipCode = Integer.valueOf(mNavData.getUser().relationshipCode);
        // Codes 0, 1 and 6 show no membership label.
        if((relationshipCode == 0) || (relationshipCode == 1)
              || (relationshipCode == 6))
        {
          holder.membershipLvl.setVisibility(View.GONE);
        }
        else {
          String[] levelNames = holder.name.getContext().getResources().getStringArray(R.array.membership_lvl_text);

          // The code is used as an index into the level names, so it is only used when it is
          // inside the array.
          if (levelNames.length > 0 && levelNames.length > relationshipCode) {
            // The padding spaces give the rounded background room around the name; the span starts
            // at index 1, so the first space is left as plain text outside it.
            String levelText = "   " + levelNames[relationshipCode] + "  ";
            Spannable spannableString = new SpannableString(levelText);

            spannableString.setSpan(new MEMLvlSpan(holder.name.getContext()),
                1,
                levelText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.membershipLvl.setText(spannableString);
          }
        }
      }
    }
  }

  /**
   * Draws text over its own rounded-rectangle background, with colors taken from resource arrays
   * indexed by the user's membership level.
   */
  public class MEMLvlSpan extends ReplacementSpan
  {
    /**
     * A value of 0 means no color was found; draw then skips that part.
     */
    private int backgroundColor = 0;
    private int textColor = 0;
    private int CORNER_RADIUS = 6;
    private int[] bgColorList;
    private int[] txtColorList;

    MEMLvlSpan(Context context) {
      int membershipLevel = DrawerUtils.getMembershipLevel();
      bgColorList = context.getResources().getIntArray(R.array.membership_background_colors);
      txtColorList = context.getResources().getIntArray(R.array.membership_font_colors);

      // Levels 0 and 1, and any level past the end of either array, keep both colors at 0. A 0
      // entry in an array also leaves that color unset.
      if(membershipLevel < bgColorList.length && membershipLevel < txtColorList.length && membershipLevel > 1)
      {
        int backgroundColorInfo = bgColorList[DrawerUtils.getMembershipLevel()];
        int textColorInfo = txtColorList[DrawerUtils.getMembershipLevel()];
        backgroundColor = (backgroundColorInfo != 0) ? backgroundColorInfo : backgroundColor;
        textColor = (textColorInfo != 0) ? textColorInfo : textColor;
      }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      // The span is exactly as wide as its text, so the background rectangle in draw covers the
      // text width.
      return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint
        paint) {
      // The background is painted first so the text sits on top of it.
      if(backgroundColor != 0) {
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
      }

      // With no text color resolved, the span draws no text.
      if(textColor != 0) {
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
      }
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
      return paint.measureText(text, start, end);
    }
  }

  /**
   * Maps a widget name through WidgetIconMap to a drawable name and looks up its id in the app
   * package. getIdentifier returns 0 for an unknown name, so both a missing key and a missing
   * drawable fall back to the generic widget icon.
   */
  private int getResourceIdForWidgetIcon(Context context, String widgetName) {
    final Map<String,String> map = WidgetIconMap.getWidgetIconMap(context);
    int resourceId = 0;
    if(map.containsKey(widgetName)) {//case-sensitive
      resourceId = context.getResources().getIdentifier(map.get(widgetName), "drawable", context.getApplicationInfo().packageName);
    }
    return (resourceId != 0) ? resourceId : R.drawable.widget_settings;//fallback to default image
  }

  private void bindFooterViewHolder(final FooterViewHolder footerViewHolder){
    Context context = footerViewHolder.footerViewFullSiteText.getContext();
    // The full-site and privacy-policy rows open their configured URLs in an outside viewer
    // through ACTION_VIEW.
    footerViewHolder.footerViewFullSiteText.setOnClickListener( v -> {
      Intent fullSiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.footer_full_site_link)));
      context.startActivity(fullSiteIntent);
    });

    footerViewHolder.footerPrivatePolicyText.setOnClickListener( v -> {
      Intent privatePolicyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.footer_private_policy_link)));
      context.startActivity(privatePolicyIntent);
    });

    // Sign-out is handed to RouteService as the shared LogoutAction.
    footerViewHolder.footerSignOutText.setOnClickListener(v -> mRouteService.launchAsync(LogoutAction.INSTANCE));
  }

  @Override
  public int getItemCount() {
    if (mNavData == null) {
      return 0;
    }
    // Total number of non-item rows: header, category headers and footer.
    int totalCategories = 0;

    // Drawer header.
    totalCategories ++;

    // Favorite items.
    int totalFavorites = 0;
    if(mNavData.getFavoriteWidgets() != null && !mNavData.getFavoriteWidgets().isEmpty()) {
      totalCategories ++;
      totalFavorites = mNavData.getFavoriteWidgets().size();
    }

    // More widget section category header.
    int totalWidgets = 0;
    if(mNavData.getOtherWidgets() != null && !mNavData.getOtherWidgets().isEmpty()) {
      totalCategories ++;
      totalWidgets = mNavData.getOtherWidgets().size();
    }

    // Links category header.
    int totalLinks = 0;
    if(mNavData.getLinks() != null && !mNavData.getLinks().isEmpty()) {
      totalCategories ++;
      totalLinks = mNavData.getLinks().size();
    }
    // Footer.
    totalCategories += 1;

    // Return total items.
    return totalFavorites + totalWidgets + totalLinks + totalCategories;
  }

  @Override
  public int getItemViewType(int position) {
    // Position 0 is always the profile header, and the last position is always the footer.
    if (position == 0 || mNavData == null) {
      return TYPE_HEADER;
    }
    if (position == getItemCount() - 1) {
      return TYPE_FOOTER;
    }
    // A position is a category only if it equals a header position and that section has items, so
    // an empty section's leftover position stays an item row.
    if ((position == favoriteWidgetsHeaderPosition && mNavData.getFavoriteWidgets() != null && !mNavData.getFavoriteWidgets().isEmpty())
        || (position == moreWidgetsHeaderPosition && mNavData.getOtherWidgets() != null && !mNavData.getOtherWidgets().isEmpty())
        || (position == linksHeaderPosition && mNavData.getLinks() != null && !mNavData.getLinks().isEmpty())) {
      return TYPE_CATEGORY;
    }
    return TYPE_ITEM;
  }

  /**
   * Holds the views of a menu row; drawerListItemContainer takes the click listener and the
   * highlight background.
   */
  private static class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    ImageView widgetIconImageView;
    ImageView linkIconImageView;
    ImageView apptentiveNotificationImageView;
    ConstraintLayout drawerListItemContainer;

    ItemViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.rowText);
      widgetIconImageView = itemView.findViewById(R.id.rowWidgetIcon);
      linkIconImageView = itemView.findViewById(R.id.rowLinkIcon);
      apptentiveNotificationImageView = itemView.findViewById(R.id.rowApptentiveNotification);
      drawerListItemContainer = itemView.findViewById(R.id.drawer_list_item);
    }
  }

  private static class CategoryViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    CategoryViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.categoryText);
    }
  }

  /**
   * Holds the profile header views: name, last login, profile image and membership label.
   */
  private static class HeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView name;
    private TextView lastLogin;
    private ImageView profile;
    private TextView membershipLvl;

    HeaderViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.name);
      lastLogin = itemView.findViewById(R.id.lastLoginDate);
      profile = itemView.findViewById(R.id.circleView);
      membershipLvl = itemView.findViewById(R.id.membershipLevel);
    }
  }

  /**
   * Holds the three footer text rows that act as links and as sign-out.
   */
  private static class FooterViewHolder extends RecyclerView.ViewHolder {
    TextView footerViewFullSiteText;
    TextView footerPrivatePolicyText;
    TextView footerSignOutText;

    FooterViewHolder(View itemView) {
      super(itemView);
      footerViewFullSiteText = itemView.findViewById(R.id.footer_view_full_site_text);
      footerPrivatePolicyText = itemView.findViewById(R.id.footer_private_policy_text);
      footerSignOutText = itemView.findViewById(R.id.footer_sign_out_text);
    }
  }
}
