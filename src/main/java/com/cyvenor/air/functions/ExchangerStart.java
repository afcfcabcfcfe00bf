/*
 * Native handler that starts Exchanger. It reads the application code, the test-mode flag and the
 * full-screen orientation from the ActionScript arguments. It passes them, with the current
 * activity, to Exchanger.start.
 */
package com.cyvenor.air.functions;

import android.content.pm.ActivityInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.cyvenor.Exchanger;
import com.cyvenor.air.ExchangerAIRWrapper;

public class ExchangerStart implements FREFunction {

	/**
	 * Argument order is code, orientation, test mode. Reads go code, test mode, orientation, so a
	 * failed test mode read also leaves orientation at its default of portrait.
	 */
	private static final int IDX_APPLICATION_CODE 		= 0;
	private static final int IDX_FULLSCREEN_ORIENTATION 	= 1;
	private static final int IDX_TEST_MODE 				= 2;

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "call ExchangerStart");

		// Values used when a read fails: null code, portrait orientation, test mode off.
		String applicationCode = null;
		int fullscreenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		boolean testMode = false;

		try {
			// If this read fails, start still runs with a null application code and the other two
			// defaults.
			applicationCode = passedArgs[IDX_APPLICATION_CODE].getAsString();
			testMode = passedArgs[IDX_TEST_MODE].getAsBool();
			// The integer reaches Exchanger.start unchanged, with no mapping or range check,
			// unlike the named values in ExchangerShowPrelude.
			fullscreenOrientation = passedArgs[IDX_FULLSCREEN_ORIENTATION].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling ExchangerStart " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling ExchangerStart " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling ExchangerStart " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling ExchangerStart " + e.getMessage());
			e.printStackTrace();
		}

		// Called even after a failed read, using whichever values were set before the failure.
		Exchanger.start(context.getActivity(), applicationCode, fullscreenOrientation, testMode);

		return null;
	}

}
