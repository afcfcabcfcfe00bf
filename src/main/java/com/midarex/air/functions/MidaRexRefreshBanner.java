/*
 * Reads a banner type code from the first ActionScript argument and refreshes the matching MidaRex
 * banner kind (standard, large or landscape) on the context's activity. If the read fails, the
 * error is logged and the standard banner type is used instead. A code other than 3, 4 or 5
 * refreshes nothing. The call always returns null to ActionScript.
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

/**
 * The MidaRexRefreshBanner class implements the FREFunction interface.
 */
public class MidaRexRefreshBanner implements FREFunction {

	private static final int IDX_BANNER_TYPE = 0;

	/**
	 * These codes match the ones MidaRexShowBanner takes, so one banner type value works for
	 * both calls.
	 */
	private static final int TYPE_BANNER = 3;
	private static final int TYPE_BANNER_LARGE = 4;
	private static final int TYPE_BANNER_LANDSCAPE = 5;

	/**
	 * Perform the operation requested by "MidaRexRefreshBanner" <br>
	 * of the TYPE_BANNER, TYPE_BANNER_LARGE, TYPE_BANNER_LANDSCAPE.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexRefreshBanner");

		// This is the fallback when the argument read throws. For example, a non-number argument
		// raises a type mismatch, which is logged, and the standard banner (3) is refreshed.
		int bannerType = TYPE_BANNER;

		try {
			bannerType = args[IDX_BANNER_TYPE].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"IllegalStateException : Error when calling MidaRexRefreshBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FRETypeMismatchException : Error when calling MidaRexRefreshBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREInvalidObjectException : Error when calling MidaRexRefreshBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREWrongThreadException : Error when calling MidaRexRefreshBanner "
							+ e.getMessage());
			e.printStackTrace();
		}

		// Codes outside 3 to 5 match no case, so nothing is refreshed and no error is logged.
		switch (bannerType) {
		case TYPE_BANNER:
			MidaRex.Banner.refresh(context.getActivity());
			break;
		case TYPE_BANNER_LARGE:
			MidaRex.LargeBanner.refresh(context.getActivity());
			break;
		case TYPE_BANNER_LANDSCAPE:
			MidaRex.LandscapeBanner.refresh(context.getActivity());
			break;
		}

		return null;
	}
}
