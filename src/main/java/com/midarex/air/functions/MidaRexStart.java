/*
 * Starts MidaRex from seven ActionScript arguments: application code, test-mode flag, full-screen
 * orientation code and four icon settings. The icon position and orientation names are decoded by
 * MidaRexShowIcon's static helpers, and every other value is read as is. All values go through the
 * Starter builder's setters before start is called. A failure while reading is logged, values not
 * yet read keep their defaults, and start still runs.
 */
package com.midarex.air.functions;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

public class MidaRexStart implements FREFunction {

	/**
	 * Argument order expected from ActionScript. The last four match the icon arguments of
	 * MidaRexShowIcon, apart from the refresh interval.
	 */
	private static final int IDX_APPLICATION_CODE = 0;
	/**
	 * Arguments are read in this index order. So an unknown icon position name leaves size, count
	 * and orientation at their defaults, while the application code, test mode and full-screen
	 * orientation keep the values already read.
	 */
	private static final int IDX_TEST_MODE = 1;
	private static final int IDX_FULLSCREEN_ORIENTATION = 2;
	private static final int IDX_ICON_POSITION = 3;
	private static final int IDX_ICON_SIZE = 4;
	private static final int IDX_ICON_NUMBER = 5;
	private static final int IDX_ICON_ORIENTATION = 6;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexStart");

		// This stays null if the first read throws, and Starter then receives a null code.
		String applicationCode = null;
		boolean isTestMode = false;
		// The integer is passed on unconverted, so it is taken as an ActivityInfo screen
		// orientation constant, portrait by default.
		int fullScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		// The default position is bottom, unlike MidaRexShowIcon's top-right.
		int iconPosition = Gravity.BOTTOM;
		int iconSize = 50;
		int iconNumber = 1;
		int iconOrientation = LinearLayout.HORIZONTAL;

		try {
			applicationCode = args[IDX_APPLICATION_CODE].getAsString();
			isTestMode = args[IDX_TEST_MODE].getAsBool();
			fullScreenOrientation = args[IDX_FULLSCREEN_ORIENTATION].getAsInt();
			// The decoding uses MidaRexShowIcon's maps, so position and orientation names are
			// the same for both calls.
			iconPosition = MidaRexShowIcon.decodeIconPosition(args[IDX_ICON_POSITION].getAsString());
			iconSize = args[IDX_ICON_SIZE].getAsInt();
			iconNumber = args[IDX_ICON_NUMBER].getAsInt();
			iconOrientation = MidaRexShowIcon.decodeIconOrientation(args[IDX_ICON_ORIENTATION].getAsString());
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexStart " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexStart " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexStart " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexStart " + e.getMessage());
			e.printStackTrace();
		}

		// Unlike MidaRexShowIcon, no refresh interval is read or set here.
		new MidaRex.Starter(
						context.getActivity(), applicationCode)
				.setTestMode(isTestMode)
				.setFullScreenOrientation(fullScreenOrientation)
				.setIconPosition(iconPosition)
				.setIconSize(iconSize)
				.setIconNumber(iconNumber)
				.setIconOrientation(iconOrientation)
				.start();

		return null;
	}

}
