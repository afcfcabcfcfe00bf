/*
 * AIR handler that sets the icon overlay's visibility from a single boolean argument.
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

public class MidaRexMakeIconVisible implements FREFunction {
	private static final int IDX_ICON_VISIBLE = 0;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexMakeIconVisible");
		
		// Starts true, so a failed read shows the icon rather than hiding it.
		boolean visible = true;
		try {
			visible = args[IDX_ICON_VISIBLE].getAsBool();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexMakeIconVisible " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexMakeIconVisible " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexMakeIconVisible " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexMakeIconVisible " + e.getMessage());
			e.printStackTrace();
		}
		
		// Called on every path, including after a caught read error, with either the flag that was
		// read or the true default.
		MidaRex.Icon.makeOverlayVisible(visible);
		
		return null;
	}

}
