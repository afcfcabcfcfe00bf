/*
 * AIR handler that dismisses either the finish screen or the ordinary full-screen ad, picked by a
 * boolean argument.
 */
package com.midarex.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

public class MidaRexDismissFullScreen implements FREFunction {
	/**
	 * The flag at this slot selects the screen: true means MidaRex.FinishScreen, false means
	 * MidaRex.FullScreen.
	 */
	private static final int IDX_ON_FINISH = 0;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexDismissFullScreen");
		try {
			// The dismiss calls sit inside the try, so if the flag can't be read neither screen is
			// dismissed; the error is just logged and printed.
			if (args[IDX_ON_FINISH].getAsBool()) {
				MidaRex.FinishScreen.dismiss();
			} else {
				MidaRex.FullScreen.dismiss();
			}
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexDismissFullScreen " + e.getMessage());
			e.printStackTrace();
		}
		
		return null;
	}

}
