/*
 * Shows either a MidaRex finish screen or a full screen, chosen by the first of three boolean
 * ActionScript arguments; the other two turn on a listener and set no-wait mode. When the listener
 * is on, each MidaRex callback is sent back to ActionScript as an asynchronous status event. The
 * event's code is the callback name, and its level carries the error id or earned points as text,
 * or else an empty string. The finish flag is stored in a field because the listener also reads it
 * to pick the status code and return value for a failed show.
 */
package com.midarex.air.functions;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRex;
import com.midarex.MidaRexListener;
import com.midarex.air.MidaRexAIRWrapper;

/**
 * The MidaRexShowFullScreen class implements the FREFunction interface.
 */
public class MidaRexShowFullScreen implements FREFunction {

	private static final String LISTENER_ON_DISMISS                 = "onDismiss";
	private static final String LISTENER_ON_SHOW                    = "onShow";
	private static final String LISTENER_ON_SHOW_NOT_POSSIBLE_ON_FINISH = "onShowNotPossibleOnFinish";
	private static final String LISTENER_ON_SHOW_NOT_POSSIBLE       = "onShowNotPossible";
	private static final String LISTENER_ON_START_WAITING           = "onStartWaiting";

	private static final int IDX_ON_FINISH = 0;
	private static final int IDX_WITH_LISTENER = 1;
	private static final int IDX_NO_WAIT = 2;

	/**
	 * This is set on every call before the listener is built. The listener reads its current value
	 * when onShowNotPossible runs, not the value it had at creation.
	 */
	private boolean onFinish = false;

	/**
	 * Perform the operation requested by "MidaRexShowFullScreen": <br>
	 * shows the full screen or the finish screen.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexShowFullScreen");

		// If reading the arguments throws, the flags not yet read stay false: no listener and no
		// no-wait mode. If the first read fails, onFinish keeps the value from an earlier call, or
		// false.
		boolean withListener = false;
		boolean noWait = false;

		try {
			onFinish = args[IDX_ON_FINISH].getAsBool();
			withListener = args[IDX_WITH_LISTENER].getAsBool();
			noWait = args[IDX_NO_WAIT].getAsBool();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"IllegalStateException : Error when calling MidaRexShowFullScreen "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FRETypeMismatchException : Error when calling MidaRexShowFullScreen "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREInvalidObjectException : Error when calling MidaRexShowFullScreen "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREWrongThreadException : Error when calling MidaRexShowFullScreen "
							+ e.getMessage());
			e.printStackTrace();
		}

		// When withListener is false, null is handed to setMidaRexListener and this code
		// dispatches no status events.
		MidaRexListener listener = null;
		if (withListener) {
			Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexShowFullScreen is called with a listener");

			// Forwards each listener callback to the AS3 side as a status event.
			listener = new MidaRexListener() {
				@Override
				public void onStartWaiting(Activity activity) {
					Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexShowFullScreen call "
							+ LISTENER_ON_START_WAITING + " listener");
					context.dispatchStatusEventAsync(LISTENER_ON_START_WAITING, "");
				}

				@Override
				public void onShow(Activity activity) {
					Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexShowFullScreen call "
							+ LISTENER_ON_SHOW + " listener");
					context.dispatchStatusEventAsync(LISTENER_ON_SHOW, "");
				}

				@Override
				public boolean onShowNotPossible(Activity activity, int errId) {
					Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexShowFullScreen call "
							+ LISTENER_ON_SHOW_NOT_POSSIBLE + " listener"
							+ (onFinish ? " on a finish context" : ""));
					// Returns true only in a finish screen context.
					boolean result = false;
					// For example, errId 7 on a finish screen dispatches onShowNotPossibleOnFinish
					// with level "7" and returns true. In any other case it dispatches
					// onShowNotPossible with "7" and returns false.
					if (onFinish) {
						context.dispatchStatusEventAsync(LISTENER_ON_SHOW_NOT_POSSIBLE_ON_FINISH,
								String.valueOf(errId));
						result = true;
					} else {
						context.dispatchStatusEventAsync(LISTENER_ON_SHOW_NOT_POSSIBLE,
								String.valueOf(errId));
						result = false;
					}
					return result;
				}

				@Override
				public void onDismiss(Activity activity, int earnedPoints) {
					Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexShowFullScreen call "
							+ LISTENER_ON_DISMISS + " listener");
					// Earned points are sent as decimal text, so 10 becomes "10".
					context.dispatchStatusEventAsync(LISTENER_ON_DISMISS,
							String.valueOf(earnedPoints));
				}
			};
		}

		if (onFinish) {
			new MidaRex.FinishScreen(context.getActivity())
					.setMidaRexListener(listener).setNoWait(noWait).show();
		} else {
			new MidaRex.FullScreen(context.getActivity())
					.setMidaRexListener(listener).setNoWait(noWait).show();
		}

		return null;
	}

}
