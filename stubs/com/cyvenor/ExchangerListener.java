/*
 * Stand-in for the Exchanger ad SDK (an ad service, not rebuilt here): only what the Exchanger
 * extension calls, so its code can run.
 */
package com.cyvenor;

import android.app.Activity;

/** Hears what becomes of a screen that was asked for. */
public interface ExchangerListener {
	void onStartWaiting(Activity activity);

	void onShow(Activity activity);

	/** Returns whether the caller handles the failure itself. */
	boolean onShowNotPossible(Activity activity, int errorCode);

	void onDismiss(Activity activity, int earnedPoints);
}
