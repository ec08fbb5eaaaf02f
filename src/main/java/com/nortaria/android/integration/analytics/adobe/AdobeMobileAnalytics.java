/*
 * Static wrapper around the Adobe mobile SDK. Each public method first checks for
 * ADBMobileConfig.json at the root of the app's assets and does nothing when it is missing, so
 * builds without that file never call the SDK. init registers the extensions and then starts the
 * core, which loads its configuration from that same asset. The other methods report lifecycle
 * resume and pause, track named actions, and set the visitor identifier.
 */
package com.nortaria.android.integration.analytics.adobe;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.adobe.marketing.mobile.Analytics;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.InvalidInitException;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.MobileServices;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.UserProfile;
import com.adobe.marketing.mobile.edge.identity.Identity;
import com.nortaria.mobile.common.util.BundleUtilsKt;

import java.io.IOException;
import java.util.Arrays;

import timber.log.Timber;

/** A utility class that provides a facade for Adobe Mobile Services. */
public final class AdobeMobileAnalytics {

  public static void init(Application application) {
    if (hasADBMobileConfig(application)) {
      MobileCore.setApplication(application);
    } else {
      return;
    }
    try {
      // Two different Identity classes are registered: the imported edge one and the core one,
      // whose full name avoids the clash.
      Identity.registerExtension();
      com.adobe.marketing.mobile.Identity.registerExtension();
      Analytics.registerExtension();
      Target.registerExtension();
      MobileServices.registerExtension();
      UserProfile.registerExtension();
      Lifecycle.registerExtension();
      Signal.registerExtension();
      Assurance.registerExtension();
      // The start callback loads the same asset file that hasADBMobileConfig looked for.
      MobileCore.start(o -> MobileCore.configureWithFileInAssets("ADBMobileConfig.json"));
    } catch (InvalidInitException e) {
      Timber.e(e);
    }
  }

  public static void collectLifecycleData(Application application) {
    if (hasADBMobileConfig(application)) {
      MobileCore.setApplication(application);
    } else {
      return;
    }

    // null means no extra context data is sent with the lifecycle start.
    MobileCore.lifecycleStart(null);
  }

  public static void pause(Context context) {
    if (hasADBMobileConfig(context)) {
      MobileCore.lifecyclePause();
    }
  }

  public static void logAction(Context context, String action, Bundle data) {
    if (hasADBMobileConfig(context)) {
      // The Bundle is turned into a map because trackAction takes a map, not a Bundle.
      MobileCore.trackAction(action, BundleUtilsKt.toMap(data));
    }
  }

  public static void setUserIdentifier(Context context, String userIdentifier) {
    if (hasADBMobileConfig(context)) {
      Analytics.setVisitorIdentifier(userIdentifier);
    }
  }

  public static boolean hasADBMobileConfig(Context context) {
    try {
      // list("") looks only at the root of the assets folder, so a config placed in a subfolder is
      // not found. Assets are listed again on every call.
      String[] files = context.getAssets().list("");
      return Arrays.asList(files).contains("ADBMobileConfig.json");
    } catch (IOException e) {
      Timber.e(e, "Unexpected exception occurred.");
      return false;
    }
  }

  /**
   * Throwing here blocks instances even when the constructor is reached through reflection.
   */
  private AdobeMobileAnalytics() {
    throw new AssertionError("No instances.");
  }
}
