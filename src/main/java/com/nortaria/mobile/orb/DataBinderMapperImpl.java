/*
 * Maps this module's data binding layouts to their binding classes and answers the reverse lookups
 * the data binding framework makes. A layout resource id is first turned into a small internal
 * code by INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then checks the root view's tag string to
 * pick the exact binding class, including screen-width variants. getLayoutId goes the other way,
 * from a tag string to the resource id, through InnerLayoutIdLookup. convertBrIdToString names
 * binding variable ids through InnerBrLookup. The lookup tables are static and filled once in
 * static initializers, so every instance shares them.
 */
package com.nortaria.mobile.orb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortaria.mobile.orb.databinding.InterstitialActivityBindingImpl;
import com.nortaria.mobile.orb.databinding.PinOptInActivityBindingImpl;
import com.nortaria.mobile.orb.databinding.PinOptInActivityBindingSw600dpImpl;
import com.nortaria.mobile.orb.databinding.PinPromptActivityBindingImpl;
import com.nortaria.mobile.orb.databinding.PinPromptActivityBindingSw600dpImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayActivityBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayAmountBottomSheetBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayCreatePayeeCardBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayDisclosureActivityBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayErrorCardBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayMethodAndDateBottomSheetBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayMfaBottomSheetBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayPayeeCardBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPayPaymentMethodItemBindingImpl;
import com.nortaria.mobile.orb.databinding.QuickBillPaySortPayeeBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes run from 1 to 13 with none equal to 0, because 0 is what SparseIntArray.get
   * returns for a layout id that is not in the table.
   */
  private static final int LAYOUT_INTERSTITIALACTIVITY = 1;

  private static final int LAYOUT_PINOPTINACTIVITY = 2;

  private static final int LAYOUT_PINPROMPTACTIVITY = 3;

  private static final int LAYOUT_QUICKBILLPAYACTIVITY = 4;

  private static final int LAYOUT_QUICKBILLPAYAMOUNTBOTTOMSHEET = 5;

  private static final int LAYOUT_QUICKBILLPAYCREATEPAYEECARD = 6;

  private static final int LAYOUT_QUICKBILLPAYDISCLOSUREACTIVITY = 7;

  private static final int LAYOUT_QUICKBILLPAYERRORCARD = 8;

  private static final int LAYOUT_QUICKBILLPAYMETHODANDDATEBOTTOMSHEET = 9;

  private static final int LAYOUT_QUICKBILLPAYMFABOTTOMSHEET = 10;

  private static final int LAYOUT_QUICKBILLPAYPAYEECARD = 11;

  private static final int LAYOUT_QUICKBILLPAYPAYMENTMETHODITEM = 12;

  private static final int LAYOUT_QUICKBILLPAYSORTPAYEEBOTTOMSHEET = 13;

  /**
   * Keys are R.layout ids and values are the codes above. Each of the 13 layouts has exactly one
   * entry even when it has a sw600dp variant, since both variants share one resource id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // A layout added to the module needs an entry here, a code constant and a case in
    // getDataBinder, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.interstitial_activity, LAYOUT_INTERSTITIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_opt_in_activity, LAYOUT_PINOPTINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pin_prompt_activity, LAYOUT_PINPROMPTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_activity, LAYOUT_QUICKBILLPAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_amount_bottom_sheet, LAYOUT_QUICKBILLPAYAMOUNTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_create_payee_card, LAYOUT_QUICKBILLPAYCREATEPAYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_disclosure_activity, LAYOUT_QUICKBILLPAYDISCLOSUREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_error_card, LAYOUT_QUICKBILLPAYERRORCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_method_and_date_bottom_sheet, LAYOUT_QUICKBILLPAYMETHODANDDATEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_mfa_bottom_sheet, LAYOUT_QUICKBILLPAYMFABOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_payee_card, LAYOUT_QUICKBILLPAYPAYEECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_payment_method_item, LAYOUT_QUICKBILLPAYPAYMENTMETHODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_bill_pay_sort_payee_bottom_sheet, LAYOUT_QUICKBILLPAYSORTPAYEEBOTTOMSHEET);
  }

  /**
   * Returns null for a layout id this module does not own. For an owned layout it throws if the
   * root view has no tag or if the tag matches none of the known variant tags.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which fails the test below and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view names the resource folder and layout, so it tells apart
      // variants that share one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root view of a known layout is treated as an error rather than returning
        // null, so callers see the failure right away.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INTERSTITIALACTIVITY: {
          // Matching is exact string equality, so a tag like "layout/interstitial_activity_1" is
          // rejected with IllegalArgumentException.
          if ("layout/interstitial_activity_0".equals(tag)) {
            return new InterstitialActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interstitial_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PINOPTINACTIVITY: {
          // For pin_opt_in_activity, the tag "layout-sw600dp/pin_opt_in_activity_0" selects
          // PinOptInActivityBindingSw600dpImpl. The tag "layout/pin_opt_in_activity_0" selects
          // PinOptInActivityBindingImpl, and any other tag throws.
          if ("layout-sw600dp/pin_opt_in_activity_0".equals(tag)) {
            return new PinOptInActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/pin_opt_in_activity_0".equals(tag)) {
            return new PinOptInActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_opt_in_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PINPROMPTACTIVITY: {
          // Same two-way choice as pin_opt_in_activity: the sw600dp tag gets the Sw600dp binding
          // class and the default tag gets the plain one.
          if ("layout-sw600dp/pin_prompt_activity_0".equals(tag)) {
            return new PinPromptActivityBindingSw600dpImpl(component, view);
          }
          if ("layout/pin_prompt_activity_0".equals(tag)) {
            return new PinPromptActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pin_prompt_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYACTIVITY: {
          if ("layout/quick_bill_pay_activity_0".equals(tag)) {
            return new QuickBillPayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYAMOUNTBOTTOMSHEET: {
          if ("layout/quick_bill_pay_amount_bottom_sheet_0".equals(tag)) {
            return new QuickBillPayAmountBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_amount_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYCREATEPAYEECARD: {
          if ("layout/quick_bill_pay_create_payee_card_0".equals(tag)) {
            return new QuickBillPayCreatePayeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_create_payee_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYDISCLOSUREACTIVITY: {
          if ("layout/quick_bill_pay_disclosure_activity_0".equals(tag)) {
            return new QuickBillPayDisclosureActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_disclosure_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYERRORCARD: {
          if ("layout/quick_bill_pay_error_card_0".equals(tag)) {
            return new QuickBillPayErrorCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_error_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYMETHODANDDATEBOTTOMSHEET: {
          if ("layout/quick_bill_pay_method_and_date_bottom_sheet_0".equals(tag)) {
            return new QuickBillPayMethodAndDateBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_method_and_date_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYMFABOTTOMSHEET: {
          if ("layout/quick_bill_pay_mfa_bottom_sheet_0".equals(tag)) {
            return new QuickBillPayMfaBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_mfa_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYPAYEECARD: {
          if ("layout/quick_bill_pay_payee_card_0".equals(tag)) {
            return new QuickBillPayPayeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_payee_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYPAYMENTMETHODITEM: {
          if ("layout/quick_bill_pay_payment_method_item_0".equals(tag)) {
            return new QuickBillPayPaymentMethodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_payment_method_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QUICKBILLPAYSORTPAYEEBOTTOMSHEET: {
          if ("layout/quick_bill_pay_sort_payee_bottom_sheet_0".equals(tag)) {
            return new QuickBillPaySortPayeeBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quick_bill_pay_sort_payee_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if a code is in the lookup but has no case. None does today, since every code 1
    // to 13 has a case that either returns or throws.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, and reads the tag only from views[0].
   * A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, so views[0] must be non-null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module is listed for multi-root binding. For a known layout with a
      // tagged first view, this method therefore returns null, and it still throws when that tag
      // is null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or a tag not in the table, matching the "not found" value used for
   * layout codes. Both variant tags of a layout map to the same resource id. For example,
   * "layout-sw600dp/pin_prompt_activity_0" and "layout/pin_prompt_activity_0" both return
   * R.layout.pin_prompt_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the null check turns that into 0 rather than
    // a NullPointerException on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for ids 0 to 7 and null for any other id, since SparseArray.get
   * yields null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The returned list holds one mapper, from the data binding library's base adapters package,
   * which the framework uses alongside this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variable ids used by this module's layouts, keyed by the int
   * ids that convertBrIdToString receives.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is the "_all" entry and every other name has its own id.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      // Names differing only in letter case, such as "activityViewModel" and "activityViewmodel",
      // are distinct variables with separate ids.
      sKeys.put(2, "activityViewmodel");
      sKeys.put(3, "itemViewModel");
      sKeys.put(4, "pinOptInActivityViewModel");
      sKeys.put(5, "pinPromptActivityViewModel");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "viewmodel");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder, from tag string to R.layout id. Any tag
   * added there needs a matching key here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 15 tags for 13 layouts because pin_opt_in_activity and pin_prompt_activity each
     * have both a default and a sw600dp tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/interstitial_activity_0", R.layout.interstitial_activity);
      // The sw600dp and default tags of a layout are separate keys with the same value, so
      // getLayoutId cannot tell the variants apart. Only getDataBinder uses the difference.
      sKeys.put("layout-sw600dp/pin_opt_in_activity_0", R.layout.pin_opt_in_activity);
      sKeys.put("layout/pin_opt_in_activity_0", R.layout.pin_opt_in_activity);
      sKeys.put("layout-sw600dp/pin_prompt_activity_0", R.layout.pin_prompt_activity);
      sKeys.put("layout/pin_prompt_activity_0", R.layout.pin_prompt_activity);
      sKeys.put("layout/quick_bill_pay_activity_0", R.layout.quick_bill_pay_activity);
      sKeys.put("layout/quick_bill_pay_amount_bottom_sheet_0", R.layout.quick_bill_pay_amount_bottom_sheet);
      sKeys.put("layout/quick_bill_pay_create_payee_card_0", R.layout.quick_bill_pay_create_payee_card);
      sKeys.put("layout/quick_bill_pay_disclosure_activity_0", R.layout.quick_bill_pay_disclosure_activity);
      sKeys.put("layout/quick_bill_pay_error_card_0", R.layout.quick_bill_pay_error_card);
      sKeys.put("layout/quick_bill_pay_method_and_date_bottom_sheet_0", R.layout.quick_bill_pay_method_and_date_bottom_sheet);
      sKeys.put("layout/quick_bill_pay_mfa_bottom_sheet_0", R.layout.quick_bill_pay_mfa_bottom_sheet);
      sKeys.put("layout/quick_bill_pay_payee_card_0", R.layout.quick_bill_pay_payee_card);
      sKeys.put("layout/quick_bill_pay_payment_method_item_0", R.layout.quick_bill_pay_payment_method_item);
      sKeys.put("layout/quick_bill_pay_sort_payee_bottom_sheet_0", R.layout.quick_bill_pay_sort_payee_bottom_sheet);
    }
  }
}
