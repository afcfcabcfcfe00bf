/*
 * AIR handler that takes no arguments, ignores any passed, and dismisses the icon overlay,
 * returning null to ActionScript.
 */
package com.midarex.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

public class MidaRexDismissIcon implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexDismissIcon");
		
		MidaRex.Icon.dismissOverlay();
		
		return null;
	}

}
