/*
 * Binds the wide-screen PIN opt-in layout to a PinOptInActivityViewModel: both buttons' enabled
 * state follows the model's buttonsEnabled LiveData, and clicks go to the model's enroll and skip
 * handlers. A new model or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-registers the observer and applies the value.
 * Listeners are attached only on full invalidation and report back through
 * _internalCallbackOnClick by source id. Unlike the other layout, the root is a ScrollView held by
 * the base class, and a Guideline fills an extra slot.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.R;

public class PinOptInActivityBindingSw600dpImpl extends PinOptInActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids mapped to bindings-array slots 3 to 7; slot 7 is the Guideline that the other
        // layout lacks. Slots 0 to 2 (root ScrollView and the two buttons) have their tags cleared
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin_lock_animation, 3);
        sViewsWithIds.put(R.id.pin_opt_in_message, 4);
        sViewsWithIds.put(R.id.pin_opt_in_secondary_message, 5);
        sViewsWithIds.put(R.id.pin_opt_in_tertiary_message, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // OnClickListener
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Source id 2, routed to onSkipButtonClick.
     */
    private final android.view.View.OnClickListener mCallback46;

    public PinOptInActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, 0 to 7, one more than the other layout because of the Guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinOptInActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the buttonsEnabled LiveData at local id 0. The root ScrollView from
        // slot 0 is passed to the base class instead of being kept in a local field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            );
        this.pinOptInEnrollButton.setTag(null);
        this.pinOptInSkip.setTag(null);
        // Clearing tags on slots 0 to 2 leaves those views with normal tag values once lookup is
        // done.
        this.scrollView.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback45 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with the full-invalidation bit so click listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all-ones start value becomes bit 2 only, which is enough
                // because executeBindings checks 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable; any other id returns false.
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
        // Stored before the flag is set so the pending bind sees this model.
        this.mPinOptInActivityViewModel = PinOptInActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 matches the id handled in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData registered in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePinOptInActivityViewModelButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinOptInActivityViewModelButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinOptInActivityViewModelButtonsEnabled, int fieldId) {
        // True asks the base class for a rebind; bit 0 forces the value to be re-read.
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
        // Snapshot and clear under the lock; changes made during the bind set new bits and cause
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled = false;
        java.lang.Boolean pinOptInActivityViewModelButtonsEnabled = null;
        com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel pinOptInActivityViewModel = mPinOptInActivityViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinOptInActivityViewModelButtonsEnabled1 = null;

        // A LiveData change, a new model or a full invalidation each needs the value re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pinOptInActivityViewModel != null) {
                    // read pinOptInActivityViewModel.buttonsEnabled
                    pinOptInActivityViewModelButtonsEnabled1 = pinOptInActivityViewModel.getButtonsEnabled();
                }
                // Registering null as well removes the observer from a previous model's LiveData.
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

            // Enroll and skip share one enabled value.
            this.pinOptInEnrollButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled);
            this.pinOptInSkip.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPinOptInActivityViewModelButtonsEnabled);
        }
        // Listeners are tied to no variable and read the model at click time, so full invalidation
        // is the only time they are set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.pinOptInEnrollButton.setOnClickListener(mCallback45);
            this.pinOptInSkip.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is 1 or 2, from the listeners built in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pinOptInActivityViewModel != null
                boolean pinOptInActivityViewModelJavaLangObjectNull = false;
                // pinOptInActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel pinOptInActivityViewModel = mPinOptInActivityViewModel;



                pinOptInActivityViewModelJavaLangObjectNull = (pinOptInActivityViewModel) != (null);
                if (pinOptInActivityViewModelJavaLangObjectNull) {




                    // Nothing happens when no model is set.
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
