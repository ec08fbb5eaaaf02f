/*
 * Concrete binding for the disclosure screen, which holds views only and binds no values. The
 * constructor maps the toolbar, loading indicator and web view into a four-slot array, passes them
 * to the base class and calls invalidateAll. executeBindings then only clears the dirty flags, so
 * a binding pass changes nothing on screen.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

/**
 * The disclosure layout has no binding expressions: this only maps the views with ids.
 */
public class QuickBillPayDisclosureActivityBindingImpl extends QuickBillPayDisclosureActivityBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the toolbar, 2 the loading indicator and 3 the web view; the private
        // constructor passes them on in the order the base constructor expects: web view, progress
        // bar, toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.quick_bill_pay_disclosure_toolbar, 1);
        sViewsWithIds.put(R.id.loading_indicator, 2);
        sViewsWithIds.put(R.id.disclosure_text, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuickBillPayDisclosureActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers the root at index 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuickBillPayDisclosureActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, hence the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root LinearLayout, kept here only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag has no binding behind it; setting it only makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this is true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock; with no bound values, this is the whole effect of a
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
