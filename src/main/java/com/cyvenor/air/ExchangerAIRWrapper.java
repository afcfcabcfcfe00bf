/*
 * Entry point of the AIR native extension: the runtime calls initialize, which publishes this
 * object in the static instance field, and createContext, which builds the ExchangerExtension that
 * supplies the function table.
 */
package com.cyvenor.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ExchangerAIRWrapper implements FREExtension{
	public static final String PLATFORM = "AIR";
	public static String LOG_TAG = "Exchanger_AIR";
	public static ExchangerAIRWrapper instance = null;

	private ExchangerExtension extension = null;

	public static String getPlatform() {
		return PLATFORM;
	}

	@Override
	public FREContext createContext(String extId) {
		// Each call builds a new context and overwrites the field, so only the most recent context
		// stays referenced here.
		extension = new ExchangerExtension();
		return extension;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void initialize() {
		instance = this;
	}
}
