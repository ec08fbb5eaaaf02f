/*
 * Connects the quick bill pay screen's views to a QuickBillPayActivityViewModel. The constructor
 * picks the views out of the mapped layout, makes six callback objects that each carry a source
 * id, and marks everything dirty. executeBindings takes the dirty bits and clears them under a
 * lock, then reads the view model's sort-icon and navigation-icon LiveData and re-registers
 * observers on them. It pushes their values to the sort button's visibility and the toolbar icon,
 * and attaches listeners only on the initial-bind bit. The callback methods turn UI events into
 * view model calls and do nothing while no view model is set.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

public class QuickBillPayActivityBindingImpl extends QuickBillPayActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnSearchQueryTextSubmit.Listener, com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener, com.nortaria.mobile.orb.generated.callback.OnSearchQueryTextChange.Listener, com.nortaria.mobile.orb.generated.callback.Function0.Listener, com.nortaria.mobile.orb.generated.callback.OnCloseListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views carry ids but no binding expressions; the values 5 and 6 are their slots
        // in the bindings array that the private constructor reads from.
        sViewsWithIds.put(R.id.quick_bill_pay_payees_list_loading_shimmer_view_container, 5);
        sViewsWithIds.put(R.id.quick_bill_pay_payees_list_loading_recycler_view, 6);
    }
    // variables
    @Nullable
    private final com.nortaria.mobile.common.ui.OnSearchQueryTextSubmit mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final com.nortaria.mobile.common.ui.OnSearchQueryTextChange mCallback48;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final androidx.appcompat.widget.SearchView.OnCloseListener mCallback51;

    public QuickBillPayActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QuickBillPayActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the registration ids 0 and 1 that
        // executeBindings uses and onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags the layout used to mark these views so the mapping step could find them.
        this.payeeSearchView.setTag(null);
        this.quickBillPayPayeesList.setTag(null);
        this.quickBillPaySwipeRefreshLayout.setTag(null);
        this.quickBillPayToolbar.setTag(null);
        this.sortButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.nortaria.mobile.orb.generated.callback.OnSearchQueryTextSubmit(this, 3);
        mCallback47 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.nortaria.mobile.orb.generated.callback.OnSearchQueryTextChange(this, 2);
        mCallback52 = new com.nortaria.mobile.orb.generated.callback.Function0(this, 6);
        mCallback50 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.nortaria.mobile.orb.generated.callback.OnCloseListener(this, 5);
        // Sets the initial-bind bit so that the first executeBindings attaches every listener and
        // reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 lies inside both the 0xd and 0xe masks, so one
                // bit is enough to run every section of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this reports pending work even before the
            // constructor calls invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the only variable id this layout accepts; any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setActivityViewmodel((com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewmodel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel ActivityViewmodel) {
        this.mActivityViewmodel = ActivityViewmodel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model re-reads both LiveData
            // values. It does not reattach listeners, because the callbacks read
            // mActivityViewmodel when an event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the sort-icon
        // LiveData, 1 for the navigation-icon LiveData; unknown ids return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewmodelShowSortIconLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityViewmodelNavigationIconLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewmodelShowSortIconLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ActivityViewmodelShowSortIconLiveData, int fieldId) {
        // Only fieldId 0 sets the dirty bit; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewmodelNavigationIconLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ActivityViewmodelNavigationIconLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a change that arrives during binding sets fresh bits
            // for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;
        java.lang.Boolean activityViewmodelShowSortIconLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> activityViewmodelShowSortIconLiveData = null;
        java.lang.Integer activityViewmodelNavigationIconLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> activityViewmodelNavigationIconLiveData = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, a dirty value of 0x2 (only the
            // navigation icon changed) gives 0x2 & 0xd = 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (activityViewmodel != null) {
                    // read activityViewmodel.showSortIconLiveData
                    activityViewmodelShowSortIconLiveData = activityViewmodel.getShowSortIconLiveData();
                }
                // Runs even with null, so a registration left on a previous view model's LiveData
                // is replaced when the view model or its LiveData is now null.
                updateLiveDataRegistration(0, activityViewmodelShowSortIconLiveData);


                // If the LiveData is null or holds no value, null reaches setVisibleOrGone below.
                if (activityViewmodelShowSortIconLiveData != null) {
                    // read activityViewmodel.showSortIconLiveData.getValue()
                    activityViewmodelShowSortIconLiveDataGetValue = activityViewmodelShowSortIconLiveData.getValue();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 together; a change only to the sort-icon LiveData (0x1)
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {
                if (activityViewmodel != null) {
                    // read activityViewmodel.navigationIconLiveData
                    activityViewmodelNavigationIconLiveData = activityViewmodel.getNavigationIconLiveData();
                }
                updateLiveDataRegistration(1, activityViewmodelNavigationIconLiveData);


                if (activityViewmodelNavigationIconLiveData != null) {
                    // read activityViewmodel.navigationIconLiveData.getValue()
                    activityViewmodelNavigationIconLiveDataGetValue = activityViewmodelNavigationIconLiveData.getValue();
                }
            }
        }
        // Only the initial-bind bit runs this block, so listeners are attached once per
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnSearchClickListener(this.payeeSearchView, mCallback50);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnSearchCloseListener(this.payeeSearchView, mCallback51);
            // Integer.MAX_VALUE removes the SearchView width cap, so it can widen to fill the
            // space it is given.
            this.payeeSearchView.setMaxWidth(java.lang.Integer.MAX_VALUE);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnQueryChangeListeners(this.payeeSearchView, mCallback49, mCallback48);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setOnItemTouchListener(this.quickBillPayPayeesList, mCallback52);
            this.sortButton.setOnClickListener(mCallback47);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value may be null when the view model, its LiveData, or the LiveData's value is
            // absent.
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setNavIconResId(this.quickBillPayToolbar, activityViewmodelNavigationIconLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.sortButton, activityViewmodelShowSortIconLiveDataGetValue);
        }
    }
    // callback impls
    @Nullable
    public final void _internalCallbackOnQueryTextSubmit(int sourceId , java.lang.String queryValue) {
        // localize variables for thread safety
        // activityViewmodel != null
        boolean activityViewmodelJavaLangObjectNull = false;
        // activityViewmodel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



        // mActivityViewmodel was copied into a local first, so the null check and the call use the
        // same reference. Only the event is forwarded; queryValue is not passed to the view model.
        activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
        if (activityViewmodelJavaLangObjectNull) {



            activityViewmodel.onSearchSubmitButtonClick();
        }
    }
    @Nullable
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 4 is the search view click (mCallback50) and id 1 is the sort button
        // (mCallback47); any other id does nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // activityViewmodel != null
                boolean activityViewmodelJavaLangObjectNull = false;
                // activityViewmodel
                com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



                activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
                if (activityViewmodelJavaLangObjectNull) {



                    activityViewmodel.onSearchExpand();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // activityViewmodel != null
                boolean activityViewmodelJavaLangObjectNull = false;
                // activityViewmodel
                com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



                activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
                if (activityViewmodelJavaLangObjectNull) {



                    activityViewmodel.onSortButtonClick();
                }
                break;
            }
        }
    }
    @Nullable
    public final void _internalCallbackOnQueryTextChange(int sourceId , java.lang.String queryText) {
        // localize variables for thread safety
        // activityViewmodel != null
        boolean activityViewmodelJavaLangObjectNull = false;
        // activityViewmodel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



        activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
        if (activityViewmodelJavaLangObjectNull) {



            // The query text is forwarded as received, on each change the SearchView reports.
            activityViewmodel.onSearchTextChange(queryText);
        }
    }
    /**
     * Reached from the payee list touch function (source id 6); it returns null as its result
     * whether or not a view model is set.
     */
    @Nullable
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // activityViewmodel != null
        boolean activityViewmodelJavaLangObjectNull = false;
        // activityViewmodel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



        activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
        if (activityViewmodelJavaLangObjectNull) {



            activityViewmodel.onPayeeListTouch();
        }
        return null;
    }
    /**
     * Returns the view model's onSearchCollapse result to the SearchView close listener, or false
     * when no view model is set.
     */
    @Nullable
    public final boolean _internalCallbackOnClose(int sourceId) {
        // localize variables for thread safety
        // activityViewmodel != null
        boolean activityViewmodelJavaLangObjectNull = false;
        // activityViewmodel.onSearchCollapse()
        boolean activityViewmodelOnSearchCollapse = false;
        // activityViewmodel
        com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel activityViewmodel = mActivityViewmodel;



        activityViewmodelJavaLangObjectNull = (activityViewmodel) != (null);
        if (activityViewmodelJavaLangObjectNull) {


            activityViewmodelOnSearchCollapse = activityViewmodel.onSearchCollapse();
        }
        return activityViewmodelOnSearchCollapse;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewmodel.showSortIconLiveData
        flag 1 (0x2L): activityViewmodel.navigationIconLiveData
        flag 2 (0x4L): activityViewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
