/*
 * Small helpers for picking a random integer from a range and testing whether a string parses as a
 * number.
 */
package com.nortaria.mobile.common.util

import java.util.Random
import kotlin.ranges.ClosedRange

/**
 * The span is end + 1 - start, so 3..5 gives nextInt(3) + 3, which is 3, 4 or 5.
 */
fun ClosedRange<Int>.random() = Random().nextInt(endInclusive + 1 - start) + start

fun String.isNumeric(): Boolean {
    return try {
        // Any string that parses as a Double counts, so "1e3" returns true.
        this.toDouble();
        true
    } catch (nfe: NumberFormatException) {
        false
    } catch (npe: NullPointerException) {
        false
    }
}
