/*
 * Host callback fired when the toolbar's left button is tapped.
 */
package com.nortaria.mobile.common.listeners;

public interface OnToolbarInteractionListener {
    void onLeftToolbarButtonClick();
}
