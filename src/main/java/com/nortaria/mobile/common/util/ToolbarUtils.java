/*
 * Manages the support action bar and its toolbar for one activity, driven by one ToolbarInfo per
 * screen. The constructor installs the toolbar as the support action bar and hides it. setToolbar
 * later shows or hides it by mode and, through DrawerUtils, switches the drawer button and
 * refreshes the drawer list. Shortcut menu items are tracked by id once setToolbarMenu supplies
 * the menu, and their visibility and overflow placement follow the current ToolbarInfo. The
 * activity is held only weakly, so title changes are skipped once it is gone.
 */
package com.nortaria.mobile.common.util;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.orb.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import timber.log.Timber;

public class ToolbarUtils {

    protected Toolbar mToolbar;
    protected ToolbarInfo mToolbarData;
    protected ActionBar mActionBar;
    /**
     * Held weakly so this helper does not keep the activity alive.
     */
    private WeakReference<AppCompatActivity> mActivityWeakRef;
    protected Menu mToolbarMenu;
    /**
     * Set together with mToolbarMenu, and read by every loop over that menu.
     */
    private ArrayList<Integer> mShortcutMenuItemIds;

    /**
     * setSupportActionBar must run before getSupportActionBar so the action bar wraps this
     * toolbar; it starts hidden, with home and up off.
     */
    public ToolbarUtils(AppCompatActivity mainActivity, Toolbar toolbar) {
        mActivityWeakRef = new WeakReference<>(mainActivity);
        mToolbar = toolbar;
        mainActivity.setSupportActionBar(mToolbar);
        // Blank title instead of the app name
        mainActivity.setTitle("");
        mActionBar = mainActivity.getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.hide();
        }
    }

    /**
     * The three ints are color resource ids, resolved without a theme; mutate() keeps the tint
     * from reaching other users of the same drawable, and SRC_IN recolors the icon but keeps its
     * shape.
     */
    public static void changeToolbarColors(Toolbar toolbar,
                                           int toolbarBackgroundColor,
                                           int titleTextColor,
                                           int navigationIconColor) {
        if (toolbar == null) return;

        Resources resources = toolbar.getResources();
        toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, toolbarBackgroundColor, null));
        toolbar.setTitleTextColor(ResourcesCompat.getColor(resources, titleTextColor, null));
        // tint the toolbar navigation icon current color
        Drawable navDrawable = toolbar.getNavigationIcon();
        if (navDrawable != null) {
            int newDrawableColor = ResourcesCompat.getColor(resources, navigationIconColor, null);
            navDrawable.mutate().setColorFilter(newDrawableColor, PorterDuff.Mode.SRC_IN);
            toolbar.setNavigationIcon(navDrawable);
        }
    }

    /**
     * Returns null once the activity has been garbage collected.
     */
    protected AppCompatActivity getActivity() {
        if (mActivityWeakRef != null && mActivityWeakRef.get() != null) {
            return mActivityWeakRef.get();
        }

        return null;
    }

    protected void setTitle(CharSequence title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    /**
     * A null data is treated as NONE mode; it is stored first because showActionBar and
     * hideActionBar read mToolbarData.
     */
    public void setToolbar(ToolbarInfo data, DrawerUtils drawerUtils) {
        if (data == null) {
            data = new ToolbarInfo(ToolbarInfo.ToolbarMode.NONE);
        }
        mToolbarData = data;

        if (data.mode == ToolbarInfo.ToolbarMode.NONE) {
            hideActionBar(drawerUtils);
        } else {
            showActionBar(drawerUtils);
        }

    }

    /**
     * Without an action bar only the drawer button is hidden; BACK and CLOSE differ only in icon,
     * DRAWER leaves the home and up flags as they were, and HOME throws
     * UnsupportedOperationException.
     */
    protected void setLeftToolbarButton(DrawerUtils drawerUtils) {
        if (mActionBar == null) {
            drawerUtils.hideDrawerButton();
            return;
        }

        ToolbarButtonInfo leftButton = getLeftButtonInfo();

        switch (leftButton.getLeftButtonType()) {
            case BACK: {
                drawerUtils.hideDrawerButton();
                mActionBar.setDisplayShowHomeEnabled(true);
                mActionBar.setDisplayHomeAsUpEnabled(true);
                Drawable drawable = ContextCompat.getDrawable(mToolbar.getContext(), R.drawable.ic_menu_back);
                drawable.setColorFilter(
                    ContextCompat.getColor(mToolbar.getContext(), R.color.titleFont),
                    PorterDuff.Mode.SRC_ATOP);
                mToolbar.setNavigationIcon(drawable);
                break;
            }
            case CLOSE: {
                drawerUtils.hideDrawerButton();
                mActionBar.setDisplayShowHomeEnabled(true);
                mActionBar.setDisplayHomeAsUpEnabled(true);
                Drawable drawable = ContextCompat.getDrawable(mToolbar.getContext(), R.drawable.ic_menu_cancel);
                drawable.setColorFilter(
                    ContextCompat.getColor(mToolbar.getContext(), R.color.titleFont),
                    PorterDuff.Mode.SRC_ATOP);
                mToolbar.setNavigationIcon(drawable);
                break;
            }
            case DRAWER: {
                drawerUtils.showDrawerButton();
                break;
            }
            case NONE: {
                drawerUtils.hideDrawerButton();
                mActionBar.setDisplayHomeAsUpEnabled(false);
                mActionBar.setDisplayShowHomeEnabled(false);
                break;
            }
            case HOME: {
                throw new UnsupportedOperationException("HOME does not follow Android design principles.");
            }
        }
    }

    /**
     * Falls back to a new CLOSE button whenever there is no data or no left button.
     */
    public ToolbarButtonInfo getLeftButtonInfo() {
        if (mToolbarData != null && mToolbarData.left != null) {
            return mToolbarData.left;
        } else {
            return new ToolbarButtonInfo(ToolbarButtonInfo.LeftButton.CLOSE);
        }
    }

    /**
     * Steps run in order: title, drawer list refresh, left button, shortcut placement, then show;
     * the drawer's recycler view must already have an adapter.
     */
    protected void showActionBar(DrawerUtils drawerUtils) {
        if (mActionBar == null) {
            Timber.e("Cannot show ActionBar. No ActionBar found!");
            return;
        }

        // Set the title
        if (mToolbarData != null && mToolbarData.text != null) {
            // The text is HTML, so "A &amp; B" is shown as "A & B".
            setTitle(HtmlCompat.fromHtml(mToolbarData.text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString());
        }

        drawerUtils.mDrawerRecyclerView.getAdapter().notifyDataSetChanged();

        setLeftToolbarButton(drawerUtils);

        toggleDisplayWidgetShortcutsInActionBarOverflow(mToolbarData != null && mToolbarData.showWidgetShortcutsInOverflowMenu());

        mActionBar.setDisplayShowTitleEnabled(true);
        mActionBar.setDisplayShowCustomEnabled(false);
        mActionBar.show();
    }

    /**
     * The left button is still updated here so the drawer button is hidden again.
     */
    protected void hideActionBar(DrawerUtils drawerUtils) {
        if (mActionBar == null) {
            Timber.e("Cannot hide ActionBar. No ActionBar found!");
            return;
        }

        mActionBar.hide();
        setTitle(null);
        setLeftToolbarButton(drawerUtils);
        hideToolbarShortcutMenu();
    }

    /**
     * If data is already set, the overflow choice applies at once; otherwise it is applied at the
     * next showActionBar.
     */
    public void setToolbarMenu(Menu menu, ArrayList<Integer> shortcutItemIds) {
        mToolbarMenu = menu;
        mShortcutMenuItemIds = shortcutItemIds;

        // apply the overflow setting to the shortcut items
        if (mToolbarData != null) {
            toggleDisplayWidgetShortcutsInActionBarOverflow(mToolbarData.showWidgetShortcutsInOverflowMenu());
        }
    }

    /**
     * On tablets this leaves the shortcut items as they are instead of hiding them.
     */
    public void showToolbarShortcutMenu() {
        if (mToolbarMenu == null) {
            return;
        }

        // Shortcut items are only shown on phones
        if (!ConfigHelper.getInstance(getActivity()).isTablet()) {
            for (int i = 0; i < mToolbarMenu.size(); i++) {
                if (mShortcutMenuItemIds.contains(mToolbarMenu.getItem(i).getItemId())) {
                    mToolbarMenu.getItem(i).setVisible(true);
                }
            }
        }
    }

    public void hideToolbarShortcutMenu() {
        if (mToolbarMenu == null) {
            return;
        }

        for (int i = 0; i < mToolbarMenu.size(); i++) {
            if (mShortcutMenuItemIds.contains(mToolbarMenu.getItem(i).getItemId())) {
                mToolbarMenu.getItem(i).setVisible(false);
            }
        }
    }

    /**
     * SHOW_AS_ACTION_NEVER moves the items into the overflow menu, while IF_ROOM shows them in the
     * bar when there is space.
     */
    private void toggleDisplayWidgetShortcutsInActionBarOverflow(boolean shouldOverflow) {
        if (mToolbarMenu == null) {
            return;
        }

        for (int i = 0; i < mToolbarMenu.size(); i++) {
            if (mShortcutMenuItemIds.contains(mToolbarMenu.getItem(i).getItemId())) {
                mToolbarMenu.getItem(i).setShowAsAction(shouldOverflow ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }
}
