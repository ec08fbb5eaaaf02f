/*
 * Binds an interstitial screen's view model to its views. Nine LiveData fields on the view model
 * drive the title text, the category label's text and visibility, and the text and visibility of
 * three buttons, and clicks on those buttons go back to the view model. A long bit mask,
 * mDirtyFlags, records what is stale. A LiveData change, a new view model or a full invalidation
 * sets bits and asks for a rebind. executeBindings then takes and clears the mask, re-reads only
 * the affected LiveData and pushes those values into the matching views. The click listeners are
 * created once and attached only on a full-invalidation pass.
 */
package com.nortaria.mobile.orb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allianceccu.android.R;

/**
 * Implements the click Listener interface so that each of the three button listeners can report
 * back here with its own source id.
 */
public class InterstitialActivityBindingImpl extends InterstitialActivityBinding implements com.nortaria.mobile.orb.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no binding expressions, so that mapBindings can still place
     * them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 sit after the six tagged views, which take slots 0 to 5 in the 8-slot
        // array built below.
        sViewsWithIds.put(R.id.interstitial_image, 6);
        sViewsWithIds.put(R.id.interstitial_body, 7);
    }
    /**
     * Each listener carries a fixed source id: 1 for the primary button, 2 for the secondary
     * button and 3 for the borderless button. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback18;

    public InterstitialActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-entry array, indexed as in
        // sViewsWithIds and the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InterstitialActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields. It matches cases 0 to 8 in onFieldChange
        // and the registration ids used in executeBindings. The casts must follow the parameter
        // order of the superclass constructor, which is why the indices are out of sequence.
        super(bindingComponent, root, 9
            , (com.nortaria.mobile.common.ui.CustomFontTextView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (com.nortaria.mobile.common.ui.CustomFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.nortaria.mobile.common.ui.CustomFontTextView) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views, then tags the root so that it
        // maps back to this binding.
        this.interstitialBorderlessButton.setTag(null);
        this.interstitialContentCategoryLabel.setTag(null);
        this.interstitialPrimaryButton.setTag(null);
        this.interstitialSecondaryButton.setTag(null);
        this.interstitialTitle.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.nortaria.mobile.orb.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x400. That bit is part of every mask tested in executeBindings, so the first
        // pass reads all nine LiveData and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough here because 0x400 alone passes every mask
                // check. For example, 0x400 & 0x601 gives 0x400, which is non-zero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. No nested bindings need
            // checking because there are no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 belongs to this layout. Any other id returns false, which tells the
        // caller the variable was not applied.
        if (7 == variableId) {
            setViewmodel((com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel Viewmodel) {
        // Bit 0x200 is in every data mask but not in the listener-only block. A new view model
        // therefore re-reads and re-observes all nine LiveData, while the listeners stay as they
        // are.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own id-7 property. Changes to the view model's
        // LiveData come through onFieldChange instead.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration, and each id maps to bit 1
        // << id. For example, id 5 (primaryButtonText) sets 0x20. Ids outside 0 to 8 return false
        // and leave the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowSecondaryButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelInterstitialTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelInterstitialContentCategoryLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowBorderlessButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelShowContentCategoryLabel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelPrimaryButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelSecondaryButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelShowPrimaryButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelBorderlessButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is how a LiveData reports that its value changed. The handler ORs in its own
     * bit and returns true so that the base class schedules a rebind. Any other fieldId is
     * ignored, and the same pattern holds for the handlers below.
     */
    private boolean onChangeViewmodelShowSecondaryButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowSecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInterstitialTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInterstitialTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInterstitialContentCategoryLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelInterstitialContentCategoryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowBorderlessButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowBorderlessButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowContentCategoryLabel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowContentCategoryLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrimaryButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSecondaryButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSecondaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPrimaryButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowPrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 is the highest LiveData bit. Combined with 0x200 and 0x400 it forms the 0x700 mask
     * used for the borderless button's text.
     */
    private boolean onChangeViewmodelBorderlessButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelBorderlessButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. Bits set by changes that arrive while this
        // pass runs therefore survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. When the view model or one of its LiveData is null, the
        // corresponding view receives null.
        java.lang.Boolean showSecondaryButtonVal = null;
        com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel viewmodel = mViewmodel;
        java.lang.Boolean showBorderlessButtonVal = null;
        java.lang.Boolean showContentCategoryLabelVal = null;
        java.lang.String interstitialTitleVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowSecondaryButton = null;
        java.lang.String borderlessButtonTextVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInterstitialTitle = null;
        java.lang.String interstitialContentCategoryLabelVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelInterstitialContentCategoryLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowBorderlessButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowContentCategoryLabel = null;
        java.lang.String primaryButtonTextVal = null;
        java.lang.String secondaryButtonTextVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPrimaryButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSecondaryButtonText = null;
        java.lang.Boolean showPrimaryButtonVal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowPrimaryButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelBorderlessButtonText = null;

        // 0x7ff covers all eleven flag bits, so the reads are skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own bit OR 0x200 (new view model) OR 0x400 (full
            // invalidation). After setViewmodel the mask is 0x200, and 0x200 & 0x601 is non-zero,
            // so this block re-reads. After only a title change the mask is 0x2, and 0x2 & 0x601
            // is 0, so this block is skipped.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showSecondaryButton
                        viewmodelShowSecondaryButton = viewmodel.getShowSecondaryButton();
                    }
                    // The registration runs even when the LiveData is null. This moves the
                    // observer from any previous view model's LiveData to the current one, or
                    // drops it. Without this step, later changes would not reach case 0 of
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewmodelShowSecondaryButton);


                    // getValue can still return null if the LiveData was never set, and that null
                    // is what the view receives.
                    if (viewmodelShowSecondaryButton != null) {
                        // read viewmodel.showSecondaryButton.getValue()
                        showSecondaryButtonVal = viewmodelShowSecondaryButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.interstitialTitle
                        viewmodelInterstitialTitle = viewmodel.getInterstitialTitle();
                    }
                    updateLiveDataRegistration(1, viewmodelInterstitialTitle);


                    if (viewmodelInterstitialTitle != null) {
                        // read viewmodel.interstitialTitle.getValue()
                        interstitialTitleVal = viewmodelInterstitialTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.interstitialContentCategoryLabel
                        viewmodelInterstitialContentCategoryLabel = viewmodel.getInterstitialContentCategoryLabel();
                    }
                    updateLiveDataRegistration(2, viewmodelInterstitialContentCategoryLabel);


                    if (viewmodelInterstitialContentCategoryLabel != null) {
                        // read viewmodel.interstitialContentCategoryLabel.getValue()
                        interstitialContentCategoryLabelVal = viewmodelInterstitialContentCategoryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showBorderlessButton
                        viewmodelShowBorderlessButton = viewmodel.getShowBorderlessButton();
                    }
                    updateLiveDataRegistration(3, viewmodelShowBorderlessButton);


                    if (viewmodelShowBorderlessButton != null) {
                        // read viewmodel.showBorderlessButton.getValue()
                        showBorderlessButtonVal = viewmodelShowBorderlessButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showContentCategoryLabel
                        viewmodelShowContentCategoryLabel = viewmodel.getShowContentCategoryLabel();
                    }
                    updateLiveDataRegistration(4, viewmodelShowContentCategoryLabel);


                    if (viewmodelShowContentCategoryLabel != null) {
                        // read viewmodel.showContentCategoryLabel.getValue()
                        showContentCategoryLabelVal = viewmodelShowContentCategoryLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.primaryButtonText
                        viewmodelPrimaryButtonText = viewmodel.getPrimaryButtonText();
                    }
                    updateLiveDataRegistration(5, viewmodelPrimaryButtonText);


                    if (viewmodelPrimaryButtonText != null) {
                        // read viewmodel.primaryButtonText.getValue()
                        primaryButtonTextVal = viewmodelPrimaryButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.secondaryButtonText
                        viewmodelSecondaryButtonText = viewmodel.getSecondaryButtonText();
                    }
                    updateLiveDataRegistration(6, viewmodelSecondaryButtonText);


                    if (viewmodelSecondaryButtonText != null) {
                        // read viewmodel.secondaryButtonText.getValue()
                        secondaryButtonTextVal = viewmodelSecondaryButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showPrimaryButton
                        viewmodelShowPrimaryButton = viewmodel.getShowPrimaryButton();
                    }
                    updateLiveDataRegistration(7, viewmodelShowPrimaryButton);


                    if (viewmodelShowPrimaryButton != null) {
                        // read viewmodel.showPrimaryButton.getValue()
                        showPrimaryButtonVal = viewmodelShowPrimaryButton.getValue();
                    }
            }
            // 0x700 combines 0x100, 0x200 and 0x400.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.borderlessButtonText
                        viewmodelBorderlessButtonText = viewmodel.getBorderlessButtonText();
                    }
                    updateLiveDataRegistration(8, viewmodelBorderlessButtonText);


                    if (viewmodelBorderlessButtonText != null) {
                        // read viewmodel.borderlessButtonText.getValue()
                        borderlessButtonTextVal = viewmodelBorderlessButtonText.getValue();
                    }
            }
        }
        // The listeners are attached only on a full invalidation. They read mViewmodel at click
        // time, so replacing the view model does not require attaching them again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.interstitialBorderlessButton.setOnClickListener(mCallback18);
            this.interstitialPrimaryButton.setOnClickListener(mCallback16);
            this.interstitialSecondaryButton.setOnClickListener(mCallback17);
        }
        // Each view update uses the same mask as its read block. A view is touched only when its
        // value was re-read; otherwise the local would still be null and would blank the view.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interstitialBorderlessButton, borderlessButtonTextVal);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.interstitialBorderlessButton, showBorderlessButtonVal);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interstitialContentCategoryLabel, interstitialContentCategoryLabelVal);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.interstitialContentCategoryLabel, showContentCategoryLabelVal);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interstitialPrimaryButton, primaryButtonTextVal);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.interstitialPrimaryButton, showPrimaryButtonVal);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interstitialSecondaryButton, secondaryButtonTextVal);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.nortaria.mobile.common.ui.BindingAdaptersKt.setVisibleOrGone(this.interstitialSecondaryButton, showSecondaryButtonVal);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interstitialTitle, interstitialTitleVal);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // viewmodel
                com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onSecondaryButtonClick();
                }
                break;
            }
            case 1: {
                // viewmodel
                com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPrimaryButtonClick();
                }
                break;
            }
            case 3: {
                // viewmodel
                com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onBorderlessButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showSecondaryButton
        flag 1 (0x2L): viewmodel.interstitialTitle
        flag 2 (0x4L): viewmodel.interstitialContentCategoryLabel
        flag 3 (0x8L): viewmodel.showBorderlessButton
        flag 4 (0x10L): viewmodel.showContentCategoryLabel
        flag 5 (0x20L): viewmodel.primaryButtonText
        flag 6 (0x40L): viewmodel.secondaryButtonText
        flag 7 (0x80L): viewmodel.showPrimaryButton
        flag 8 (0x100L): viewmodel.borderlessButtonText
        flag 9 (0x200L): viewmodel
        flag 10 (0x400L): null
    flag mapping end*/
}
