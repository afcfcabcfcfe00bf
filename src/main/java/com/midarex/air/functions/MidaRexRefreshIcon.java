package com.midarex.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midarex.MidaRex;
import com.midarex.air.MidaRexAIRWrapper;

/**
 * The MidaRexRefreshIcon class implements the FREFunction interface.
 */
public class MidaRexRefreshIcon implements FREFunction {

	/**
	 * Perform the operation requested by MidaRexRefreshIcon.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexRefreshIcon");

		MidaRex.Icon.refresh(context.getActivity());

		return null;
	}
}
