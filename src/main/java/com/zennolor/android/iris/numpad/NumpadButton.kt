/*
 * Maps each numpad key to the text it enters. toString gives that text, so BUTTON_00 adds two
 * zeros and BUTTON_BACK adds nothing.
 */
package com.zennolor.android.iris.numpad

/**
 * The keys of [IrisNumpadView]. A digit key's string is the digits it enters; the back key's is
 * empty.
 */
enum class NumpadButton(private val digits: String) {
    BUTTON_0("0"),
    BUTTON_1("1"),
    BUTTON_2("2"),
    BUTTON_3("3"),
    BUTTON_4("4"),
    BUTTON_5("5"),
    BUTTON_6("6"),
    BUTTON_7("7"),
    BUTTON_8("8"),
    BUTTON_9("9"),
    BUTTON_00("00"),
    BUTTON_BACK("");

    override fun toString(): String = digits
}
