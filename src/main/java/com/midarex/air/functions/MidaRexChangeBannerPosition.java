/*
 * AIR handler that reads a banner type and a position string, decodes the position with
 * MidaRexShowBanner's helper, and applies it to the matching banner overlay; on any read failure
 * it falls back to the bottom position.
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

/**
 * Moves the overlay of the banner type given in the first argument
 * to the position encoded in the second argument.
 */
public class MidaRexChangeBannerPosition implements FREFunction {
	/**
	 * Argument slots in the array ActionScript passes: the type comes first and the position
	 * string second.
	 */
	private static final int IDX_BANNER_TYPE = 0;
	private static final int IDX_BANNER_POSITION = 1;
	
	/**
	 * Type codes shared with the other banner handlers; any other value makes the switch below do
	 * nothing.
	 */
	private static final int TYPE_BANNER = 3;
	private static final int TYPE_BANNER_LARGE = 4;
	private static final int TYPE_BANNER_LANDSCAPE = 5;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexChangeBannerPosition");
		
		int bannerType = TYPE_BANNER;
		// No initializer here; each catch below assigns Gravity.BOTTOM, so every path sets it
		// before the switch reads it.
		int overlayPosition;
		try {
			// If reading the type fails, the position is never decoded, so the default TYPE_BANNER
			// goes to the bottom; if only the position fails, the given type goes to the bottom.
			bannerType = args[IDX_BANNER_TYPE].getAsInt();
			overlayPosition = MidaRexShowBanner.decodeBannerPosition(args[IDX_BANNER_POSITION].getAsString());
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexChangeBannerPosition " + e.getMessage());
			e.printStackTrace();
			overlayPosition = Gravity.BOTTOM;
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexChangeBannerPosition " + e.getMessage());
			e.printStackTrace();
			overlayPosition = Gravity.BOTTOM;
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexChangeBannerPosition " + e.getMessage());
			e.printStackTrace();
			overlayPosition = Gravity.BOTTOM;
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexChangeBannerPosition " + e.getMessage());
			e.printStackTrace();
			overlayPosition = Gravity.BOTTOM;
		}
		
		switch(bannerType) {
			case TYPE_BANNER:
				MidaRex.Banner.changeOverlayPosition(overlayPosition);
				break;
				
			case TYPE_BANNER_LARGE:
				MidaRex.LargeBanner.changeOverlayPosition(overlayPosition);
				break;
				
			case TYPE_BANNER_LANDSCAPE:
				MidaRex.LandscapeBanner.changeOverlayPosition(overlayPosition);
				break;
		}
		
		// No value goes back to ActionScript.
		return null;
	}

}
