/*
 * AIR handler that removes one banner overlay, chosen by an integer type code in the first
 * argument; the other two banner kinds stay as they are.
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

public class MidaRexDismissBanner implements FREFunction {
	private static final int IDX_BANNER_TYPE = 0;
	
	/**
	 * Same codes as the other banner handlers: 3 is plain, 4 large, 5 landscape.
	 */
	private static final int TYPE_BANNER = 3;
	private static final int TYPE_BANNER_LARGE = 4;
	private static final int TYPE_BANNER_LANDSCAPE = 5;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexDismissBanner");
		
		// Kept when the argument can't be read, so a failed read dismisses the plain banner.
		int bannerType = TYPE_BANNER;
		try {
			bannerType = args[IDX_BANNER_TYPE].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexDismissBanner " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexDismissBanner " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexDismissBanner " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexDismissBanner " + e.getMessage());
			e.printStackTrace();
		}
		
		// A code outside 3 to 5, such as 6, matches no case and dismisses nothing, without any log
		// entry.
		switch(bannerType) {
			case TYPE_BANNER:
				MidaRex.Banner.dismissOverlay();
				break;
				
			case TYPE_BANNER_LARGE:
				MidaRex.LargeBanner.dismissOverlay();
				break;
				
			case TYPE_BANNER_LANDSCAPE:
				MidaRex.LandscapeBanner.dismissOverlay();
				break;
		}
		
		return null;
	}

}
