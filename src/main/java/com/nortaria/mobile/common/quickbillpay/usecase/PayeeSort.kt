/*
 * Lists the payee sort orders, ties each one to the view id of the chip that selects it, and maps
 * a chip id back to its order.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.mobile.orb.R

enum class PayeeSort(val chipViewId: Int) {
    ALPHA_ASC(R.id.quick_bill_pay_chip_sort_alpha_a_z),
    ALPHA_DESC(R.id.quick_bill_pay_chip_sort_alpha_z_a),
    LAST_PAID_DESC(R.id.quick_bill_pay_chip_sort_last_paid_desc),
    LAST_PAID_ASC(R.id.quick_bill_pay_chip_sort_last_paid_asc),
    DATE_DUE_ASC(R.id.quick_bill_pay_chip_sort_date_due_asc),
    DATE_DUE_DESC(R.id.quick_bill_pay_chip_sort_date_due_desc);

    companion object {
        /**
         * A null or unmatched id falls back to ALPHA_ASC. If two entries ever shared an id, the
         * first one declared would win.
         */
        fun getById(id: Int?): PayeeSort {
            return values().firstOrNull { it.chipViewId == id } ?: ALPHA_ASC
        }
    }
}
