/*
 * Stand-in for the Exchanger ad SDK (an ad service, not rebuilt here): only what the Exchanger
 * extension calls, so its code can run. It shows no ads: it keeps which screens are shown, answers
 * the listener as the SDK would, and logs each call it receives in one line under the tag
 * "Exchanger".
 */
package com.cyvenor;

import android.app.Activity;
import android.util.Log;

public final class Exchanger {
	private static final String TAG = "Exchanger";
	/** The code onShowNotPossible gets when the SDK was not started. */
	private static final int ERROR_NOT_STARTED = 1;

	private static boolean started = false;
	private static Screen fullScreen, finishScreen, prelude;

	/** A shown screen: where it is shown and who hears of it. */
	private static final class Screen {
		final Activity activity;
		final ExchangerListener listener;

		Screen(Activity activity, ExchangerListener listener) {
			this.activity = activity;
			this.listener = listener;
		}
	}

	private Exchanger() {
	}

	/** Starts the SDK when the application code is not empty. */
	public static void start(Activity activity, String applicationCode, int fullscreenOrientation,
			boolean testMode) {
		started = applicationCode != null && !applicationCode.isEmpty();
		Log.i(TAG, "start applicationCode=" + applicationCode + " fullscreenOrientation="
				+ fullscreenOrientation + " testMode=" + testMode + " started=" + started);
	}

	public static void showFullScreen(Activity activity, ExchangerListener listener, boolean noWait) {
		Log.i(TAG, "showFullScreen noWait=" + noWait + " listener=" + (listener != null));
		fullScreen = show(activity, listener, noWait, fullScreen);
	}

	public static void showFinishScreen(Activity activity, ExchangerListener listener, boolean noWait) {
		Log.i(TAG, "showFinishScreen noWait=" + noWait + " listener=" + (listener != null));
		finishScreen = show(activity, listener, noWait, finishScreen);
	}

	public static void showPrelude(Activity activity, ExchangerListener listener,
			ExchangerPreludeConfig config) {
		Log.i(TAG, "showPrelude " + config + " listener=" + (listener != null));
		prelude = show(activity, listener, false, prelude);
	}

	public static void dismissFullScreen() {
		Log.i(TAG, "dismissFullScreen shown=" + (fullScreen != null));
		fullScreen = dismiss(fullScreen);
	}

	public static void dismissFinishScreen() {
		Log.i(TAG, "dismissFinishScreen shown=" + (finishScreen != null));
		finishScreen = dismiss(finishScreen);
	}

	public static void dismissPrelude() {
		Log.i(TAG, "dismissPrelude shown=" + (prelude != null));
		prelude = dismiss(prelude);
	}

	/** Returns the screen now shown of that kind: the new one, or the old one if none could be. */
	private static Screen show(Activity activity, ExchangerListener listener, boolean noWait,
			Screen shown) {
		if (!started) {
			if (listener != null) {
				listener.onShowNotPossible(activity, ERROR_NOT_STARTED);
			}
			return shown;
		}
		if (listener != null) {
			if (!noWait) {
				listener.onStartWaiting(activity);
			}
			listener.onShow(activity);
		}
		return new Screen(activity, listener);
	}

	private static Screen dismiss(Screen shown) {
		if (shown != null && shown.listener != null) {
			shown.listener.onDismiss(shown.activity, 0);
		}
		return null;
	}
}
