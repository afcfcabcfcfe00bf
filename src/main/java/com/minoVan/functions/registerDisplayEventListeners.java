/*
 * Native handler that rebuilds the shared AdController for the stored section id with an
 * AdListener. Each of its five callbacks logs and then forwards a same-named status event to
 * ActionScript with an empty level.
 */
package com.minoVan.functions;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.minoVan.MinoVanOverlay;
import com.syrilor.AdController;
import com.syrilor.AdListener;

public class registerDisplayEventListeners implements FREFunction {

	/**
	 * Read by the listener when a callback fires, not when the listener is created, so a later
	 * call on this same handler sends earlier controllers' events to the new context.
	 */
	FREContext ctx=null;

	@Override
	public FREObject call(FREContext _context, FREObject[] passedArgs) {

		ctx = _context;

		Log.i("LBextension", "re-creating with display event listener");

		Activity act = _context.getActivity();
		String section_id = MinoVanOverlay.sectionId;

		AdController adController = new AdController(act,section_id, new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.i("LBextension", "dispatching onAdLoaded");
				ctx.dispatchStatusEventAsync("onAdLoaded",""); 
			}

			@Override
			public void onAdClicked() {
				Log.i("LBextension", "dispatching onAdClicked");
				ctx.dispatchStatusEventAsync("onAdClicked","");
			}

			@Override
			public void onAdClosed() {
				Log.i("LBextension", "dispatching onAdClosed");
				ctx.dispatchStatusEventAsync("onAdClosed","");
			}

			@Override
			public void onAdFailed() {
				Log.i("LBextension", "dispatching onAdFailed");
				ctx.dispatchStatusEventAsync("onAdFailed","");
			}

			@Override
			public void onAdCached() {
				Log.i("LBextension", "dispatching onAdCached");
				ctx.dispatchStatusEventAsync("onAdCached","");
			}
		});
		// Replaces any controller set by createAdWithSectionid or the audio handler; only the last
		// one stays referenced in MinoVanOverlay.
		MinoVanOverlay.adController = adController;
		return null;
	}
}
