/*
 * Lets a screen ask its host to show or hide progress.
 */
package com.nortaria.mobile.common.listeners;

public interface OnProgressChangeListener {
    void showProgress();
    void hideProgress();
}
