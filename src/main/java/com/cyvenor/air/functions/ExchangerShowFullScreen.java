/*
 * Native handler that shows either the full-screen view or the finish-screen view. call reads
 * three booleans: finish context, whether to attach a listener, and no-wait. It then optionally
 * builds an ExchangerListener that forwards each callback to ActionScript as an asynchronous
 * status event. Both go to Exchanger.showFinishScreen or Exchanger.showFullScreen. Each event
 * carries the callback name as its code and a numeric string, or an empty string, as its level.
 */
package com.cyvenor.air.functions;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.cyvenor.Exchanger;
import com.cyvenor.ExchangerListener;
import com.cyvenor.air.ExchangerAIRWrapper;

public class ExchangerShowFullScreen implements FREFunction {
	/**
	 * Status event codes dispatched through the FREContext; ActionScript receives them as the code
	 * of a StatusEvent.
	 */
	private static final String LISTENER_ON_DISMISS = "onDismiss";
	private static final String LISTENER_ON_SHOW = "onShow";
	private static final String LISTENER_ON_SHOW_NOT_POSSIBLE = "onShowNotPossible";
	private static final String LISTENER_ON_START_WAITING = "onStartWaiting";
	/**
	 * Sent in place of onShowNotPossible when the call was made in a finish context.
	 */
	private static final String LISTENER_ON_SHOW_NOT_POSSIBLE_ON_FINISH = "onShowNotPossibleOnFinish";

	/**
	 * Positions of the three boolean arguments in passedArgs.
	 */
	private static final int IDX_ON_FINISH 		= 0;
	private static final int IDX_WITH_LISTENER 	= 1;
	private static final int IDX_NO_WAIT = 2;

	/**
	 * Kept between calls: a call whose first read fails reuses the previous call's value.
	 * ExchangerExtension reuses one instance, so each listener reads its own call's copy below.
	 */
	private boolean onFinish = false;

	@Override
	public FREObject call(final FREContext context, FREObject[] passedArgs) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "call ExchangerShowFullScreen");
		// Values used when their read fails or never happens: no listener, and noWait false.
		boolean withListener =false;
		boolean noWait = false;
		try{
			// Reads run in order and stop at the first failure. For example, if the withListener
			// read fails, onFinish already holds the new value while withListener and noWait stay
			// false.
			onFinish = passedArgs[IDX_ON_FINISH].getAsBool();
			withListener = passedArgs[IDX_WITH_LISTENER].getAsBool();
			noWait = passedArgs[IDX_NO_WAIT].getAsBool();
		} catch (IllegalStateException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling ExchangerShowFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling ExchangerShowFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling ExchangerShowFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling ExchangerShowFullScreen " + e.getMessage());
			e.printStackTrace();
		}

		final boolean finishScreen = onFinish;
		// When withListener is false, null is passed on to Exchanger and no status events are
		// sent.
		ExchangerListener listener = withListener ? new ExchangerListener() {
			@Override
			public void onDismiss(Activity activity, int earnedPoints) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onDismiss listener");
				// earnedPoints is sent as its decimal string, so 2 becomes "2".
				context.dispatchStatusEventAsync(LISTENER_ON_DISMISS, String.valueOf(earnedPoints));
			}

			@Override
			public void onShow(Activity activity) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onShow listener");
				context.dispatchStatusEventAsync(LISTENER_ON_SHOW, "");
			}

			@Override
			public boolean onShowNotPossible(Activity activity, int errId) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onShowNotPossible listener" + (finishScreen ? " on a finish context" : ""));
				boolean result = false;
				// In a finish context, the error id goes out under the finish-specific code and
				// the method returns true; otherwise it returns false. For example, errId 3 on a
				// finish screen sends onShowNotPossibleOnFinish with the level "3".
				if(finishScreen) {
					context.dispatchStatusEventAsync(LISTENER_ON_SHOW_NOT_POSSIBLE_ON_FINISH, String.valueOf(errId));
					result = true;
				} else {
					context.dispatchStatusEventAsync(LISTENER_ON_SHOW_NOT_POSSIBLE, String.valueOf(errId));
				}
				return result;
			}

			@Override
			public void onStartWaiting(Activity activity) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onStartWaiting listener");
				context.dispatchStatusEventAsync(LISTENER_ON_START_WAITING, "");
			}
		} : null;

		// The same flag that chose the listener's event code here picks which Exchanger method
		// shows the screen.
		if(onFinish) {
			Exchanger.showFinishScreen(context.getActivity(), listener, noWait);
		} else {
			Exchanger.showFullScreen(context.getActivity(), listener, noWait);
		}

		return null;
	}
}
