/*
 * Adobe AIR native-extension entry point: the runtime calls initialize, which publishes this
 * object through the static instance field, and createContext, which builds the context whose
 * function table ActionScript calls.
 */
package com.midarex.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MidaRexAIRWrapper implements FREExtension {
	public static final String PLATFORM = "AIR";
	public static String getPlatform() {return PLATFORM;}
	
	public static String LOG_TAG = "MidaRex_AIR";
	public static MidaRexAIRWrapper instance = null;
	
	private MidaRexExtension extension = null;
	
	public MidaRexAIRWrapper() {
		super();
	}
	
	@Override
	public FREContext createContext(String contextType) {
		// Each call makes a fresh context and drops the reference to the previous one; contextType
		// is ignored.
		extension = new MidaRexExtension();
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
