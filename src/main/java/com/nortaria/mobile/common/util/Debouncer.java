package com.nortaria.mobile.common.util;

import android.view.View;

import timber.log.Timber;

/**
 * Custom implementation of a click Debouncer.  Is set to debounce at 500ms.
 * <p>
 * Can be set to debounce at a selected time by passing not defaults to override.
 */
public abstract class Debouncer implements View.OnClickListener {
	/**
	 * Milliseconds.
	 */
	public static final int DEFAULT_BOUNCE_TIMEOUT = 500;

	int mTimeout = DEFAULT_BOUNCE_TIMEOUT;
	long mLastPress = 0;

	public Debouncer() {
	}

	public Debouncer(int timeout) {
		// Zero or negative timeouts are ignored and keep the default.
		if (timeout > 0) {
			mTimeout = timeout;
		}
	}

	/**
	 * Will do the debounce logic for you. It will figure out on it's own if
	 * the click should be handled or ignored according to the set timeout.
	 */
	@Override
	public final void onClick(View v) {
		long currentTimeMillis = System.currentTimeMillis();
		// Strictly greater: with 500 ms, a second click exactly 500 ms later is dropped, while one
		// at 501 ms is handled.
		if (currentTimeMillis - mLastPress > mTimeout) {
			onDebouncedClick(v);
			// Set after the handler runs, so a handler that throws leaves the next click
			// unblocked.
			mLastPress = currentTimeMillis;
		} else {
			Timber.i("View: " + v + " --- Click ignored by Debouncer");
		}
	}

	public abstract void onDebouncedClick(View v);
}
