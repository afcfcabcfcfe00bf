/*
 * Native handler that shows the prelude icon overlay. call reads five arguments: listener flag,
 * position name, icon size, icon count and orientation name. It turns the two names into Android
 * Gravity and LinearLayout constants through fixed lookup maps. It then copies all values into an
 * ExchangerPreludeConfig and hands that, with an optional event-forwarding listener, to
 * Exchanger.showPrelude.
 */
package com.cyvenor.air.functions;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.cyvenor.Exchanger;
import com.cyvenor.ExchangerListener;
import com.cyvenor.ExchangerPreludeConfig;
import com.cyvenor.air.ExchangerAIRWrapper;

import java.util.HashMap;
import java.util.Map;

public class ExchangerShowPrelude implements FREFunction{

	/**
	 * Status event codes sent to ActionScript; they match the full-screen handler's codes, and
	 * there is no finish-context variant here.
	 */
	private static final String LISTENER_ON_DISMISS = "onDismiss";
	private static final String LISTENER_ON_SHOW = "onShow";
	private static final String LISTENER_ON_SHOW_NOT_POSSIBLE = "onShowNotPossible";
	private static final String LISTENER_ON_START_WAITING = "onStartWaiting";

	/**
	 * Argument positions in passedArgs; the listener flag comes first here, while the full-screen
	 * handler expects it second.
	 */
	private static final int IDX_WITH_LISTENER 		= 0;
	private static final int IDX_ICON_POSITION 			= 1;
	private static final int IDX_ICON_SIZE 			= 2;
	private static final int IDX_ICON_NUMBER 		= 3;
	private static final int IDX_ICON_ORIENTATION 	= 4;

	/**
	 * Orientation names accepted from ActionScript; lookups use exact String equality, so they are
	 * case-sensitive and "Vertical" counts as unknown.
	 */
	private static final Map<String, Integer> ICON_ORIENTATION_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;
		{
			put("vertical", LinearLayout.VERTICAL);
			put("horizontal", LinearLayout.HORIZONTAL);

		}
	};

	/**
	 * Position names mapped to Gravity flags. Each corner combines two flags with bitwise OR; for
	 * example "top-right" becomes Gravity.TOP | Gravity.RIGHT, which is also call's default.
	 */
	private static final Map<String, Integer> ICON_POSITION_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;
		{
			put("top", Gravity.TOP);
			put("bottom", Gravity.BOTTOM);
			put("left", Gravity.LEFT);
			put("right", Gravity.RIGHT);
			put("top-left", Gravity.TOP | Gravity.LEFT);
			put("top-right", Gravity.TOP | Gravity.RIGHT);
			put("bottom-left", Gravity.BOTTOM | Gravity.LEFT);
			put("bottom-right", Gravity.BOTTOM | Gravity.RIGHT);
		}
	};

	// An unknown name throws IllegalStateException, which call() catches as a failed read.
	protected static int decodeIconOrientation(final String orientation) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "Call decodeIconOrientation " + orientation + " " + ICON_ORIENTATION_MAP);
		Integer value = ICON_ORIENTATION_MAP.get(orientation);
		// get returns null for any name not in the map, including a null orientation, since the
		// map holds no null key.
		if (value == null) {
			throw new IllegalStateException("Unknown icon orientation " + orientation);
		}
		return value;
	}
	
	/**
	 * Same lookup as decodeIconOrientation, for position names; an unknown or null name throws
	 * IllegalStateException, which call catches.
	 */
	protected static int decodeIconPosition(final String position) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "Call decodeIconPosition " + position + " " + ICON_POSITION_MAP);
		Integer value = ICON_POSITION_MAP.get(position);
		if (value == null) {
			throw new IllegalStateException("Unknown icon position " + position);
		}
		return value;
	}
	

	@Override
	public FREObject call(final FREContext context, FREObject[] passedArgs) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "call ExchangerShowPrelude");

		// Defaults for any value left unread: no listener, one icon of size 50, top-right
		// position, horizontal orientation.
		boolean withListener =false;
		int iconNumber = 1;
		int iconSize = 50;
		int position = Gravity.TOP | Gravity.RIGHT;
		int orientation = LinearLayout.HORIZONTAL;
		// Reads run in argument order and stop at the first failure. For example, with position
		// "middle", decodeIconPosition throws, so withListener keeps its read value while size,
		// count and orientation keep their defaults.
		try{
			withListener = passedArgs[IDX_WITH_LISTENER].getAsBool();
			// A bad position name lands in the IllegalStateException catch below, the same branch
			// the FREObject getters use for their state errors.
			position = decodeIconPosition(passedArgs[IDX_ICON_POSITION].getAsString());
			iconSize = passedArgs[IDX_ICON_SIZE].getAsInt();
			iconNumber = passedArgs[IDX_ICON_NUMBER].getAsInt();
			orientation = decodeIconOrientation(passedArgs[IDX_ICON_ORIENTATION].getAsString());
		} catch (IllegalStateException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling ExchangerShowPrelude " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling ExchangerShowPrelude " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling ExchangerShowPrelude " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling ExchangerShowPrelude " + e.getMessage());
			e.printStackTrace();
		}

		// Unlike the full-screen listener, onShowNotPossible here always sends the plain code and
		// returns false.
		ExchangerListener listener = withListener ? new ExchangerListener() {
			@Override
			public void onDismiss(Activity activity, int earnedPoints) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onDismiss listener");
				// earnedPoints goes out as its decimal string, so 7 becomes the level "7".
				context.dispatchStatusEventAsync(LISTENER_ON_DISMISS, String.valueOf(earnedPoints));
			}

			@Override
			public void onShow(Activity activity) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onShow listener");
				context.dispatchStatusEventAsync(LISTENER_ON_SHOW, "");
			}

			@Override
			public boolean onShowNotPossible(Activity activity, int errId) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onShowNotPossible listener");
				context.dispatchStatusEventAsync(LISTENER_ON_SHOW_NOT_POSSIBLE, String.valueOf(errId));
				return false;
			}

			@Override
			public void onStartWaiting(Activity activity) {
				Log.d(ExchangerAIRWrapper.LOG_TAG, "ExchangerShowFullScreen call onStartWaiting listener");
				context.dispatchStatusEventAsync(LISTENER_ON_START_WAITING, "");
			}
		} : null;

		// The config takes whatever values the reads left, so a partial failure still yields a
		// complete config built partly from defaults.
		ExchangerPreludeConfig config = new ExchangerPreludeConfig();
		config.setIconNumber(iconNumber);
		config.setIconSize(iconSize);
		config.setOrientation(orientation);
		config.setPosition(position);

		// The prelude is shown even after a failed read.
		Exchanger.showPrelude(context.getActivity(), listener, config);

		return null;
	}

}
