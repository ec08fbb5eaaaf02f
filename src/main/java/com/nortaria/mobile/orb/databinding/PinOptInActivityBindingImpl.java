/*
 * Connects the PIN opt-in layout to a PinOptInActivityViewModel, keeping both buttons' enabled
 * state in step with the model's buttonsEnabled LiveData and sending button clicks to the model.
 * Setting the model or a change to that LiveData sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags, re-registers the LiveData observer and applies
 * the value. Click listeners are attached only on a full invalidation, and clicks return through
 * _internalCallbackOnClick keyed by source id. mDirtyFlags is the shared state, and every read or
 * write of it holds the lock on this.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;

public class PinOptInActivityBindingImpl extends PinOptInActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 (root, enroll button, skip
        // button) are not in this map; the constructor clears the tags of the views at those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_lock_animation, 3);
        sViewsWithIds.put(R.id.pin_opt_in_message, 4);
        sViewsWithIds.put(R.id.pin_opt_in_secondary_message, 5);
        sViewsWithIds.put(R.id.pin_opt_in_tertiary_message, 6);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Listener with source id 2, routed to onSkipButtonClick.
     */
    private final android.view.View.OnClickListener mCallback64;

    public PinOptInActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinOptInActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the buttonsEnabled LiveData at local id 0. The
        // first and last view arguments are null where the sw600dp binding passes a Guideline and
        // a ScrollView; this layout maps neither.
        super(bindingComponent, root, 1
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on slots 0 to 2 are cleared after lookup so the views hold their normal tag values.
        this.mboundView0.setTag(null);
        this.pinOptInEnrollButton.setTag(null);
        this.pinOptInSkip.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback63 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        mCallback64 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit and schedules the first bind, so listeners get attached
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the initial all-ones value with just bit 2.
                // Any bit in 0x7 re-reads the model, so bit 2 alone still triggers a full bind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a change made during a bind, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false so the caller knows the
        // variable was not set.
        if (4 == variableId) {
            setPinOptInActivityViewModel((com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPinOptInActivityViewModel(@Nullable com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel PinOptInActivityViewModel) {
        // The field is written before the flag is set so the scheduled executeBindings reads the
        // new model.
        this.mPinOptInActivityViewModel = PinOptInActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of bindable property 4, the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; no other local ids exist.
        switch (localFieldId) {
            case 0 :
                return onChangePinOptInActivityViewModelButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinOptInActivityViewModelButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinOptInActivityViewModelButtonsEnabled, int fieldId) {
        // Returning true tells the base class a rebind is needed; bit 0 makes executeBindings
        // re-read the value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits and causes another pass, not a lost update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled = false;
        java.lang.Boolean pinOptInActivityViewModelButtonsEnabled = null;
        com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel pinOptInActivityViewModel = mPinOptInActivityViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinOptInActivityViewModelButtonsEnabled1 = null;

        // 0x7 covers a LiveData change, a new model and a full invalidation; each needs the value
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pinOptInActivityViewModel != null) {
                    // read pinOptInActivityViewModel.buttonsEnabled
                    pinOptInActivityViewModelButtonsEnabled1 = pinOptInActivityViewModel.getButtonsEnabled();
                }
                // Called even with null, so a new or cleared model drops the observer on the old
                // model's LiveData.
                updateLiveDataRegistration(0, pinOptInActivityViewModelButtonsEnabled1);


                if (pinOptInActivityViewModelButtonsEnabled1 != null) {
                    // read pinOptInActivityViewModel.buttonsEnabled.getValue()
                    pinOptInActivityViewModelButtonsEnabled = pinOptInActivityViewModelButtonsEnabled1.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(pinOptInActivityViewModel.buttonsEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(pinOptInActivityViewModelButtonsEnabled);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both buttons always share the same enabled value.
            this.pinOptInEnrollButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled);
            this.pinOptInSkip.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled);
        }
        // Listeners depend on no variable, so they are attached only on full invalidation; they
        // look up the model when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pinOptInEnrollButton.setOnClickListener(mCallback63);
            this.pinOptInSkip.setOnClickListener(mCallback64);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pinOptInActivityViewModel != null
                boolean pinOptInActivityViewModelJavaLangObjectNull = false;
                // pinOptInActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel pinOptInActivityViewModel = mPinOptInActivityViewModel;



                pinOptInActivityViewModelJavaLangObjectNull = (pinOptInActivityViewModel) != (null);
                if (pinOptInActivityViewModelJavaLangObjectNull) {




                    // Clicks do nothing while no model is set.
                    pinOptInActivityViewModel.onEnrollButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // pinOptInActivityViewModel != null
                boolean pinOptInActivityViewModelJavaLangObjectNull = false;
                // pinOptInActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel pinOptInActivityViewModel = mPinOptInActivityViewModel;



                pinOptInActivityViewModelJavaLangObjectNull = (pinOptInActivityViewModel) != (null);
                if (pinOptInActivityViewModelJavaLangObjectNull) {




                    pinOptInActivityViewModel.onSkipButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinOptInActivityViewModel.buttonsEnabled
        flag 1 (0x2L): pinOptInActivityViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
