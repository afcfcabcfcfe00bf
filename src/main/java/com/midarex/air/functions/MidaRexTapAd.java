/*
 * Forwards an ad tap from ActionScript to MidaRexAd.tap, reading six arguments: download URL,
 * campaign id, package name, impression id, campaign type and a data string. All six are read as
 * arguments to the one call, so if any read fails, tap is never called. The error is only logged,
 * and null is returned either way.
 */
package com.midarex.air.functions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.midarex.MidaRexAd;
import com.midarex.air.MidaRexAIRWrapper;

/**
 * The MidaRexTapAd class implements the FREFunction interface.
 */
public class MidaRexTapAd implements FREFunction {

	/**
	 * Argument order expected from ActionScript, matching the parameter order of MidaRexAd.tap.
	 */
	private static final int IDX_DOWNLOAD_URL = 0;
	private static final int IDX_CAMPAIGN_ID = 1;
	private static final int IDX_PACKAGE_NAME = 2;
	private static final int IDX_IMPRESSION_ID = 3;
	private static final int IDX_CAMPAIGN_TYPE = 4;
	private static final int IDX_DATA = 5;

	/**
	 * Perform the operation requested by MidaRexTapAd.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexTapAd");

		try {
			// Arguments are read left to right, so a type mismatch on the campaign id stops the
			// reads after the URL and skips the tap. Exceptions of these four kinds thrown by tap
			// itself are logged the same way.
			MidaRexAd.tap(args[IDX_DOWNLOAD_URL].getAsString(), args[IDX_CAMPAIGN_ID].getAsInt(),
					args[IDX_PACKAGE_NAME].getAsString(), args[IDX_IMPRESSION_ID].getAsString(),
					args[IDX_CAMPAIGN_TYPE].getAsInt(), args[IDX_DATA].getAsString());
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"IllegalStateException : Error when calling MidaRexTapAd " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FRETypeMismatchException : Error when calling MidaRexTapAd "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREInvalidObjectException : Error when calling MidaRexTapAd "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREWrongThreadException : Error when calling MidaRexTapAd " + e.getMessage());
			e.printStackTrace();
		}

		return null;
	}
}
