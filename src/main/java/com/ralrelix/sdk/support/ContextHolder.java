/*
 * Bundles an Android Context with the SDK Settings, so both can be passed around as one object
 * built from the constructor arguments.
 */
package com.ralrelix.sdk.support;

import android.content.Context;

import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.settings.Settings;

/**
 * Stores an android context.
 *
 */
public class ContextHolder {

    public Context context;

    public Settings settings;

    public ContextHolder(Settings settings, Context context) {
        this.context = context;
        this.settings = settings;
    }

    public static Logger logger = new Logger(ContextHolder.class.getName());
}
