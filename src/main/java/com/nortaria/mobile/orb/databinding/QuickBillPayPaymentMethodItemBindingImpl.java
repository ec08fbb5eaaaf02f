/*
 * Pushes five LiveData values from the item view model into the row views and forwards row clicks
 * to the model. Setting the model, or a change in any watched LiveData, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings takes the flags and clears them under the lock, reads
 * again only the sources whose bits are set, and registers their observers again in slots 0 to 4.
 * It then applies the values to the root layout, the icon and the name. A click reaches
 * _internalCallbackOnClick through onClickCallback, and that method calls onClick on whatever
 * model is current at the time of the click.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class QuickBillPayPaymentMethodItemBindingImpl extends QuickBillPayPaymentMethodItemBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id; mapBindings finds all three views through
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootLayout;
    // variables
    private final android.view.View.OnClickListener onClickCallback;

    public QuickBillPayPaymentMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3: the root layout goes in slot 0, the icon in slot 1 and
        // the name in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuickBillPayPaymentMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, and it matches the localFieldId cases 0 to 4
        // in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.boundRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to find each view once the view has been mapped.
        this.boundRootLayout.setTag(null);
        this.paymentMethodItemIcon.setTag(null);
        this.paymentMethodItemName.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        // Ends the constructor with a full invalidation, so the first executeBindings pass sees
        // 0x40 and runs every binding, including the one that attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which drops any pending bits. That is harmless
                // because 0x40 is part of every mask tested in executeBindings, so every source is
                // read again anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any change and the next executeBindings, which resets the flags
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for itemViewModel, the same id this class passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setItemViewModel((com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel ItemViewModel) {
        // The field is written before the flag is set, so a rebind that sees 0x20 reads the new
        // model. A null model is accepted, and the next pass then drops all five observers and
        // passes null or resolved defaults to the views.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x20 appears in all five per-source masks (0x61, 0x62, 0x64, 0x68, 0x70), so a new
            // model causes every LiveData to be read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1<<n.
        // Returning true tells the base class that the change needs a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelPaymentMethodItemIconResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemViewModelPaymentMethodItemBackgroundResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemViewModelPaymentMethodItemDisplayNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelPaymentMethodItemTextColorResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemViewModelPaymentMethodItemIconTintResIdLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelPaymentMethodItemIconResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViewModelPaymentMethodItemIconResIdLiveData, int fieldId) {
        // Only fieldId 0, the whole-value change, is acted on; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 reaches only the icon-image block and its setImageResource call.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPaymentMethodItemBackgroundResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViewModelPaymentMethodItemBackgroundResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 reaches only the background read and its setImageResource call on the
                    // root layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPaymentMethodItemDisplayNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ItemViewModelPaymentMethodItemDisplayNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the display-name read and setText.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPaymentMethodItemTextColorResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViewModelPaymentMethodItemTextColorResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 reaches only the text color read, its resolution to a color and
                    // setTextColor.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPaymentMethodItemIconTintResIdLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemViewModelPaymentMethodItemIconTintResIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 reaches only the tint read, its resolution to a color and
                    // setImageTintList.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that lands while
        // this pass runs sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so every binding in this pass uses the same model, even if
        // setItemViewModel runs during the pass.
        com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel itemViewModel = mItemViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViewModelPaymentMethodItemIconResIdLiveData = null;
        java.lang.Integer itemViewModelPaymentMethodItemIconResIdLiveDataGetValue = null;
        java.lang.Integer itemViewModelPaymentMethodItemBackgroundResIdLiveDataGetValue = null;
        java.lang.String itemViewModelPaymentMethodItemDisplayNameLiveDataGetValue = null;
        int itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValueItemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue = 0;
        java.lang.Integer itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemViewModelPaymentMethodItemDisplayNameLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViewModelPaymentMethodItemTextColorResIdLiveData = null;
        int itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValueItemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViewModelPaymentMethodItemIconTintResIdLiveData = null;
        java.lang.Integer itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue = null;
        int itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue_itemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemViewModelPaymentMethodItemBackgroundResIdLiveData = null;
        int itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue_itemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue = 0;

        // 0x7f covers all seven bits; when none is set there is nothing to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, if only the icon LiveData changes, the flags equal 0x1, so this block
            // and the icon setImageResource below run while the other four sources are left
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.paymentMethodItemIconResIdLiveData
                        itemViewModelPaymentMethodItemIconResIdLiveData = itemViewModel.getPaymentMethodItemIconResIdLiveData();
                    }
                    // Registering again switches the slot-0 observer to the current model's
                    // LiveData; with a null model it passes null, so a model that was replaced no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, itemViewModelPaymentMethodItemIconResIdLiveData);


                    // A null LiveData leaves the value null.
                    if (itemViewModelPaymentMethodItemIconResIdLiveData != null) {
                        // read itemViewModel.paymentMethodItemIconResIdLiveData.getValue()
                        itemViewModelPaymentMethodItemIconResIdLiveDataGetValue = itemViewModelPaymentMethodItemIconResIdLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.paymentMethodItemBackgroundResIdLiveData
                        itemViewModelPaymentMethodItemBackgroundResIdLiveData = itemViewModel.getPaymentMethodItemBackgroundResIdLiveData();
                    }
                    // Moves the slot-1 observer onto the current background LiveData, or passes
                    // null when there is no model.
                    updateLiveDataRegistration(1, itemViewModelPaymentMethodItemBackgroundResIdLiveData);


                    if (itemViewModelPaymentMethodItemBackgroundResIdLiveData != null) {
                        // read itemViewModel.paymentMethodItemBackgroundResIdLiveData.getValue()
                        itemViewModelPaymentMethodItemBackgroundResIdLiveDataGetValue = itemViewModelPaymentMethodItemBackgroundResIdLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.paymentMethodItemDisplayNameLiveData
                        itemViewModelPaymentMethodItemDisplayNameLiveData = itemViewModel.getPaymentMethodItemDisplayNameLiveData();
                    }
                    // Slot 2 observes the display-name LiveData of the current model.
                    updateLiveDataRegistration(2, itemViewModelPaymentMethodItemDisplayNameLiveData);


                    if (itemViewModelPaymentMethodItemDisplayNameLiveData != null) {
                        // read itemViewModel.paymentMethodItemDisplayNameLiveData.getValue()
                        itemViewModelPaymentMethodItemDisplayNameLiveDataGetValue = itemViewModelPaymentMethodItemDisplayNameLiveData.getValue();
                    }
            }
            // The text color is stored as a resource id: it is unboxed with safeUnbox, which
            // yields 0 for null, and then resolved through ContextCompat.getColor against the root
            // view's context.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.paymentMethodItemTextColorResIdLiveData
                        itemViewModelPaymentMethodItemTextColorResIdLiveData = itemViewModel.getPaymentMethodItemTextColorResIdLiveData();
                    }
                    // Slot 3 observes the text color LiveData of the current model.
                    updateLiveDataRegistration(3, itemViewModelPaymentMethodItemTextColorResIdLiveData);


                    if (itemViewModelPaymentMethodItemTextColorResIdLiveData != null) {
                        // read itemViewModel.paymentMethodItemTextColorResIdLiveData.getValue()
                        itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue = itemViewModelPaymentMethodItemTextColorResIdLiveData.getValue();
                    }


                    // read safeUnbox(itemViewModel.paymentMethodItemTextColorResIdLiveData.getValue())
                    itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue_itemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue);
                // resolve the text color resource to a color
                itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValueItemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue = ContextCompat.getColor(getRoot().getContext(), itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValue_itemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue);
            }
            // Resolves the icon tint in the same two steps as the text color: safeUnbox, then
            // ContextCompat.getColor.
            if ((dirtyFlags & 0x70L) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.paymentMethodItemIconTintResIdLiveData
                        itemViewModelPaymentMethodItemIconTintResIdLiveData = itemViewModel.getPaymentMethodItemIconTintResIdLiveData();
                    }
                    // Slot 4 observes the tint LiveData of the current model.
                    updateLiveDataRegistration(4, itemViewModelPaymentMethodItemIconTintResIdLiveData);


                    if (itemViewModelPaymentMethodItemIconTintResIdLiveData != null) {
                        // read itemViewModel.paymentMethodItemIconTintResIdLiveData.getValue()
                        itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue = itemViewModelPaymentMethodItemIconTintResIdLiveData.getValue();
                    }


                    // read safeUnbox(itemViewModel.paymentMethodItemIconTintResIdLiveData.getValue())
                    itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue_itemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue = androidx.databinding.ViewDataBinding.safeUnbox(itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue);
                // resolve the icon tint resource to a color
                itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValueItemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue = ContextCompat.getColor(getRoot().getContext(), itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValue_itemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue);
            }
        }
        // The background resource id, null when the model or its LiveData is missing, goes to the
        // same setImageResource adapter used for the icon, here applied to the root layout.
        if ((dirtyFlags & 0x62L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.boundRootLayout, itemViewModelPaymentMethodItemBackgroundResIdLiveDataGetValue);
        }
        // Attached only on full invalidation. onClickCallback is final and reads mItemViewModel
        // when a click happens, so swapping the model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.boundRootLayout.setOnClickListener(this.onClickCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The icon resource id, which may be null, is passed on without unboxing.
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.paymentMethodItemIcon, itemViewModelPaymentMethodItemIconResIdLiveDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // Wraps the single resolved color in a ColorStateList, so the same tint applies in
                // every view state.
                this.paymentMethodItemIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemViewModelPaymentMethodItemIconTintResIdLiveDataGetValueItemViewModelPaymentMethodItemIconTintResIdLiveDataGetDisplayValue));
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Shows the display-name value read in this pass, which is null when the model or its
            // LiveData is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodItemName, itemViewModelPaymentMethodItemDisplayNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The color was resolved in the 0x68 block above; this step uses the same mask, so the
            // color is always computed before it is used here.
            this.paymentMethodItemName.setTextColor(itemViewModelPaymentMethodItemTextColorResIdLiveDataGetValueItemViewModelPaymentMethodItemTextColorResIdLiveDataGetDisplayValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemViewModel
        com.nortaria.mobile.common.quickbillpay.viewmodel.PaymentMethodItemViewModel itemViewModel = mItemViewModel;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;



        // A click that arrives while no model is set is ignored.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {

            itemViewModel.onClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.paymentMethodItemIconResIdLiveData
        flag 1 (0x2L): itemViewModel.paymentMethodItemBackgroundResIdLiveData
        flag 2 (0x4L): itemViewModel.paymentMethodItemDisplayNameLiveData
        flag 3 (0x8L): itemViewModel.paymentMethodItemTextColorResIdLiveData
        flag 4 (0x10L): itemViewModel.paymentMethodItemIconTintResIdLiveData
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
