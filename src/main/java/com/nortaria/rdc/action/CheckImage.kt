/*
 * Names which side of a check a capture applies to.
 */
package com.nortaria.rdc.action

enum class CheckImage {
    CHECK_FRONT,
    CHECK_BACK
}
