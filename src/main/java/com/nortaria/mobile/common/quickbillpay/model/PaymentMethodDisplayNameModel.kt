/*
 * Maps each payment method kind to an Android string resource, so the label shown comes from
 * resolving stringResId and can be localized, rather than from the constant's name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import androidx.annotation.StringRes
import com.nortaria.mobile.orb.R

enum class PaymentMethodDisplayNameModel(
    @StringRes val stringResId: Int
) {
    ELECTRONIC(R.string.quick_bill_payment_method_display_name_electronic),
    EXPEDITED_CHECK(R.string.quick_bill_payment_method_display_name_expedited_check),
    RUSH_ELECTRONIC(R.string.quick_bill_payment_method_display_name_rush_electronic),
    CARD(R.string.quick_bill_payment_method_display_name_card),
    EMAIL(R.string.quick_bill_payment_method_display_name_email),
    STANDARD_CHECK(R.string.quick_bill_payment_method_display_name_check),
    /**
     * SMS takes its label from the resource ending in text, and STANDARD_CHECK above uses the one
     * ending in check.
     */
    SMS(R.string.quick_bill_payment_method_display_name_text),
    SECOND_DAY(R.string.quick_bill_payment_method_display_name_second_day),
    OVERNIGHT(R.string.quick_bill_payment_method_display_name_overnight),
    ;

}
