/*
 * Binds the PIN prompt screen's views to one PinPromptActivityViewModel and sends the screen's
 * button clicks back to that model. The model exposes fourteen LiveData values. Each has its own
 * bit in mDirtyFlags and its own observer slot, so a change to one value re-reads only that value
 * and updates only its views. Two more bits stand for "whole binding invalid" (0x8000) and "model
 * replaced" (0x4000), and both are in every update mask. Clicks go through fifteen listener
 * objects, each built with a source id, into _internalCallbackOnClick, which picks the model
 * method to call. Flags are written under the instance lock and read and cleared in one locked
 * step in executeBindings, so a change that arrives during a bind pass is picked up by the next
 * pass.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

/**
 * Implements the click Listener interface so that each listener built in the constructor, holding
 * this object and a source id, calls back into _internalCallbackOnClick instead of needing its own
 * anonymous class.
 */
public class PinPromptActivityBindingImpl extends PinPromptActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts that need their own bindings, so
     * mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still stores them in
     * the bindings array at a fixed slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once in the static block and shared by every instance, so it must not be changed
        // after class loading.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the animation view in slot 27, the last slot of the 28-slot array; the private
        // constructor reads bindings[27] and casts it to LottieAnimationView, so this slot and
        // that cast must change together.
        sViewsWithIds.put(R.id.pin_lock_animation, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Passes 28 as the bindings array size, covering slots 0 through 27. Slot 27 is the animation
     * view and slot 26 is the highest slot the super call reads for a tagged view, so adding a
     * view to the layout means raising this count and updating the casts below.
     */
    public PinPromptActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and hands each slot to the base constructor in that
     * constructor's parameter order. The casts assume the layout's view types, so a
     * ClassCastException here means the layout and the slot numbers have drifted apart.
     */
    private PinPromptActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable local fields. It matches the registration indices 0
        // through 13 used by updateLiveDataRegistration in executeBindings and by the switch in
        // onFieldChange, so a new LiveData value needs a new index and this count raised to 15.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[24]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[14]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[15]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[16]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[17]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[18]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[19]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[20]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[21]
            , (com.nortaria.mobile.widgets.authentication.ui.KeypadButton) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , null
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Clears the tag of each bound view after mapBindings has used it to find the view, so
        // later code that reads view tags does not see binding markers.
        this.closeIcon.setTag(null);
        this.helpIcon.setTag(null);
        this.keyPadButton0.setTag(null);
        this.keyPadButton1.setTag(null);
        this.keyPadButton2.setTag(null);
        this.keyPadButton3.setTag(null);
        this.keyPadButton4.setTag(null);
        this.keyPadButton5.setTag(null);
        this.keyPadButton6.setTag(null);
        this.keyPadButton7.setTag(null);
        this.keyPadButton8.setTag(null);
        this.keyPadButton9.setTag(null);
        this.keyPinCancelButton.setTag(null);
        this.keyPinDeleteButton.setTag(null);
        // The root ConstraintLayout is kept only as a field and has no expressions, but its tag is
        // cleared the same way as the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinDotText1.setTag(null);
        this.pinDotText2.setTag(null);
        this.pinDotText3.setTag(null);
        this.pinDotText4.setTag(null);
        this.pinIncorrectText.setTag(null);
        this.pinPromptConfirmSuccessOkButton.setTag(null);
        this.pinPromptConfirmSuccessText.setTag(null);
        this.pinPromptTitleText.setTag(null);
        this.pinUnderline1.setTag(null);
        this.pinUnderline2.setTag(null);
        this.pinUnderline3.setTag(null);
        this.pinUnderline4.setTag(null);
        // Ties the root view to this binding object so the library can find the binding again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 6);
        // Each listener stores this binding and a source id from 1 to 15; _internalCallbackOnClick
        // switches on that id. For example, mCallback23 carries id 2 and is attached to closeIcon,
        // so tapping it calls onCloseButtonClick. The listeners are final and must exist before
        // invalidateAll, because the first executeBindings attaches them.
        mCallback23 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        mCallback35 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 14);
        mCallback30 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 15);
        mCallback24 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 11);
        mCallback31 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 10);
        mCallback25 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 12);
        mCallback29 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 13);
        mCallback22 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        // Runs last so that all view fields and listeners are assigned before the first bind pass
        // is scheduled.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x8000 instead of OR-ing it in. Bit 0x8000 is in every block
     * mask (for example 0x8000 & 0xc001 is nonzero), so the next pass re-reads every LiveData,
     * re-registers every observer and re-applies every view, including the three fixed click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true as long as any dirty bit is still set, that is, from a change or invalidate
     * until executeBindings snapshots and clears the flags. The check is done under the same lock
     * that the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, the same id that setPinPromptActivityViewModel passes to
     * notifyPropertyChanged. Any other id returns false and changes nothing. Passing an object of
     * another type with id 5 fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setPinPromptActivityViewModel((com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, then sets bit 0x4000 under the lock. That bit is in every block mask,
     * so the next pass re-reads all fourteen LiveData values from the new model and moves each
     * observer to them. A null model leaves every value null on the next pass. Unlike
     * invalidateAll, it does not set 0x8000, so the close, help and OK listeners are not attached
     * again.
     */
    @Override
    public void setPinPromptActivityViewModel(@Nullable com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel PinPromptActivityViewModel) {
        this.mPinPromptActivityViewModel = PinPromptActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the index that executeBindings
     * passed to updateLiveDataRegistration for that LiveData, and each case sets bit 1 <<
     * localFieldId. A true result tells the base class a rebind is needed; an unknown index
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinPromptActivityViewModelPinUnderlineSrc2((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePinPromptActivityViewModelPinPromptTitleTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePinPromptActivityViewModelPinDisplayVisibility4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePinPromptActivityViewModelShowCloseIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePinPromptActivityViewModelPinDisplayVisibility2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangePinPromptActivityViewModelPinUnderlineSrc3((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangePinPromptActivityViewModelPinUnderlineSrc1((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePinPromptActivityViewModelPinButtonsEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePinPromptActivityViewModelPinPromptShowButtons((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangePinPromptActivityViewModelShowPinHelpIcon((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangePinPromptActivityViewModelPinErrorText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePinPromptActivityViewModelPinDisplayVisibility3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangePinPromptActivityViewModelPinUnderlineSrc4((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangePinPromptActivityViewModelPinDisplayVisibility1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Index 0 maps to bit 0x1, which only the 0xc001 blocks test. The next pass therefore re-reads
     * pinUnderlineSrc2 and resets only pinUnderline2's image. Only fieldId 0 counts; any other
     * fieldId returns false and marks nothing.
     */
    private boolean onChangePinPromptActivityViewModelPinUnderlineSrc2(androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads the title LiveData and re-applies the text of pinPromptTitleText, through
     * the 0xc002 blocks.
     */
    private boolean onChangePinPromptActivityViewModelPinPromptTitleTxt(androidx.lifecycle.MutableLiveData<java.lang.String> PinPromptActivityViewModelPinPromptTitleTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of pinDotText4, the fourth PIN dot, through the 0xc004 blocks.
     */
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-evaluates whether closeIcon is shown. Its click listener is not attached again,
     * because that happens only under 0x8000.
     */
    private boolean onChangePinPromptActivityViewModelShowCloseIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelShowCloseIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 updates only the visibility of pinDotText2, through the 0xc010 blocks.
     */
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads pinUnderlineSrc3 and resets pinUnderline3's image resource.
     */
    private boolean onChangePinPromptActivityViewModelPinUnderlineSrc3(androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads pinUnderlineSrc1 and resets pinUnderline1's image resource, through the
     * 0xc040 blocks.
     */
    private boolean onChangePinPromptActivityViewModelPinUnderlineSrc1(androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-applies the click listener and the clickable state on all twelve keypad buttons
     * (digits, cancel and delete), because the 0xc080 block ties both to pinButtonsEnable.
     */
    private boolean onChangePinPromptActivityViewModelPinButtonsEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinButtonsEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 switches visibility on nineteen views at once: twelve keypad buttons and four
     * underlines follow the value, while the OK button and the success text follow its negation.
     */
    private boolean onChangePinPromptActivityViewModelPinPromptShowButtons(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinPromptShowButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-evaluates whether helpIcon is shown, through the 0xc200 blocks.
     */
    private boolean onChangePinPromptActivityViewModelShowPinHelpIcon(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelShowPinHelpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-applies the text of pinIncorrectText from pinErrorText, through the 0xc400
     * blocks.
     */
    private boolean onChangePinPromptActivityViewModelPinErrorText(androidx.lifecycle.MutableLiveData<java.lang.String> PinPromptActivityViewModelPinErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates only the visibility of pinDotText3.
     */
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is tested by the 0xd000 blocks, which are 0x8000, 0x4000 and 0x1000 combined, and
     * resets pinUnderline4's image.
     */
    private boolean onChangePinPromptActivityViewModelPinUnderlineSrc4(androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is tested by the 0xe000 blocks (0x8000, 0x4000 and 0x2000) and updates the
     * visibility of pinDotText1.
     */
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass in two phases. The first reads each LiveData whose bit is set and
     * registers an observer on it. The second pushes values to the views, using the same masks so
     * a value is applied only if it was read in this pass. Any value not read stays null (or false
     * for the two booleans), so the masks in both phases must match exactly.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A LiveData change during the rest of
        // this pass sets a fresh bit that the next pass handles, instead of being lost when the
        // flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pinPromptActivityViewModelPinUnderlineSrc2 = null;
        java.lang.Integer pinPromptActivityViewModelPinUnderlineSrc2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> pinPromptActivityViewModelPinPromptTitleTxt = null;
        java.lang.String pinPromptActivityViewModelPinPromptTitleTxtGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinDisplayVisibility4 = null;
        java.lang.Boolean pinPromptActivityViewModelPinDisplayVisibility4GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelShowCloseIcon = null;
        java.lang.Boolean pinPromptActivityViewModelShowCloseIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinDisplayVisibility2 = null;
        java.lang.Boolean pinPromptActivityViewModelPinDisplayVisibility2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pinPromptActivityViewModelPinUnderlineSrc3 = null;
        java.lang.Integer pinPromptActivityViewModelPinUnderlineSrc3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pinPromptActivityViewModelPinUnderlineSrc1 = null;
        java.lang.Integer pinPromptActivityViewModelPinUnderlineSrc1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinButtonsEnable = null;
        java.lang.Boolean pinPromptActivityViewModelPinButtonsEnableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinPromptShowButtons = null;
        java.lang.Boolean pinPromptActivityViewModelPinPromptShowButtonsGetValue = null;
        boolean pinButtonsEnableSafeUnbox = false;
        boolean pinPromptShowButtonsNot = false;
        // Reads the model field once into a local, so a setter call on another thread during this
        // pass cannot mix values from two different models.
        com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelShowPinHelpIcon = null;
        java.lang.Boolean pinPromptActivityViewModelShowPinHelpIconGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> pinPromptActivityViewModelPinErrorText = null;
        java.lang.String pinPromptActivityViewModelPinErrorTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinDisplayVisibility3 = null;
        java.lang.Boolean pinPromptActivityViewModelPinDisplayVisibility3GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> pinPromptActivityViewModelPinUnderlineSrc4 = null;
        java.lang.Integer pinPromptActivityViewModelPinUnderlineSrc4GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> pinPromptActivityViewModelPinDisplayVisibility1 = null;
        java.lang.Boolean pinPromptActivityViewModelPinDisplayVisibility1GetValue = null;

        // 0xffff covers all sixteen bits. With nothing dirty, no LiveData is read or registered
        // and every block below is skipped.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Re-reads pinUnderlineSrc2 when its own bit, the model bit or the full-invalidate bit
            // is set. For example, after setPinPromptActivityViewModel the flags are 0x4000, and
            // 0x4000 & 0xc001 is nonzero, so this block runs.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc2
                        pinPromptActivityViewModelPinUnderlineSrc2 = pinPromptActivityViewModel.getPinUnderlineSrc2();
                    }
                    // Registers under index 0 even when the LiveData is null. The registration
                    // then moves to the new LiveData or is dropped, so an old model's LiveData
                    // stops marking this binding dirty after the model is replaced.
                    updateLiveDataRegistration(0, pinPromptActivityViewModelPinUnderlineSrc2);


                    // With a null model or a null LiveData, the value stays null, and null reaches
                    // setImageResource for pinUnderline2.
                    if (pinPromptActivityViewModelPinUnderlineSrc2 != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc2.getValue()
                        pinPromptActivityViewModelPinUnderlineSrc2GetValue = pinPromptActivityViewModelPinUnderlineSrc2.getValue();
                    }
            }
            // Loads the title string through registration index 1. A null string is passed on to
            // setText unchanged.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinPromptTitleTxt
                        pinPromptActivityViewModelPinPromptTitleTxt = pinPromptActivityViewModel.getPinPromptTitleTxt();
                    }
                    updateLiveDataRegistration(1, pinPromptActivityViewModelPinPromptTitleTxt);


                    if (pinPromptActivityViewModelPinPromptTitleTxt != null) {
                        // read pinPromptActivityViewModel.pinPromptTitleTxt.getValue()
                        pinPromptActivityViewModelPinPromptTitleTxtGetValue = pinPromptActivityViewModelPinPromptTitleTxt.getValue();
                    }
            }
            // Loads the fourth dot's visibility flag through index 2. The Boolean is passed on
            // boxed, so null can reach setVisible.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility4
                        pinPromptActivityViewModelPinDisplayVisibility4 = pinPromptActivityViewModel.getPinDisplayVisibility4();
                    }
                    updateLiveDataRegistration(2, pinPromptActivityViewModelPinDisplayVisibility4);


                    if (pinPromptActivityViewModelPinDisplayVisibility4 != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility4.getValue()
                        pinPromptActivityViewModelPinDisplayVisibility4GetValue = pinPromptActivityViewModelPinDisplayVisibility4.getValue();
                    }
            }
            // Loads the close-icon visibility through index 3. This is the only value that affects
            // closeIcon's visibility.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.showCloseIcon
                        pinPromptActivityViewModelShowCloseIcon = pinPromptActivityViewModel.getShowCloseIcon();
                    }
                    updateLiveDataRegistration(3, pinPromptActivityViewModelShowCloseIcon);


                    if (pinPromptActivityViewModelShowCloseIcon != null) {
                        // read pinPromptActivityViewModel.showCloseIcon.getValue()
                        pinPromptActivityViewModelShowCloseIconGetValue = pinPromptActivityViewModelShowCloseIcon.getValue();
                    }
            }
            // Loads the second dot's visibility flag through registration index 4.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility2
                        pinPromptActivityViewModelPinDisplayVisibility2 = pinPromptActivityViewModel.getPinDisplayVisibility2();
                    }
                    updateLiveDataRegistration(4, pinPromptActivityViewModelPinDisplayVisibility2);


                    if (pinPromptActivityViewModelPinDisplayVisibility2 != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility2.getValue()
                        pinPromptActivityViewModelPinDisplayVisibility2GetValue = pinPromptActivityViewModelPinDisplayVisibility2.getValue();
                    }
            }
            // Loads the third underline's image value through index 5. The Integer is passed on
            // boxed to setImageResource.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc3
                        pinPromptActivityViewModelPinUnderlineSrc3 = pinPromptActivityViewModel.getPinUnderlineSrc3();
                    }
                    updateLiveDataRegistration(5, pinPromptActivityViewModelPinUnderlineSrc3);


                    if (pinPromptActivityViewModelPinUnderlineSrc3 != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc3.getValue()
                        pinPromptActivityViewModelPinUnderlineSrc3GetValue = pinPromptActivityViewModelPinUnderlineSrc3.getValue();
                    }
            }
            // Loads the first underline's image value through registration index 6.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc1
                        pinPromptActivityViewModelPinUnderlineSrc1 = pinPromptActivityViewModel.getPinUnderlineSrc1();
                    }
                    updateLiveDataRegistration(6, pinPromptActivityViewModelPinUnderlineSrc1);


                    if (pinPromptActivityViewModelPinUnderlineSrc1 != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc1.getValue()
                        pinPromptActivityViewModelPinUnderlineSrc1GetValue = pinPromptActivityViewModelPinUnderlineSrc1.getValue();
                    }
            }
            // Loads the keypad-enabled flag through index 7. It is unboxed here because setOnClick
            // takes a primitive clickable argument.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinButtonsEnable
                        pinPromptActivityViewModelPinButtonsEnable = pinPromptActivityViewModel.getPinButtonsEnable();
                    }
                    updateLiveDataRegistration(7, pinPromptActivityViewModelPinButtonsEnable);


                    if (pinPromptActivityViewModelPinButtonsEnable != null) {
                        // read pinPromptActivityViewModel.pinButtonsEnable.getValue()
                        pinPromptActivityViewModelPinButtonsEnableGetValue = pinPromptActivityViewModelPinButtonsEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModel.pinButtonsEnable.getValue())
                    pinButtonsEnableSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModelPinButtonsEnableGetValue);
            }
            // Loads the show-buttons flag through index 8 and works out its negation for the
            // success views.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinPromptShowButtons
                        pinPromptActivityViewModelPinPromptShowButtons = pinPromptActivityViewModel.getPinPromptShowButtons();
                    }
                    updateLiveDataRegistration(8, pinPromptActivityViewModelPinPromptShowButtons);


                    if (pinPromptActivityViewModelPinPromptShowButtons != null) {
                        // read pinPromptActivityViewModel.pinPromptShowButtons.getValue()
                        pinPromptActivityViewModelPinPromptShowButtonsGetValue = pinPromptActivityViewModelPinPromptShowButtons.getValue();
                    }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModel.pinPromptShowButtons.getValue())
                    pinPromptShowButtonsNot = !androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            }
            // Loads the help-icon visibility through index 9.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.showPinHelpIcon
                        pinPromptActivityViewModelShowPinHelpIcon = pinPromptActivityViewModel.getShowPinHelpIcon();
                    }
                    updateLiveDataRegistration(9, pinPromptActivityViewModelShowPinHelpIcon);


                    if (pinPromptActivityViewModelShowPinHelpIcon != null) {
                        // read pinPromptActivityViewModel.showPinHelpIcon.getValue()
                        pinPromptActivityViewModelShowPinHelpIconGetValue = pinPromptActivityViewModelShowPinHelpIcon.getValue();
                    }
            }
            // Loads the error message through index 10. It is applied to pinIncorrectText as is,
            // including null.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinErrorText
                        pinPromptActivityViewModelPinErrorText = pinPromptActivityViewModel.getPinErrorText();
                    }
                    updateLiveDataRegistration(10, pinPromptActivityViewModelPinErrorText);


                    if (pinPromptActivityViewModelPinErrorText != null) {
                        // read pinPromptActivityViewModel.pinErrorText.getValue()
                        pinPromptActivityViewModelPinErrorTextGetValue = pinPromptActivityViewModelPinErrorText.getValue();
                    }
            }
            // Loads the third dot's visibility flag through index 11.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility3
                        pinPromptActivityViewModelPinDisplayVisibility3 = pinPromptActivityViewModel.getPinDisplayVisibility3();
                    }
                    updateLiveDataRegistration(11, pinPromptActivityViewModelPinDisplayVisibility3);


                    if (pinPromptActivityViewModelPinDisplayVisibility3 != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility3.getValue()
                        pinPromptActivityViewModelPinDisplayVisibility3GetValue = pinPromptActivityViewModelPinDisplayVisibility3.getValue();
                    }
            }
            // Mask 0xd000 is 0x8000 | 0x4000 | 0x1000, the same pattern as the others but with the
            // own bit in the third hex digit. pinUnderlineSrc4 uses registration index 12.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc4
                        pinPromptActivityViewModelPinUnderlineSrc4 = pinPromptActivityViewModel.getPinUnderlineSrc4();
                    }
                    updateLiveDataRegistration(12, pinPromptActivityViewModelPinUnderlineSrc4);


                    if (pinPromptActivityViewModelPinUnderlineSrc4 != null) {
                        // read pinPromptActivityViewModel.pinUnderlineSrc4.getValue()
                        pinPromptActivityViewModelPinUnderlineSrc4GetValue = pinPromptActivityViewModelPinUnderlineSrc4.getValue();
                    }
            }
            // Mask 0xe000 combines 0x8000, 0x4000 and 0x2000. pinDisplayVisibility1 uses
            // registration index 13, the highest of the fourteen local fields counted in the super
            // call.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (pinPromptActivityViewModel != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility1
                        pinPromptActivityViewModelPinDisplayVisibility1 = pinPromptActivityViewModel.getPinDisplayVisibility1();
                    }
                    updateLiveDataRegistration(13, pinPromptActivityViewModelPinDisplayVisibility1);


                    if (pinPromptActivityViewModelPinDisplayVisibility1 != null) {
                        // read pinPromptActivityViewModel.pinDisplayVisibility1.getValue()
                        pinPromptActivityViewModelPinDisplayVisibility1GetValue = pinPromptActivityViewModelPinDisplayVisibility1.getValue();
                    }
            }
        }
        // These three listeners are attached only when the whole binding is invalidated, which
        // here means the first pass after construction. Their clickable state is not tied to any
        // LiveData, unlike the keypad buttons.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.closeIcon.setOnClickListener(mCallback23);
            this.helpIcon.setOnClickListener(mCallback22);
            this.pinPromptConfirmSuccessOkButton.setOnClickListener(mCallback36);
        }
        // Uses the same mask as the read block, so the value applied here is always the one read
        // in this pass and never the null default from an unread block.
        if ((dirtyFlags & 0xc008L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.closeIcon, pinPromptActivityViewModelShowCloseIconGetValue);
        }
        // Help icon visibility. Its listener was attached separately above, under 0x8000.
        if ((dirtyFlags & 0xc200L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.helpIcon, pinPromptActivityViewModelShowPinHelpIconGetValue);
        }
        // One value controls the keypad and the underlines together. For example, true from
        // pinPromptShowButtons gives true to the sixteen keypad and underline calls and false to
        // the two success views.
        if ((dirtyFlags & 0xc100L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton0, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton1, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton2, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton3, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton4, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton5, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton6, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton7, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton8, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton9, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPinCancelButton, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPinDeleteButton, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            // These two views get the negated flag, so they are shown exactly when the keypad is
            // hidden, whenever the value is non-null.
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinPromptConfirmSuccessOkButton, pinPromptShowButtonsNot);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinPromptConfirmSuccessText, pinPromptShowButtonsNot);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline1, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline2, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline3, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline4, pinPromptActivityViewModelPinPromptShowButtonsGetValue);
        }
        // Each call attaches the button's listener and sets its clickable state from
        // pinButtonsEnable. The listeners stay attached while disabled; only clickability changes.
        // Digit buttons map to listener ids 3 to 11 and 13, so keypad button 0 uses mCallback34.
        if ((dirtyFlags & 0xc080L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton0, mCallback34, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton1, mCallback24, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton2, mCallback25, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton3, mCallback26, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton4, mCallback27, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton5, mCallback28, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton6, mCallback29, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton7, mCallback30, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton8, mCallback31, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton9, mCallback32, pinButtonsEnableSafeUnbox);
            // Cancel and delete share the enabled flag with the digit keys, so disabling the
            // keypad also blocks cancel and delete. The close icon stays usable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPinCancelButton, mCallback33, pinButtonsEnableSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPinDeleteButton, mCallback35, pinButtonsEnableSafeUnbox);
        }
        // The four dots are updated in separate blocks, so a single dot's flag change touches only
        // that dot. Dot 1 follows the 0xe000 mask.
        if ((dirtyFlags & 0xe000L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText1, pinPromptActivityViewModelPinDisplayVisibility1GetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText2, pinPromptActivityViewModelPinDisplayVisibility2GetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText3, pinPromptActivityViewModelPinDisplayVisibility3GetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText4, pinPromptActivityViewModelPinDisplayVisibility4GetValue);
        }
        // The error text updates only on its own bit, a model swap or a full invalidate.
        if ((dirtyFlags & 0xc400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinIncorrectText, pinPromptActivityViewModelPinErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinPromptTitleText, pinPromptActivityViewModelPinPromptTitleTxtGetValue);
        }
        // Each underline's image updates on its own bit, separately from its visibility, which
        // follows pinPromptShowButtons in the block above.
        if ((dirtyFlags & 0xc040L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline1, pinPromptActivityViewModelPinUnderlineSrc1GetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline2, pinPromptActivityViewModelPinUnderlineSrc2GetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline3, pinPromptActivityViewModelPinUnderlineSrc3GetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline4, pinPromptActivityViewModelPinUnderlineSrc4GetValue);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Set once in the constructor and never reassigned. The same instances are handed out again
     * whenever executeBindings re-runs setOnClick or setOnClickListener.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Dispatches a click by the source id given when the listener was built. The digit passed is
     * not the id: ids 3 to 11 report digits 1 to 9, and id 13 reports 0.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the model field once into a local and does nothing if it is null, so a
        // click that arrives after the model was cleared is dropped silently. A source id outside
        // 1 to 15 matches no case and is ignored.
        switch(sourceId) {
            // Id 6 comes from mCallback27, the listener on keyPadButton4.
            case 6: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(4);
                }
                break;
            }
            // Id 2 comes from mCallback23 on closeIcon. That listener is attached without a
            // clickable flag, so this path does not depend on pinButtonsEnable.
            case 2: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onCloseButtonClick();
                }
                break;
            }
            // Id 14 comes from mCallback35 on keyPinDeleteButton, which follows pinButtonsEnable
            // like the digit keys.
            case 14: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onDeleteButtonClick();
                }
                break;
            }
            // Id 9 is keyPadButton7's listener, mCallback30.
            case 9: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(7);
                }
                break;
            }
            // Id 7 is keyPadButton5's listener, mCallback28.
            case 7: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(5);
                }
                break;
            }
            // Id 8 is keyPadButton6's listener, mCallback29.
            case 8: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(6);
                }
                break;
            }
            // Id 15 comes from mCallback36 on pinPromptConfirmSuccessOkButton. That button is
            // visible only while pinPromptShowButtons is not true.
            case 15: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onOptInSuccessContinueButtonClick();
                }
                break;
            }
            // Id 3 is keyPadButton1's listener, mCallback24, the lowest digit id.
            case 3: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(1);
                }
                break;
            }
            // Id 11 is keyPadButton9's listener, mCallback32, the highest id in the 3 to 11 digit
            // run.
            case 11: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(9);
                }
                break;
            }
            // Id 10 is keyPadButton8's listener, mCallback31.
            case 10: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(8);
                }
                break;
            }
            // Id 4 is keyPadButton2's listener, mCallback25.
            case 4: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(2);
                }
                break;
            }
            // Id 12 comes from mCallback33 on keyPinCancelButton and falls between the two digit
            // ranges. Renumbering the listeners means updating this switch together with the
            // constructor.
            case 12: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onCancelButtonClick();
                }
                break;
            }
            // Id 5 is keyPadButton3's listener, mCallback26.
            case 5: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(3);
                }
                break;
            }
            // Id 13 comes from mCallback34 on keyPadButton0, which is why 0 sits after the cancel
            // id instead of before digit 1.
            case 13: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onKeyPadButtonClick(0);
                }
                break;
            }
            // Id 1 comes from mCallback22 on helpIcon, attached only under the full-invalidate
            // bit.
            case 1: {
                // localize variables for thread safety
                // pinPromptActivityViewModel
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                // pinPromptActivityViewModel != null
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;



                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {




                    pinPromptActivityViewModel.onHelpButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinPromptActivityViewModel.pinUnderlineSrc2
        flag 1 (0x2L): pinPromptActivityViewModel.pinPromptTitleTxt
        flag 2 (0x4L): pinPromptActivityViewModel.pinDisplayVisibility4
        flag 3 (0x8L): pinPromptActivityViewModel.showCloseIcon
        flag 4 (0x10L): pinPromptActivityViewModel.pinDisplayVisibility2
        flag 5 (0x20L): pinPromptActivityViewModel.pinUnderlineSrc3
        flag 6 (0x40L): pinPromptActivityViewModel.pinUnderlineSrc1
        flag 7 (0x80L): pinPromptActivityViewModel.pinButtonsEnable
        flag 8 (0x100L): pinPromptActivityViewModel.pinPromptShowButtons
        flag 9 (0x200L): pinPromptActivityViewModel.showPinHelpIcon
        flag 10 (0x400L): pinPromptActivityViewModel.pinErrorText
        flag 11 (0x800L): pinPromptActivityViewModel.pinDisplayVisibility3
        flag 12 (0x1000L): pinPromptActivityViewModel.pinUnderlineSrc4
        flag 13 (0x2000L): pinPromptActivityViewModel.pinDisplayVisibility1
        flag 14 (0x4000L): pinPromptActivityViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
