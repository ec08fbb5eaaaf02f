/*
 * Holds the QASTg label that EnvironmentPrefixDialogFragment appends to its environment list.
 */
@file:JvmName("EnvironmentPrefixDialogFragmentKt")

package com.nortaria.mobile.orb.dialog

const val QASTG = "QASTg"
