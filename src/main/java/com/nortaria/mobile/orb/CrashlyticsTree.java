/*
 * Forwards Timber log calls at INFO level and above to Firebase Crashlytics as formatted log
 * lines. Any attached throwable is also recorded as a non-fatal exception.
 */
package com.nortaria.mobile.orb;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

final class CrashlyticsTree extends Timber.Tree {
  @Override
  protected void log(int priority, String tag, String message, Throwable throwable) {
    // Verbose and debug entries return before any Crashlytics call, so the V and D cases in
    // createReportMessage are never reached from here.
    if (priority == VERBOSE || priority == DEBUG) {
      return;
    }

    String reportMsg = createReportMessage(priority, tag, message);
    FirebaseCrashlytics.getInstance().log(reportMsg);

    if (throwable != null) {
      FirebaseCrashlytics.getInstance().recordException(throwable);
    }
  }

  private static String createReportMessage(int priority, String tag, String message) {
    String abbreviatedLevel;
    switch (priority) {
      case VERBOSE:
        abbreviatedLevel = "V";
        break;
      case DEBUG:
        abbreviatedLevel = "D";
        break;
      case INFO:
        abbreviatedLevel = "I";
        break;
      case WARN:
        abbreviatedLevel = "W";
        break;
      case ERROR:
        abbreviatedLevel = "E";
        break;
      case ASSERT:
        abbreviatedLevel = "A";
        break;
      default:
        abbreviatedLevel = "";
        break;
    }
    // For example, WARN with tag "Net" and message "timeout" gives "W/Net: timeout". An unknown
    // priority gives "/Net: timeout", and a null tag becomes the text "null".
    return abbreviatedLevel + "/" + tag + ": " + message;
  }
}
