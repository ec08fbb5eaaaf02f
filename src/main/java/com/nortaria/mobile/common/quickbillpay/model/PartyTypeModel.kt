/*
 * Lists the kinds a PartyModel can be, with UNKNOWN among them.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class PartyTypeModel {
    INDIVIDUAL,
    ORGANIZATION,
    TRUST,
    ESTATE,
    UNKNOWN
}
