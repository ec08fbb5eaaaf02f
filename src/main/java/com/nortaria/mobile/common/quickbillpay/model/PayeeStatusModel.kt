package com.nortaria.mobile.common.quickbillpay.model

/**
 * enumeration for payee status
 */
enum class PayeeStatusModel { ACTIVE, INACTIVE, DELETED, INVALID, UNKNOWN }
