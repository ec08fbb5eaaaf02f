/*
 * Drives the custom action bar for web-view screens, extending ToolbarUtils with a custom view
 * that holds a name label and a circular profile image. The constructor injects dependencies,
 * scales the close icon and inflates the custom view. setToolbar stores the ToolbarInfo, then
 * picks a mode and configures the left and right buttons; the ACTION_BAR branch reads the right
 * button back from the stored data, so the field must be set first. The right button is one menu
 * item found by the id given at construction, and profile taps go through a route tag set by
 * setProfileImageSettingsLink.
 */
package com.nortaria.mobile.orb.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.nortaria.android.user.data.GetUserInfoUseCase;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.user.data.model.UserInfo;
import com.nortaria.api.picasso.ProfileImageTransformation;
import com.nortaria.mobile.common.listeners.OnWidgetFragmentInteractionListener;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.util.ToolbarUtils;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import timber.log.Timber;

public class WebViewToolbarUtils extends ToolbarUtils {
    /**
     * Menu item id of the single right-hand button that setRightToolbarButton reconfigures.
     */
    private int mWebViewActionButtonId;
    private CircleImageView mToolbarProfileImage;
    private LinearLayout mToolbarProfileWrapper;
    private TextView mToolbarNameLabel;
    /**
     * Close icon at 1/1.3 of its resource size, used as the navigation icon for the CLOSE left
     * button; stays null when the drawable does not load.
     */
    protected Drawable mNavigationIconClose;
    private UserRepository mUserRepository;
    /**
     * Filled by the component's inject call in the constructor and read in the LOGO branch of
     * setToolbar.
     */
    @Inject
    GetUserInfoUseCase getUserInfoUseCase;

    public WebViewToolbarUtils(AppCompatActivity activity, Toolbar toolbar, int actionButtonId) {
        super(activity, toolbar);
        ((MainApplication)activity.getApplication()).getComponent().inject(this);
        mWebViewActionButtonId = actionButtonId;

        // Scale the close icon down for use as the navigation icon.
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.ic_menu_cancel, null);
        if (drawable != null) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            // Dividing by 1.3 and truncating shrinks each side to about 77 percent; a 48-pixel
            // width becomes 36.
            int newWidth = (int) (b.getWidth() / 1.3);
            int newHeight = (int) (b.getHeight() / 1.3);
            mNavigationIconClose = new BitmapDrawable(activity.getResources(), Bitmap.createScaledBitmap(b, newWidth, newHeight, true));
        }
        // Without an action bar there is nowhere to put the custom view, so the label, wrapper and
        // image fields stay null.
        if(mActionBar == null) {
            return;
        }
        // Inflated with no parent; setCustomView then attaches it to the action bar.
        RelativeLayout customActionBar = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.custom_toolbar, null);
        mActionBar.setCustomView(customActionBar);
        mToolbarNameLabel = customActionBar.findViewById(R.id.name_label);
        mToolbarProfileWrapper = customActionBar.findViewById(R.id.profile_wrapper);

        // The route tag is read at click time, so a link set later still works; taps do nothing
        // until a route is set, or when the activity is not a widget listener.
        mToolbarProfileWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String route = (String) v.getTag(R.id.widget_route);
                if (route != null && getWidgetListener() != null) {
                    getWidgetListener().loadWidgetFragment(route, true);
                }
            }
        });
        mToolbarProfileImage = customActionBar.findViewById(R.id.profile_image);

        mUserRepository = UserRepository.getInstance(activity);
    }

    /**
     * Applies the toolbar configuration supplied in the ToolbarInfo object.
     * A null configuration is treated as mode NONE.
     */
    @Override
    public void setToolbar(ToolbarInfo toolbarData, final DrawerUtils drawerUtils) {
        mToolbarData  = toolbarData;
        if(toolbarData == null)
            mToolbarData = new ToolbarInfo(ToolbarInfo.ToolbarMode.NONE);

        // Checked after storing the data, so getRightButtonInfo still sees the latest
        // configuration even when nothing can be drawn.
        if(mActionBar == null) {
            Timber.e("No ActionBar found!");
            return;
        }

        switch(mToolbarData.mode) {
            case NONE:
                // Hides the bar and the right button's menu item.
                hideActionBar(drawerUtils);
                setRightToolbarButton(new ToolbarButtonInfo(ToolbarButtonInfo.RightButton.NONE, null));
                break;
            case LOGO: {
                // All work happens in the callback once user info arrives, so the bar updates
                // later and only on success; on failure this code leaves the bar as it was.
                getUserInfoUseCase.async(userInfoValueResult -> {
                    if (userInfoValueResult.isSuccess()) {
                        UserInfo userInfoValue = userInfoValueResult.getDataOrNull();
                        setTitle(null);
                        setLeftToolbarButton(drawerUtils);
                        // LOGO mode never shows a right button, whatever the stored data says.
                        setRightToolbarButton(new ToolbarButtonInfo(ToolbarButtonInfo.RightButton.NONE, null));
                        hideToolbarShortcutMenu();
                        String nickname = userInfoValue.getNickname();
                        String name = userInfoValue.getName();
                        // A nickname wins when present, but only if a name exists; with no name
                        // the label is hidden even if a nickname is set. Example: name "Ann Lee"
                        // and nickname "Annie" show "Annie".
                        if(!TextUtils.isEmpty(name)) {
                            mToolbarNameLabel.setText(TextUtils.isEmpty(nickname) ? name : nickname);
                            mToolbarNameLabel.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the label's space in the layout.
                            mToolbarNameLabel.setVisibility(View.INVISIBLE);
                        }
                        // The profile image is shown only when a bank name is known, with the
                        // placeholder showing until the load completes.
                        if(DrawerUtils.getBankName() != null) {
                              mToolbarProfileImage.setVisibility(View.VISIBLE);
                              Picasso.with(getActivity().getApplicationContext()).load("artifact://ProfileImage").placeholder(R.drawable.ic_profile).transform(new ProfileImageTransformation(DrawerUtils.getMembershipLevelColor())).into(mToolbarProfileImage);
                        }

                        // Custom view on, logo and title off, so the name and image stand in for
                        // the title.
                        mActionBar.setDisplayShowCustomEnabled(true);
                        mActionBar.setDisplayUseLogoEnabled(false);
                        mActionBar.setDisplayShowTitleEnabled(false);
                        mActionBar.show();
                    }
                });
                break;
            }
            // Takes the right button from the stored data, defaulting to NONE when none is given.
            case ACTION_BAR:
                setRightToolbarButton(getRightButtonInfo());
                showActionBar(drawerUtils);
                break;
            default:
                break;
        }
    }

    /**
     * Maps the left button type to the drawer toggle or a home-as-up navigation icon; with no
     * action bar only the drawer button is hidden.
     */
    @Override
    protected void setLeftToolbarButton(DrawerUtils drawerUtils) {
        if(mActionBar == null) {
            drawerUtils.hideDrawerButton();
            return;
        }

        ToolbarButtonInfo leftButtonInfo = getLeftButtonInfo();
        switch(leftButtonInfo.getLeftButtonType()) {
            // ACCOUNTS, BACK, HOME and SNAPSHOT all show the same back arrow here.
            case ACCOUNTS:
            case BACK:
            case HOME:
            case SNAPSHOT:
                showHomeButton(drawerUtils);
                mToolbar.setNavigationIcon(R.drawable.ic_menu_back);
                break;
            case CLOSE:
                showHomeButton(drawerUtils);
                mToolbar.setNavigationIcon(mNavigationIconClose);
                break;
            case DRAWER:
                drawerUtils.showDrawerButton();
                break;
            // NONE hides both the drawer toggle and the home-as-up slot.
            case NONE:
                drawerUtils.hideDrawerButton();
                mActionBar.setDisplayHomeAsUpEnabled(false);
                mActionBar.setDisplayShowHomeEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps the drawer toggle for the home-as-up slot; the caller then sets its icon.
     */
    private void showHomeButton(DrawerUtils drawerUtils) {
        drawerUtils.hideDrawerButton();
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Changes only the one right-hand menu item; returns early until the menu exists or when it
     * has no item with mWebViewActionButtonId, and the request is not kept for later.
     */
    private void setRightToolbarButton(ToolbarButtonInfo rightButtonInfo) {
        if(mToolbarMenu == null) {
            return;
        }

        MenuItem menuItem = mToolbarMenu.findItem(mWebViewActionButtonId);
        if(menuItem == null) {
            return;
        }

        switch(rightButtonInfo.getRightButtonType()) {
            case BIO_LOGIN:
                menuItem.setTitle("");
                menuItem.setIcon(R.drawable.ic_baseline_fingerprint_24px_white);

                // The icon is read back to tint it with the title font color before setting it
                // again.
                Drawable buttonIcon = menuItem.getIcon();

                if(buttonIcon != null) {
                    buttonIcon.setTint(ContextCompat.getColor(getActivity(), R.color.titleFont));
                    menuItem.setIcon(buttonIcon);
                }
                menuItem.setVisible(true);
                break;
            case CLOSE:
                menuItem.setTitle("");
                menuItem.setIcon(R.drawable.ic_menu_cancel);
                menuItem.setVisible(true);
                break;
            case CUSTOM:
                // CUSTOM shows rightButtonInfo.text and clears any icon left from an earlier type.
                menuItem.setTitle(rightButtonInfo.text);
                menuItem.setIcon(null);
                menuItem.setVisible(true);
                break;
            case DETAILS:
                menuItem.setTitle("");
                menuItem.setIcon(R.drawable.ic_menu_details);
                menuItem.setVisible(true);
                break;
            case PIN_LOGIN:
                menuItem.setTitle("");
                menuItem.setIcon(R.drawable.ic_lock_outline_white_24dp);
                menuItem.setVisible(true);
                break;
            case NONE:
                menuItem.setVisible(false);
                break;
            default:
                break;
        }
        // Runs for every type, NONE included: any non-null disabled value disables the item,
        // whatever that value holds.
        menuItem.setEnabled(rightButtonInfo.disabled == null);
    }

    /**
     * Falls back to a NONE button with no text when no data or no right button is stored.
     */
    public ToolbarButtonInfo getRightButtonInfo() {
        if(mToolbarData == null || mToolbarData.right == null) {
            return new ToolbarButtonInfo(ToolbarButtonInfo.RightButton.NONE, null);
        }
        return mToolbarData.right;
    }

    /**
     * Stores the route and display name as tags on the profile wrapper, whose click listener reads
     * the route; requires the custom view to have been inflated.
     */
    public void setProfileImageSettingsLink(String route, String displayName) {
        mToolbarProfileWrapper.setTag(R.id.widget_route, route);
        mToolbarProfileWrapper.setTag(R.id.widget_display_name, displayName);
    }

    /**
     * Returns the activity as a widget listener, or null when it does not implement that
     * interface.
     */
    private OnWidgetFragmentInteractionListener getWidgetListener() {
        AppCompatActivity activity = getActivity();
        if (activity instanceof OnWidgetFragmentInteractionListener) {
            return (OnWidgetFragmentInteractionListener) activity;
        }
        return null;
    }

    /**
     * INVISIBLE keeps the layout space; the LOGO branch of setToolbar can make both visible again.
     */
    public void hideUserData() {
        mToolbarNameLabel.setVisibility(View.INVISIBLE);
        mToolbarProfileImage.setVisibility(View.INVISIBLE);
    }
}
