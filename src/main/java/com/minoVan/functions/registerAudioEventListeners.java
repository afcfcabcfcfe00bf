/*
 * Native handler that replaces the shared AdController with one built for the stored section id
 * and an AdAudioListener. Audio ad callbacks then reach ActionScript as status events with empty
 * levels. The section id comes from createAdWithSectionid, so it is null if that handler has not
 * run since initialize.
 */
package com.minoVan.functions;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.minoVan.MinoVanOverlay;
import com.syrilor.AdAudioListener;
import com.syrilor.AdController;

public class registerAudioEventListeners implements FREFunction {

	private FREContext ctx=null;

	@Override
	public FREObject call(FREContext _context, FREObject[] passedArgs) {

		// The listener reads this field when a callback fires. If this same handler object is
		// called again, callbacks from earlier controllers dispatch on the newest context.
		ctx = _context;
		Activity mainAct = ctx.getActivity();
		String section_id = MinoVanOverlay.sectionId;

		Log.i("LBextension", "re-creating with event listener");

		AdController adController = new AdController(mainAct,section_id, new AdAudioListener() {
			@Override
			public void onAdLoaded() {
				ctx.dispatchStatusEventAsync("onAudioLoaded","");
			}

			@Override
			public void onAdClicked() {
				ctx.dispatchStatusEventAsync("onAudioClicked","");
			}
			
			@Override
			public void onAdFinished() {
				ctx.dispatchStatusEventAsync("onAudioFinished","");
			}

			@Override
			public void onAdFailed() {
				ctx.dispatchStatusEventAsync("onAudioFailed","");
			}

			// The closed and progress callbacks send no status event.
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdProgress() {
			}

			@Override
			public void onAdCached() {
				ctx.dispatchStatusEventAsync("onAudioCached","");
			}
		});
		MinoVanOverlay.adController = adController;
		return null;
	}

}
