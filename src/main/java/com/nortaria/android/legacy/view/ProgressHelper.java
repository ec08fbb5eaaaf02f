/*
 * Static factory only: the private constructor stops instances, and each createLoader call builds
 * a new dialog.
 */
package com.nortaria.android.legacy.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the app's loading dialog; callers show and dismiss it around their work.
 */
public final class ProgressHelper {

  private ProgressHelper() {
  }

  public static Dialog createLoader(Context context) {
    return new DefaultLoaderProgressDialog(context);
  }
}
