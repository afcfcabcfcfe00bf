/*
 * AIR handler that starts an ad request and delivers its outcome back to ActionScript as status
 * events. It reads an ad type code and a count, builds a listener bound to the calling context,
 * wraps it in the MidaRex.Ads subclass for that type, and starts the request. The call itself
 * returns null at once. Results come later, either as onReceiveAds with a JSON array or as
 * onFailedToReceiveAds with an error code.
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
import com.midarex.MidaRexAdGroup;
import com.midarex.MidaRexAdGroupListener;
import com.midarex.air.MidaRexAIRWrapper;

import org.json.JSONArray;
import org.json.JSONException;

public class MidaRexGetAds implements FREFunction {
	private static final int IDX_ADS_TYPE = 0;
	private static final int IDX_ADS_NUMBER = 1;
	
	/**
	 * These ad type codes differ from the 3 to 5 codes the banner handlers use, so a plain banner
	 * is 13 here but 3 there.
	 */
	private static final int TYPE_ADS_ICON = 11;
	private static final int TYPE_ADS_BANNER = 13;
	private static final int TYPE_ADS_LARGE_BANNER = 14;
	private static final int TYPE_ADS_LANDSCAPE_BANNER = 15;
	private static final int TYPE_ADS_RECTANGLE = 12;
	
	/**
	 * Event codes the ActionScript side must listen for; each arrives as the code of a status
	 * event.
	 */
	private static final String EVENT_ON_RECEIVED_ADS = "onReceiveAds";
	private static final String EVENT_ON_FAILED_TO_RECEIVE_ADS = "onFailedToReceiveAds";
	
	@Override
	public FREObject call(final FREContext context, FREObject[] args) {
		Log.d(MidaRexAIRWrapper.LOG_TAG, "call MidaRexGetAds");
		
		// Defaults request one icon ad. If the type read fails, the count is never read; if only
		// the count read fails, the given type is requested with one ad.
		int type = TYPE_ADS_ICON;
		int adNumber = 1;
		try {
			type = args[IDX_ADS_TYPE].getAsInt();
			adNumber = args[IDX_ADS_NUMBER].getAsInt();
		} catch (IllegalStateException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "IllegalStateException : Error when calling MidaRexGetAds " + e.getMessage());
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FRETypeMismatchException : Error when calling MidaRexGetAds " + e.getMessage());
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREInvalidObjectException : Error when calling MidaRexGetAds " + e.getMessage());
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			Log.e(MidaRexAIRWrapper.LOG_TAG, "FREWrongThreadException : Error when calling MidaRexGetAds " + e.getMessage());
			e.printStackTrace();
		}
		
		MidaRexAdGroupListener listener = new MidaRexAdGroupListener() {

			@Override
			public void onFailedToReceiveAds(int errorCode) {
				Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexAdGroupListener listener called onFailedToReceiveAds");
				// The error code is sent as its decimal string, so 2 arrives as "2".
				context.dispatchStatusEventAsync(EVENT_ON_FAILED_TO_RECEIVE_ADS, String.valueOf(errorCode));
			}

			@Override
			public void onReceiveAds(MidaRexAdGroup group) {
				Log.d(MidaRexAIRWrapper.LOG_TAG, "MidaRexAdGroupListener listener called onReceiveAds");
				final JSONArray jsonArray = new JSONArray();
				// An ad whose conversion throws is logged and skipped, so a group of 5 with one
				// bad ad yields a 4-element array.
				for (int i = 0; i < group.size(); ++i) {
					try {
						jsonArray.put(group.get(i).toJSONObject());
					} catch (JSONException e) {
						Log.e(MidaRexAIRWrapper.LOG_TAG, "Failed to convert MidaRexAd to JSONObject", e);
					}
				}
				// The whole array is sent as one JSON string in the event's level field.
				context.dispatchStatusEventAsync(EVENT_ON_RECEIVED_ADS, jsonArray.toString());
			}
		};
		
		MidaRex.Ads ads = null;
		switch(type) {
			case TYPE_ADS_ICON:
				ads = new MidaRex.AdsIcon(listener);
				break;
			case TYPE_ADS_BANNER:
				ads = new MidaRex.AdsBanner(listener);
				break;
			case TYPE_ADS_LARGE_BANNER:
				ads = new MidaRex.AdsLargeBanner(listener);
				break;
			case TYPE_ADS_LANDSCAPE_BANNER:
				ads = new MidaRex.AdsLandscapeBanner(listener);
				break;
			case TYPE_ADS_RECTANGLE:
				ads = new MidaRex.AdsRectangle(listener);
				break;
		}
		
		// Unknown ad types request nothing
		if (ads != null) {
			// setAdNumber returns the request object, which lets get() be chained to start it.
			ads.setAdNumber(adNumber).get();
		}
		
		return null;
	}

}
