/*
 * Gives the AIR host its table of three handlers: createAdWithSectionid and the two listener
 * registrations. The host looks a handler up by the exact name ActionScript passed and calls it
 * with this context.
 */
package com.minoVan;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.minoVan.functions.createAdWithSectionid;
import com.minoVan.functions.registerAudioEventListeners;
import com.minoVan.functions.registerDisplayEventListeners;

import java.util.HashMap;
import java.util.Map;

/**
 * AIR context that maps the ActionScript function names to their handlers.
 */
public class LeadboltExtensionContext extends FREContext {

	private Map<String, FREFunction> functionMap = null;

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Built once, so every call gets the same handler instances.
		if (functionMap == null) {
			functionMap = new HashMap<String, FREFunction>();
			// Keys are case-sensitive and must equal the ActionScript names; AirHost's lookup of
			// any other name returns null.
			functionMap.put("createAdWithSectionid", new createAdWithSectionid());
			functionMap.put("registerAudioEventListeners", new registerAudioEventListeners());
			functionMap.put("registerDisplayEventListeners", new registerDisplayEventListeners());
		}
		return functionMap;
	}
}
