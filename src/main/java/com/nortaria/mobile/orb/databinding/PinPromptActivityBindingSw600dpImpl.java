/*
 * Connects a PIN prompt layout to a PinPromptActivityViewModel. Fourteen LiveData values feed the
 * title, error text, dot and underline views, and the visibility and clickability of the keypad.
 * Fifteen click listeners send taps back to view model methods. Incoming changes only set bits in
 * mDirtyFlags and request a rebind: setPinPromptActivityViewModel sets bit 0x4000, onFieldChange
 * sets bits 0 to 13 and invalidateAll sets 0x8000. executeBindings then takes and clears those
 * bits under the object lock, re-reads and re-registers only the LiveData whose bit is set, and
 * pushes their values into the views. Clicks come back through _internalCallbackOnClick, keyed by
 * the id each listener was built with.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortaria.mobile.orb.R;

/**
 * Implements the Listener interface so each OnClickListener built with this object and a number
 * calls back into _internalCallbackOnClick with that number. The superclass holds the view fields
 * and mPinPromptActivityViewModel, which every method here reads or writes.
 */
public class PinPromptActivityBindingSw600dpImpl extends PinPromptActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings gets null here and finds views only through their tags
     * and the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry no expressions a fixed slot in the bindings array. Each slot must
     * stay below the array size 29 passed to mapBindings, or the lookup would fall outside the
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and shared by every instance, since the slot layout is
        // the same for each inflated root.
        sViewsWithIds = new android.util.SparseIntArray();
        // pinLayout lands in slot 27, which the private constructor casts to ConstraintLayout and
        // passes to the superclass.
        sViewsWithIds.put(R.id.pinLayout, 27);
        // pin_lock_animation takes slot 28, the highest index, which is why mapBindings is asked
        // for 29 slots.
        sViewsWithIds.put(R.id.pin_lock_animation, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener wraps this binding with a fixed id, and _internalCallbackOnClick picks the
     * view model call from that id. The number in a field's name therefore matches its constructor
     * argument. Id 11 leads to onKeyPadButtonClick(9), and executeBindings attaches it to
     * keyPadButton9.
     */
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Id 6 reports digit 4 and is attached to keyPadButton4. For ids 3 to 11 the digit is the id
     * minus 2.
     */
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Id 2 reaches onCloseButtonClick. It is installed on closeIcon only when bit 0x8000 is set,
     * not on every view model change.
     */
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Id 12 reaches onCancelButtonClick from keyPinCancelButton. Whether it can fire follows
     * pinButtonsEnable.
     */
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Id 9 gives 9 minus 2 = 7, the digit sent for keyPadButton7.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Id 1 reaches onHelpButtonClick and is set on helpIcon in the 0x8000 block, next to the close
     * and OK listeners.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Id 13 breaks the id-minus-2 pattern: it sends digit 0 and is attached to keyPadButton0.
     */
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Id 14 reaches onDeleteButtonClick from keyPinDeleteButton.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Id 3 sends digit 1 for keyPadButton1, the lowest id in the digit run.
     */
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. mapBindings walks root and fills a 29-slot array with the views it
     * finds, by tag or through sViewsWithIds. The private constructor then unpacks that array.
     */
    public PinPromptActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. Each cast below must match the type of the view in that slot, or
     * a ClassCastException ends construction.
     */
    private PinPromptActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 14 is the number of local field slots, 0 to 13: one per observed LiveData,
        // matching the cases in onFieldChange and the first argument of each
        // updateLiveDataRegistration. The slots passed in superclass order include 27 and 28 from
        // sViewsWithIds. Slot 0, the root, is not passed here and is kept in mboundView0 instead.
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
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            );
        // Resets the tag on each view that has a binding expression. Slots 27 and 28, found by id,
        // are left as they are.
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
        // The root ConstraintLayout from slot 0 is held only in this class, because the superclass
        // receives no field for it.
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
        // Attaches this binding to root so it can be found from the view. This follows the view
        // fields being set and precedes any rebind.
        setRootTag(root);
        // listeners
        mCallback15 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 15);
        // The listeners are built after the view fields exist and before invalidateAll. The first
        // executeBindings pass reads these final fields, so they must not be null by then.
        mCallback11 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 11);
        mCallback6 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 14);
        mCallback10 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8000 and schedules the first
        // pass. Every mask in executeBindings includes 0x8000, so that pass reads all fourteen
        // LiveData, registers all of them and installs every listener.
        invalidateAll();
    }

    /**
     * Forces a full refresh. It assigns 0x8000 outright, so any other pending bits are dropped.
     * That is harmless because 0x8000 alone passes every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The rebind is requested after the lock is released. executeBindings can then take the
        // same lock to read and clear the flags.
        requestRebind();
    }

    /**
     * Reports whether a pass is pending. Any nonzero mDirtyFlags counts, including the all-ones
     * value the field holds before the constructor calls invalidateAll.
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
     * Binds a variable by id. Only id 5 is known: it is routed to the setter and returns true. Any
     * other id leaves the state untouched and returns false so the caller can tell the variable
     * was not taken. A null value is accepted. A non-null value of another type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: pinPromptActivityViewModel
        if (5 == variableId) {
            setPinPromptActivityViewModel((com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model. Bit 0x4000 appears in all fourteen LiveData masks, so the next pass
     * re-reads and re-registers every LiveData against the new model. It does not reinstall the
     * close, help and OK listeners, which only 0x8000 controls. Those listeners read
     * mPinPromptActivityViewModel at click time, so they reach the new model anyway.
     */
    @Override
    public void setPinPromptActivityViewModel(@Nullable com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel PinPromptActivityViewModel) {
        // The field is written before the flag is raised, so the pass triggered by that flag sees
        // the new model.
        this.mPinPromptActivityViewModel = PinPromptActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that variable 5 changed, then asks for a rebind so the
        // views catch up.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and slot n sets bit 1 << n. For example, a change to
     * showCloseIcon arrives as slot 3 and sets 0x8. Ids outside 0 to 13 return false and mark
     * nothing.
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
     * Marks bit 0 for pinUnderlineSrc2. Only fieldId 0 sets the bit and returns true. Any other
     * fieldId returns false and leaves mDirtyFlags unchanged. The same rule holds for each handler
     * below.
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
     * Bit 0x2 leads executeBindings to re-read the title text and set it on pinPromptTitleText,
     * and on nothing else.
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
     * Bit 0x8 refreshes only closeIcon's visibility. Its click listener is unaffected.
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
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinPromptActivityViewModelPinUnderlineSrc3(androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x80 reaches all twelve keypad views through setOnClick, because they share one
     * clickability flag.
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
     * Bit 0x100 has the widest reach. The next pass updates eighteen views: the keypad, the four
     * underlines, the OK button and the success text.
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
     * Bit 0x400 drives only the text of pinIncorrectText.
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
    private boolean onChangePinPromptActivityViewModelPinDisplayVisibility3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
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
     * Bit 0x2000 is the highest LiveData bit. Its mask 0xe000 adds the view model and full refresh
     * bits.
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
     * Applies pending changes to the views. Each value is read and written under the same mask:
     * its own bit ORed with 0xc000, the view model bit 0x4000 plus the full refresh bit 0x8000.
     * For example, if only pinErrorText fired (0x400), only the 0xc400 blocks run: pinErrorText is
     * read, and pinIncorrectText gets the new text while every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits and gets its own pass, rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one view model for the whole pass even if the setter runs meanwhile.
        com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
        // Every local starts as null or false. A value whose block is skipped is never written to
        // a view, because its write block uses the same mask as its read block.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> PinPromptActivityViewModelPinUnderlineSrc4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PinPromptActivityViewModelPinPromptTitleTxt = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> PinPromptActivityViewModelPinErrorText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinDisplayVisibility4 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelShowCloseIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelShowPinHelpIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinButtonsEnable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> PinPromptActivityViewModelPinPromptShowButtons = null;
        java.lang.Integer pinUnderlineSrc1Value = null;
        java.lang.Integer pinUnderlineSrc2Value = null;
        java.lang.Integer pinUnderlineSrc3Value = null;
        java.lang.Integer pinUnderlineSrc4Value = null;
        java.lang.String pinPromptActivityViewModelGetPinPromptTitleTxtValue = null;
        java.lang.String pinPromptActivityViewModelGetPinErrorTextValue = null;
        java.lang.Boolean pinDisplayVisibility1Value = null;
        java.lang.Boolean pinDisplayVisibility2Value = null;
        java.lang.Boolean pinDisplayVisibility3Value = null;
        java.lang.Boolean pinDisplayVisibility4Value = null;
        java.lang.Boolean pinPromptActivityViewModelGetShowCloseIconValue = null;
        java.lang.Boolean pinPromptActivityViewModelGetShowPinHelpIconValue = null;
        java.lang.Boolean pinPromptActivityViewModelGetPinButtonsEnableValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable = false;
        java.lang.Boolean pinPromptActivityViewModelGetPinPromptShowButtonsValue = null;
        boolean notPinPromptActivityViewModelGetPinPromptShowButtons = false;

        // 0xffff covers all sixteen bits in use, so this passes whenever anything is dirty. It
        // only guards the read section; the write blocks below check their own masks.
        if ((dirtyFlags & 0xffffL) != 0) {


            // 0xc001 is bit 0 plus 0x4000 and 0x8000. It runs when pinUnderlineSrc2 fired, when
            // the view model changed or on a full refresh.
            if ((dirtyFlags & 0xc001L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc2
                            PinPromptActivityViewModelPinUnderlineSrc2 = pinPromptActivityViewModel.getPinUnderlineSrc2();
                        }
                        // Registration happens each time the block runs, so observation follows
                        // whatever LiveData instance the current model returns. When the model is
                        // null, null is passed and slot 0 observes nothing.
                        updateLiveDataRegistration(0, PinPromptActivityViewModelPinUnderlineSrc2);


                        // The value stays null when the model is null, when it returns no
                        // LiveData, or when the LiveData holds null.
                        if (PinPromptActivityViewModelPinUnderlineSrc2 != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc2.getValue()
                            pinUnderlineSrc2Value = PinPromptActivityViewModelPinUnderlineSrc2.getValue();
                        }
                }
            if ((dirtyFlags & 0xc002L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinPromptTitleTxt
                            PinPromptActivityViewModelPinPromptTitleTxt = pinPromptActivityViewModel.getPinPromptTitleTxt();
                        }
                        updateLiveDataRegistration(1, PinPromptActivityViewModelPinPromptTitleTxt);


                        if (PinPromptActivityViewModelPinPromptTitleTxt != null) {
                            // read PinPromptActivityViewModel.pinPromptTitleTxt.getValue()
                            pinPromptActivityViewModelGetPinPromptTitleTxtValue = PinPromptActivityViewModelPinPromptTitleTxt.getValue();
                        }
                }
            if ((dirtyFlags & 0xc004L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility4
                            PinPromptActivityViewModelPinDisplayVisibility4 = pinPromptActivityViewModel.getPinDisplayVisibility4();
                        }
                        updateLiveDataRegistration(2, PinPromptActivityViewModelPinDisplayVisibility4);


                        if (PinPromptActivityViewModelPinDisplayVisibility4 != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility4.getValue()
                            pinDisplayVisibility4Value = PinPromptActivityViewModelPinDisplayVisibility4.getValue();
                        }
                }
            if ((dirtyFlags & 0xc008L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.showCloseIcon
                            PinPromptActivityViewModelShowCloseIcon = pinPromptActivityViewModel.getShowCloseIcon();
                        }
                        updateLiveDataRegistration(3, PinPromptActivityViewModelShowCloseIcon);


                        if (PinPromptActivityViewModelShowCloseIcon != null) {
                            // read PinPromptActivityViewModel.showCloseIcon.getValue()
                            pinPromptActivityViewModelGetShowCloseIconValue = PinPromptActivityViewModelShowCloseIcon.getValue();
                        }
                }
            if ((dirtyFlags & 0xc010L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility2
                            PinPromptActivityViewModelPinDisplayVisibility2 = pinPromptActivityViewModel.getPinDisplayVisibility2();
                        }
                        updateLiveDataRegistration(4, PinPromptActivityViewModelPinDisplayVisibility2);


                        if (PinPromptActivityViewModelPinDisplayVisibility2 != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility2.getValue()
                            pinDisplayVisibility2Value = PinPromptActivityViewModelPinDisplayVisibility2.getValue();
                        }
                }
            if ((dirtyFlags & 0xc020L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc3
                            PinPromptActivityViewModelPinUnderlineSrc3 = pinPromptActivityViewModel.getPinUnderlineSrc3();
                        }
                        updateLiveDataRegistration(5, PinPromptActivityViewModelPinUnderlineSrc3);


                        if (PinPromptActivityViewModelPinUnderlineSrc3 != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc3.getValue()
                            pinUnderlineSrc3Value = PinPromptActivityViewModelPinUnderlineSrc3.getValue();
                        }
                }
            if ((dirtyFlags & 0xc040L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc1
                            PinPromptActivityViewModelPinUnderlineSrc1 = pinPromptActivityViewModel.getPinUnderlineSrc1();
                        }
                        updateLiveDataRegistration(6, PinPromptActivityViewModelPinUnderlineSrc1);


                        if (PinPromptActivityViewModelPinUnderlineSrc1 != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc1.getValue()
                            pinUnderlineSrc1Value = PinPromptActivityViewModelPinUnderlineSrc1.getValue();
                        }
                }
            // Bit 0x80 plus 0xc000. This is the only read block that unboxes its value, because
            // setOnClick needs a primitive boolean.
            if ((dirtyFlags & 0xc080L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinButtonsEnable
                            PinPromptActivityViewModelPinButtonsEnable = pinPromptActivityViewModel.getPinButtonsEnable();
                        }
                        updateLiveDataRegistration(7, PinPromptActivityViewModelPinButtonsEnable);


                        if (PinPromptActivityViewModelPinButtonsEnable != null) {
                            // read PinPromptActivityViewModel.pinButtonsEnable.getValue()
                            pinPromptActivityViewModelGetPinButtonsEnableValue = PinPromptActivityViewModelPinButtonsEnable.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(PinPromptActivityViewModel.pinButtonsEnable.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable = androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModelGetPinButtonsEnableValue);
                }
            // This value feeds two opposite groups. The keypad and underlines get the raw Boolean,
            // while the OK button and success text get its negation.
            if ((dirtyFlags & 0xc100L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinPromptShowButtons
                            PinPromptActivityViewModelPinPromptShowButtons = pinPromptActivityViewModel.getPinPromptShowButtons();
                        }
                        updateLiveDataRegistration(8, PinPromptActivityViewModelPinPromptShowButtons);


                        if (PinPromptActivityViewModelPinPromptShowButtons != null) {
                            // read PinPromptActivityViewModel.pinPromptShowButtons.getValue()
                            pinPromptActivityViewModelGetPinPromptShowButtonsValue = PinPromptActivityViewModelPinPromptShowButtons.getValue();
                        }


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(PinPromptActivityViewModel.pinPromptShowButtons.getValue())
                        notPinPromptActivityViewModelGetPinPromptShowButtons = !androidx.databinding.ViewDataBinding.safeUnbox(pinPromptActivityViewModelGetPinPromptShowButtonsValue);
                }
            if ((dirtyFlags & 0xc200L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.showPinHelpIcon
                            PinPromptActivityViewModelShowPinHelpIcon = pinPromptActivityViewModel.getShowPinHelpIcon();
                        }
                        updateLiveDataRegistration(9, PinPromptActivityViewModelShowPinHelpIcon);


                        if (PinPromptActivityViewModelShowPinHelpIcon != null) {
                            // read PinPromptActivityViewModel.showPinHelpIcon.getValue()
                            pinPromptActivityViewModelGetShowPinHelpIconValue = PinPromptActivityViewModelShowPinHelpIcon.getValue();
                        }
                }
            if ((dirtyFlags & 0xc400L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinErrorText
                            PinPromptActivityViewModelPinErrorText = pinPromptActivityViewModel.getPinErrorText();
                        }
                        updateLiveDataRegistration(10, PinPromptActivityViewModelPinErrorText);


                        if (PinPromptActivityViewModelPinErrorText != null) {
                            // read PinPromptActivityViewModel.pinErrorText.getValue()
                            pinPromptActivityViewModelGetPinErrorTextValue = PinPromptActivityViewModelPinErrorText.getValue();
                        }
                }
            // Mask 0xc800 covers pinDisplayVisibility3 alone plus the two shared bits.
            if ((dirtyFlags & 0xc800L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility3
                            PinPromptActivityViewModelPinDisplayVisibility3 = pinPromptActivityViewModel.getPinDisplayVisibility3();
                        }
                        updateLiveDataRegistration(11, PinPromptActivityViewModelPinDisplayVisibility3);


                        if (PinPromptActivityViewModelPinDisplayVisibility3 != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility3.getValue()
                            pinDisplayVisibility3Value = PinPromptActivityViewModelPinDisplayVisibility3.getValue();
                        }
                }
            // 0xd000 is 0x1000 plus 0xc000, the pinUnderlineSrc4 bit and the two shared bits.
            if ((dirtyFlags & 0xd000L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc4
                            PinPromptActivityViewModelPinUnderlineSrc4 = pinPromptActivityViewModel.getPinUnderlineSrc4();
                        }
                        updateLiveDataRegistration(12, PinPromptActivityViewModelPinUnderlineSrc4);


                        if (PinPromptActivityViewModelPinUnderlineSrc4 != null) {
                            // read PinPromptActivityViewModel.pinUnderlineSrc4.getValue()
                            pinUnderlineSrc4Value = PinPromptActivityViewModelPinUnderlineSrc4.getValue();
                        }
                }
            // 0xe000 is 0x2000 plus 0xc000. The 0x2000 bit overlaps the shared 0x4000 and 0x8000
            // bits in no way, so this block also runs only for its own change or a shared one.
            if ((dirtyFlags & 0xe000L) != 0) {

                        if (pinPromptActivityViewModel != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility1
                            PinPromptActivityViewModelPinDisplayVisibility1 = pinPromptActivityViewModel.getPinDisplayVisibility1();
                        }
                        updateLiveDataRegistration(13, PinPromptActivityViewModelPinDisplayVisibility1);


                        if (PinPromptActivityViewModelPinDisplayVisibility1 != null) {
                            // read PinPromptActivityViewModel.pinDisplayVisibility1.getValue()
                            pinDisplayVisibility1Value = PinPromptActivityViewModelPinDisplayVisibility1.getValue();
                        }
                }
        }
        // Only a full refresh sets these three listeners, so they are installed once after
        // construction and again on each invalidateAll.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.closeIcon.setOnClickListener(mCallback2);
            this.helpIcon.setOnClickListener(mCallback1);
            this.pinPromptConfirmSuccessOkButton.setOnClickListener(mCallback15);
        }
        // Shows or hides the keypad, its cancel and delete keys, and the underlines from the raw
        // value, passed to setVisibleOrGone. The OK button and success text get the negated value.
        if ((dirtyFlags & 0xc100L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton0, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton1, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton2, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton3, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton4, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton5, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton6, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton7, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton8, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPadButton9, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPinCancelButton, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.keyPinDeleteButton, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinPromptConfirmSuccessOkButton, notPinPromptActivityViewModelGetPinPromptShowButtons);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinPromptConfirmSuccessText, notPinPromptActivityViewModelGetPinPromptShowButtons);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline1, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline2, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline3, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.pinUnderline4, pinPromptActivityViewModelGetPinPromptShowButtonsValue);
        }
        // closeIcon's visibility comes from showCloseIcon. The Boolean is passed unboxed and may
        // be null.
        if ((dirtyFlags & 0xc008L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.closeIcon, pinPromptActivityViewModelGetShowCloseIconValue);
        }
        // helpIcon follows showPinHelpIcon in the same way.
        if ((dirtyFlags & 0xc200L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.helpIcon, pinPromptActivityViewModelGetShowPinHelpIconValue);
        }
        // Installs each keypad listener together with one shared clickable flag. keyPadButton0
        // gets mCallback13 and keyPadButton1 to keyPadButton9 get mCallback3 to mCallback11. The
        // cancel and delete keys get mCallback12 and mCallback14.
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton0, this.mCallback13, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton1, this.mCallback3, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton2, this.mCallback4, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton3, this.mCallback5, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton4, this.mCallback6, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton5, this.mCallback7, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton6, this.mCallback8, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton7, this.mCallback9, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton8, this.mCallback10, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPadButton9, this.mCallback11, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPinCancelButton, this.mCallback12, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.keyPinDeleteButton, this.mCallback14, androidxDatabindingViewDataBindingSafeUnboxPinPromptActivityViewModelGetPinButtonsEnable);
        }
        // Each dot view takes its own visibility LiveData: pinDotText1 from pinDisplayVisibility1,
        // and so on up to pinDotText4.
        if ((dirtyFlags & 0xe000L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText1, pinDisplayVisibility1Value);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText2, pinDisplayVisibility2Value);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText3, pinDisplayVisibility3Value);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisible(this.pinDotText4, pinDisplayVisibility4Value);
        }
        // The error text can be null, and it is passed to setText as it stands.
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinIncorrectText, pinPromptActivityViewModelGetPinErrorTextValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinPromptTitleText, pinPromptActivityViewModelGetPinPromptTitleTxtValue);
        }
        // Each underline image takes the Integer from its own LiveData, here pinUnderlineSrc1 for
        // pinUnderline1. A null Integer is passed on unchanged.
        if ((dirtyFlags & 0xc040L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline1, pinUnderlineSrc1Value);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline2, pinUnderlineSrc2Value);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline3, pinUnderlineSrc3Value);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setImageResource(this.pinUnderline4, pinUnderlineSrc4Value);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by listener id. Ids outside 1 to 15 fall through and do nothing, and
        // callbackArg_0 is not used. Every case reads the view model once and skips the call when
        // it is null, so clicks before a model is set are ignored.
        switch(sourceId) {
            // Id 15 comes from the OK button and calls onOptInSuccessContinueButtonClick.
            case 15: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                // Holds true when the view model is present, whatever its name suggests. The call
                // below runs only then.
                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onOptInSuccessContinueButtonClick();
                }
                break;
            }
            // Id 11 sends digit 9.
            case 11: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(9);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(4);
                }
                break;
            }
            // Id 2 comes from closeIcon and calls onCloseButtonClick.
            case 2: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onCloseButtonClick();
                }
                break;
            }
            // Id 12 comes from keyPinCancelButton and calls onCancelButtonClick.
            case 12: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onCancelButtonClick();
                }
                break;
            }
            // Id 9 sends digit 7.
            case 9: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(7);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(3);
                }
                break;
            }
            // Id 1 comes from helpIcon and calls onHelpButtonClick.
            case 1: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onHelpButtonClick();
                }
                break;
            }
            // Id 13 sends digit 0. It is the one digit case outside the id-minus-2 run.
            case 13: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(6);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(2);
                }
                break;
            }
            // Id 14 comes from keyPinDeleteButton and calls onDeleteButtonClick.
            case 14: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onDeleteButtonClick();
                }
                break;
            }
            // Id 10 sends digit 8.
            case 10: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(8);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(5);
                }
                break;
            }
            // Id 3 sends digit 1, the start of the run where the digit is the id minus 2.
            case 3: {
                // localize variables for thread safety
                com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel pinPromptActivityViewModel = mPinPromptActivityViewModel;
                boolean pinPromptActivityViewModelJavaLangObjectNull = false;

                pinPromptActivityViewModelJavaLangObjectNull = (pinPromptActivityViewModel) != (null);
                if (pinPromptActivityViewModelJavaLangObjectNull) {

                    pinPromptActivityViewModel.onKeyPadButtonClick(1);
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
