package com.nortaria.mobile.common.quickbillpay.model

enum class EmailTypeModel {
    /**
     * Type of email address.
     */
    HOME,

    /**
     * Type of email address.
     */
    WORK,

    /**
     * Type of email address.
     */
    OTHER,

    /**
     * Used for any email type outside HOME, WORK and OTHER.
     */
    UNKNOWN
}
