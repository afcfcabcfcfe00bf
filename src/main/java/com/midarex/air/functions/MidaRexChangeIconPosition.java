/*
 * AIR handler that decodes a position string with MidaRexShowIcon's helper and moves the icon
 * overlay there, keeping the top-right default if the argument can't be read.
 */
package com.midarex.air.functions;

import android.util.Log;
import android.view.Gravity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

public class MidaRexChangeIconPosition implements FREFunction {
	private static final int IDX_ICON_POSITION = 0;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexChangeIconPosition");
		
		// Default used when the read or decode throws: Android's TOP (48) OR RIGHT (5) gives 53,
		// the top-right corner.
		int overlayPosition = Gravity.TOP | Gravity.RIGHT;
		try {
			overlayPosition = MidaRexShowIcon.decodeIconPosition(args[IDX_ICON_POSITION].getAsString());
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexChangeIconPosition " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexChangeIconPosition " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexChangeIconPosition " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexChangeIconPosition " + e.getMessage());
			e.printStackTrace();
		}
		
		// Runs whether or not the argument was read, so a bad argument still moves the icon to
		// top-right.
		MidaRex.Icon.changeOverlayPosition(overlayPosition);
		
		return null;
	}

}
