/*
 * Native handler that ignores its arguments, calls Exchanger.dismissPrelude and returns null to
 * ActionScript.
 */
package com.cyvenor.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.cyvenor.Exchanger;
import com.cyvenor.air.ExchangerAIRWrapper;

public class ExchangerDismissPrelude implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		Log.d(ExchangerAIRWrapper.LOG_TAG, "call ExchangerDismissPrelude");

		// There is no try block here, so any exception from dismissPrelude leaves call unhandled.
		Exchanger.dismissPrelude();

		return null;
	}

}
