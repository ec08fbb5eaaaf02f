package com.nortaria.mobile.common.util;

import android.app.Activity;

import com.nortaria.mobile.common.listeners.OnProgressChangeListener;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Process-wide handler that logs the crash, finishes the last tracked activity, and then hands the
 * crash on.
 */
public class CustomUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultUEH;
	private WeakReference<Activity> mActivityRef;
	// lazy singleton
	private static CustomUncaughtExceptionHandler sCustomUncaughtExceptionHandler;

	/*
	 * if any activity want to use this, it get only one instance and can keep track
	 * by calling getInstance(Activity activity) on every activity
	 */
	private CustomUncaughtExceptionHandler() {
		// set default handler
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Keeps the previous default handler for chaining. The check stops it from chaining to
		// itself and recursing forever.
		if (defaultUncaughtExceptionHandler != this) {
			this.defaultUEH = defaultUncaughtExceptionHandler;
		}
	}

	/**
	 * Synchronized so concurrent callers share one instance. Each call swaps in the caller as the
	 * tracked activity.
	 */
	public synchronized static CustomUncaughtExceptionHandler getInstance(Activity activity) {

		if (sCustomUncaughtExceptionHandler == null) {
			sCustomUncaughtExceptionHandler = new CustomUncaughtExceptionHandler();
		}
		// replace the previously tracked activity
		sCustomUncaughtExceptionHandler.mActivityRef = new WeakReference<>(activity);
		return sCustomUncaughtExceptionHandler;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Cleanup errors are only logged, so the crash is still passed on below.
		try {
			Timber.e(e);
			if (mActivityRef != null && mActivityRef.get() != null) {
				Activity activity = mActivityRef.get();
				if (activity instanceof OnProgressChangeListener) {
					((OnProgressChangeListener) activity).hideProgress();
				}
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		} catch (Exception x) {
			Timber.e(x);
		}
		// re-throw critical exception further to the os (important)
		if (defaultUEH != null) {
			// Without this chaining the system handler would never run, and the process would not
			// terminate normally.
			defaultUEH.uncaughtException(t, e);
		}
	}
}
