/*
 * Shows a set of child fragments as swipeable pages under a tab bar. The page list comes from the
 * ARG_TABS argument stored by setArguments(route, tabs), or from getDefaultTabs() when that
 * argument is absent. onCreateView hands the list to a WidgetPagerAdapter and links a TabLayout to
 * the pager. The fragment and the adapter share the same ArrayList, so addTab, removeTabByFragment
 * and replaceTabByFragment edit it in place, notify the adapter and then rebuild every tab's
 * custom view. Permission results are forwarded to every tab's fragment before reaching the base
 * class.
 */
package com.nortaria.mobile.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortaria.mobile.common.listeners.TabChangeListener;
import com.nortaria.mobile.common.ui.CustomFontTextView;
import com.nortaria.mobile.orb.R;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Fragment whose view contains a tab bar with each tab corresponding to another fragment.
 */
public abstract class TabbedWidgetFragment extends WidgetFragment implements TabChangeListener
{
    /** Name of the argument used to pass in the pages to view in the ViewPager */
    public static final String ARG_TABS = "Tabs";

    private WidgetPagerAdapter mPagerAdapter;

    private ViewPager mViewPager;
    private TabLayout mViewPagerTabs;
    /**
     * Same list object the adapter reads; a change here reaches the pager once
     * notifyDataSetChanged runs.
     */
    private ArrayList<Tab> mTabs;

    /**
     * Sets the tabs to show in the ViewPager as the arguments
     *
     * @param route The route containing the tabs
     * @param tabs The tabs to show
     */
    public void setArguments(String route, ArrayList<Tab> tabs) {
        // The static helper replaces the arguments with a new Bundle holding only the route, so
        // the tabs must be put in after this call, not before.
        WidgetFragment.setArguments(TabbedWidgetFragment.this, route);
        Bundle arguments = getArguments();
        arguments.putSerializable(ARG_TABS, tabs);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tabbed_widget, container, false);
        // Cleared so that a recreated view rereads its tabs from the arguments instead of keeping
        // the previous list.
        mTabs = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // Only the ArrayList type is checked at run time; a list with other element types
                // passes this cast and fails later, when an element is read as a Tab.
                mTabs = (ArrayList<Tab>) arguments.getSerializable(ARG_TABS);
            } catch (ClassCastException ex) {
                Timber.e("ARG_TABS passed in with invalid data");
                throw new IllegalArgumentException("ARG_TABS passed in with invalid data");
            }
        }
        if (mTabs == null) {
            mTabs = getDefaultTabs();
        }
        // Reached when neither the arguments nor getDefaultTabs supply a list; the base
        // getDefaultTabs returns null, so subclasses that rely on defaults must override it.
        if (mTabs == null) {
            Timber.e("No tabs provided");
            throw new IllegalArgumentException("No tabs provided");
        }

        mViewPager = view.findViewById(R.id.viewPager);
        mViewPagerTabs = view.findViewById(R.id.pagerTabs);

        // Child fragment manager, because the pages are nested inside this fragment rather than in
        // the activity.
        mPagerAdapter = new WidgetPagerAdapter(getChildFragmentManager(), mTabs);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPagerTabs.setupWithViewPager(mViewPager);
        // setupWithViewPager creates plain tabs from the adapter's titles; this replaces each one
        // with a position-dependent custom view.
        setSelectedTab(mViewPager, mViewPagerTabs);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // pass the results on to the child fragments
        for (Tab tab : mTabs) {
            // mTabs is set in onCreateView, so this expects the view to have been created; every
            // tab's fragment is called, including those not on screen.
            tab.fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void setSelectedTab(int position) {
        mViewPager.setCurrentItem(position);
    }

    private void setSelectedTab(ViewPager pager, TabLayout tabs) {
        // Gives each tab a custom view and marks only the tab matching the pager's current page as
        // selected. For example, with three tabs and current item 1, only the middle view is
        // selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (tab != null) {
                View tabView = getTabView(i);
                tab.setCustomView(tabView);
                if (pager.getCurrentItem() == i) {
                    tabView.setSelected(true);
                }
            }
        }
    }

    private View getTabView(int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View customView;
        // First tab gets the left layout, last the right, others the centre. With three tabs: 0
        // left, 1 centre, 2 right. A single tab matches position 0 first, so it gets the left
        // layout.
        if (position == 0) {
            customView = inflater.inflate(R.layout.tab_left, null);
        } else if (position == mPagerAdapter.getCount() - 1) {
            customView = inflater.inflate(R.layout.tab_right, null);
        } else {
            customView = inflater.inflate(R.layout.tab_center, null);
        }
        CustomFontTextView tv = customView.findViewById(R.id.tabTitle);
        tv.setText(mPagerAdapter.getPageTitle(position));
        return customView;
    }

    @Override
    public void addTab(Tab tab, int position) {
        // Position must be from 0 to size inclusive, or ArrayList throws
        // IndexOutOfBoundsException.
        mTabs.add(position, tab);
        // The adapter reports POSITION_NONE for every page, so the pager rebuilds all pages
        // instead of keeping the existing ones.
        mPagerAdapter.notifyDataSetChanged();
        // Custom views are rebuilt so each tab gets the left, centre or right layout for its new
        // position.
        setSelectedTab(mViewPager, mViewPagerTabs);
    }

    @Override
    public void removeTabByFragment(Fragment fragment) {
        for (Tab tab : mTabs) {
            // Matches by identity and removes only the first match. The break leaves the loop
            // right after the list changes, so iteration never continues over the modified list.
            if (tab.fragment == fragment) {
                mTabs.remove(tab);
                mPagerAdapter.notifyDataSetChanged();
                setSelectedTab(mViewPager, mViewPagerTabs);
                break;
            }
        }
    }

    @Override
    public void replaceTabByFragment(Fragment oldFragment, Tab newTab) {
        for (Tab tab : mTabs) {
            if (tab.fragment == oldFragment) {
                // Inserting at the old tab's index pushes the old tab one place right, then remove
                // deletes it by identity. Example: old tab at index 2, then new at 2 and old at 3,
                // then new alone at 2.
                mTabs.add(mTabs.indexOf(tab), newTab);
                mTabs.remove(tab);
                mPagerAdapter.notifyDataSetChanged();
                setSelectedTab(mViewPager, mViewPagerTabs);
                break;
            }
        }
    }

    /**
     * Gets the tabs to show in the ViewPager.
     * NOTE - If setArguments was used to provide the tab list, this method will not be called.
     *
     * @return list of tabs to define the pages in the ViewPager
     */
    protected ArrayList<Tab> getDefaultTabs() {
        // Base version supplies no defaults, so onCreateView throws unless tabs were passed as
        // arguments.
        return null;
    }

    /**
     * Pages of the ViewPager
     */
    public static class Tab implements Serializable
    {
        String title;
        Fragment fragment;

        public Tab(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
            // Tab lists are stored in the arguments Bundle as Serializable, so the fragment field
            // must be Serializable too; otherwise the constructor throws and no Tab is produced.
            if (!(fragment instanceof Serializable)) {
                Timber.e("Fragments in tabs must be serializable");
                throw new IllegalArgumentException("Fragments in tabs must be serializable");
            }
        }
        private static final long serialVersionUID = 2316396771881807730L;
    }

    /**
     * Builds the pages for the ViewPager
     */
    public static class WidgetPagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * Shared with the owning fragment, which edits it directly and then calls
         * notifyDataSetChanged.
         */
        private ArrayList<Tab> mTabs;

        public WidgetPagerAdapter(FragmentManager fm, ArrayList<Tab> tabs) {
            super(fm);
            mTabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            // A null list gives no fragment here, a count of 0 and an empty title, so the pager
            // shows nothing instead of failing.
            return mTabs == null ? null : mTabs.get(position).fragment;
        }

        @Override
        public int getCount() {
            return mTabs == null ? 0 : mTabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs == null ? "" : mTabs.get(position).title;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as moved makes notifyDataSetChanged drop and re-create all
            // pages, which is how added, removed or replaced tabs appear.
            return POSITION_NONE;
        }
    }
}
