/*
 * Lets a fragment ask its host to add a tab at a position, or to remove or replace the tab that
 * holds a given fragment.
 */
package com.nortaria.mobile.common.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.nortaria.mobile.common.fragment.TabbedWidgetFragment;

public interface TabChangeListener {
    void addTab(@NonNull TabbedWidgetFragment.Tab tab, int index);
    void removeTabByFragment(@NonNull Fragment fragment);
    void replaceTabByFragment(@NonNull Fragment fragment, @NonNull TabbedWidgetFragment.Tab newTabDetails);
}
