/*
 * Stand-in for the MidaRex ad SDK (an ad service, not rebuilt here): only what the MidaRex
 * extension calls, so its code can run.
 */
package com.midarex;

import android.app.Activity;

/** Hears what becomes of a full screen or finish screen that was asked for. */
public interface MidaRexListener {
	void onStartWaiting(Activity activity);

	void onShow(Activity activity);

	/** Returns whether the caller handles the failure itself. */
	boolean onShowNotPossible(Activity activity, int errorCode);

	void onDismiss(Activity activity, int earnedPoints);
}
