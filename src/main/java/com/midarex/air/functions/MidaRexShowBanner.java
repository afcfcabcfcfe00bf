/*
 * Builds and shows a MidaRex banner overlay from four ActionScript arguments: type code, position
 * name, fit-to-screen-width flag and refresh interval. The arguments are read in order inside one
 * try block, and decodeBannerPosition turns the position name into a Gravity value. Any failure is
 * logged and leaves the remaining values at their defaults. The type code then picks the banner
 * class, the position and width settings are applied, a positive interval is passed on, and
 * showOverlay displays the banner.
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

import java.util.HashMap;
import java.util.Map;

/**
 * The MidaRexShowBanner class implements the FREFunction interface.
 */
public class MidaRexShowBanner implements FREFunction {

	private static final int IDX_BANNER_TYPE                  = 0;
	private static final int IDX_BANNER_POSITION              = 1;
	private static final int IDX_BANNER_FIT_SCREEN_WIDTH      = 2;
	private static final int IDX_BANNER_REFRESH_TIME_INTERVAL = 3;

	private static final int TYPE_BANNER                      = 3;
	private static final int TYPE_BANNER_LARGE                = 4;
	private static final int TYPE_BANNER_LANDSCAPE            = 5;

	/**
	 * Only these two names are accepted. The lookup is case-sensitive, so "Top" is unknown and
	 * makes decodeBannerPosition throw.
	 */
	private static final Map<String, Integer> BANNER_POSITION_MAP = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;
		{
			put("top", Gravity.TOP);
			put("bottom", Gravity.BOTTOM);
		}
	};

	/**
	 * Maps a banner position name ("top", "bottom") to its Gravity value. Another name throws
	 * IllegalStateException, which the callers catch as a failed read.
	 */
	protected static int decodeBannerPosition(String bannerPosition) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "Call " + "decodeBannerPosition" + " " + bannerPosition
				+ " " + BANNER_POSITION_MAP);
		Integer value = BANNER_POSITION_MAP.get(bannerPosition);
		if (value == null) {
			throw new IllegalStateException("Unknown banner position " + bannerPosition);
		}
		return value;
	}

	/**
	 * Perform the operation requested by "MidaRexShowBanner" <br>
	 * of the TYPE_BANNER, TYPE_BANNER_LARGE, TYPE_BANNER_LANDSCAPE.
	 */
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexShowBanner");

		// These defaults hold for every value not yet read when an exception stops the try block.
		// For example, with an unknown position name the type read first is kept, while the
		// position stays bottom, width fitting stays off and the interval stays -1.
		int bannerType = TYPE_BANNER;
		int bannerPosition = Gravity.BOTTOM;
		boolean bannerFitScreenWidth = false;
		int refreshTimeInterval = -1;

		try {
			bannerType = args[IDX_BANNER_TYPE].getAsInt();
			// An unknown position throws IllegalStateException here, so the fit-width flag and the
			// interval below are not read.
			bannerPosition = decodeBannerPosition(args[IDX_BANNER_POSITION].getAsString());
			bannerFitScreenWidth = args[IDX_BANNER_FIT_SCREEN_WIDTH].getAsBool();
			refreshTimeInterval = args[IDX_BANNER_REFRESH_TIME_INTERVAL].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"IllegalStateException : Error when calling MidaRexShowBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FRETypeMismatchException : Error when calling MidaRexShowBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREInvalidObjectException : Error when calling MidaRexShowBanner "
							+ e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG,
					"FREWrongThreadException : Error when calling MidaRexShowBanner "
							+ e.getMessage());
			e.printStackTrace();
		}

		MidaRex.BannerBase bannerBase = null;
		switch (bannerType) {
		case TYPE_BANNER:
			bannerBase = new MidaRex.Banner(context.getActivity());
			break;
		case TYPE_BANNER_LARGE:
			bannerBase = new MidaRex.LargeBanner(context.getActivity());
			break;
		case TYPE_BANNER_LANDSCAPE:
			bannerBase = new MidaRex.LandscapeBanner(context.getActivity());
		}
		// Type codes other than 3, 4 and 5 show nothing.
		if (bannerBase == null) {
			return null;
		}

		bannerBase.setBannerFitScreenWidth(bannerFitScreenWidth).setBannerPosition(bannerPosition);

		// Zero or negative values, including the -1 default, skip the setter, so no interval is
		// set here.
		if (refreshTimeInterval > 0) {
			bannerBase.setRefreshTimeInterval(refreshTimeInterval);
		}

		bannerBase.showOverlay();

		return null;
	}

}
