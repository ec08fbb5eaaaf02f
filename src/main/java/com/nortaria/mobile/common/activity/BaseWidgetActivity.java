/*
 * Base for single-widget screens. A subclass sets its layout and then calls setupToolbarAndDrawer,
 * which finds the toolbar and builds the toolbar and drawer helpers around it. It also calls
 * setupFragment, which puts provideFragment's result into the container on the first create. Left
 * toolbar button clicks come back through OnToolbarInteractionListener and leave the screen for
 * back or close.
 */
package com.nortaria.mobile.common.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nortaria.mobile.common.listeners.OnToolbarInteractionListener;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.util.ToolbarUtils;
import com.nortaria.mobile.orb.R;

/**
 * An activity that shows one widget fragment under the app's toolbar, beside the navigation
 * drawer. The layout it sets must hold R.id.toolbar, the drawer (R.id.drawer_layout,
 * R.id.recycler_view) and R.id.common_container for the fragment.
 */
public abstract class BaseWidgetActivity extends BaseOrbActivity implements OnToolbarInteractionListener
{
    /**
     * All three are null until setupToolbarAndDrawer runs.
     */
    protected Toolbar mToolbar;
    protected ToolbarUtils mToolbarHelper;
    protected DrawerUtils mDrawerHelper;

    /**
     * The fragment that setupFragment places in the container, or null for none.
     */
    protected abstract Fragment provideFragment();

    /**
     * Call after setContentView.
     */
    public void setupToolbarAndDrawer(ToolbarInfo toolbarInfo)
    {
        mToolbar = findViewById(R.id.toolbar);
        mToolbarHelper = new ToolbarUtils(this, mToolbar);
        mDrawerHelper = new DrawerUtils(this, mToolbar);
        // The drawer helper is built first because setToolbar receives it.
        mToolbarHelper.setToolbar(toolbarInfo, mDrawerHelper);
    }

    /**
     * Adds the provided fragment on first create; after a re-creation the fragment manager has
     * already restored it.
     */
    protected void setupFragment(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            return;
        }

        Fragment fragment = provideFragment();
        if (fragment != null)
        {
            // replace drops whatever is already in the container, and commit schedules the
            // transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.common_container, fragment)
                    .commit();
        }
    }

    /**
     * Back and close leave the screen; the drawer button is handled by the drawer itself.
     */
    @Override
    public void onLeftToolbarButtonClick()
    {
        // mToolbarHelper is set only in setupToolbarAndDrawer, so a click before that call fails;
        // any other left button type is ignored here.
        ToolbarButtonInfo.LeftButton leftButton = mToolbarHelper.getLeftButtonInfo().getLeftButtonType();
        if (leftButton == ToolbarButtonInfo.LeftButton.BACK || leftButton == ToolbarButtonInfo.LeftButton.CLOSE)
        {
            onBackPressed();
        }
    }
}
