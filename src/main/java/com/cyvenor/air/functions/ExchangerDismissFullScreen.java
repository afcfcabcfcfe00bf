/*
 * Native handler that closes the full-screen view. Its one boolean argument picks
 * Exchanger.dismissFinishScreen when true and Exchanger.dismissFullScreen when false, and it
 * returns nothing to ActionScript.
 */
package com.cyvenor.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.cyvenor.Exchanger;
import com.cyvenor.air.ExchangerAIRWrapper;

public class ExchangerDismissFullScreen implements FREFunction{

	/**
	 * Position in passedArgs of the boolean that selects the finish-screen variant.
	 */
	private static final int IDX_ON_FINISH 		= 0;

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "call ExchangerDismissFullScreen");

		try {
			// If the argument cannot be read as a boolean, one of the catches below logs the error
			// and neither dismiss method runs. If the array is empty, the read throws
			// ArrayIndexOutOfBoundsException, which none of these catches handles.
			if(passedArgs[IDX_ON_FINISH].getAsBool()) {
				Exchanger.dismissFinishScreen();
			} else {
				Exchanger.dismissFullScreen();
			}
		} catch (IllegalStateException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling ExchangerDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling ExchangerDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling ExchangerDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(ExchangerAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling ExchangerDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		}
		// A null FREObject return gives the ActionScript caller no value.
		return null;
	}
}
