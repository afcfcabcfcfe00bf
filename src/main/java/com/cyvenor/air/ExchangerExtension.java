/*
 * Context that exposes the extension's native functions to ActionScript by name. getFunctions maps
 * each of five call names to its FREFunction handler. The map is built once, and the same handler
 * objects then serve every later call, so any state a handler keeps in its fields lasts across
 * calls.
 */
package com.cyvenor.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.cyvenor.air.functions.ExchangerDismissFullScreen;
import com.cyvenor.air.functions.ExchangerDismissPrelude;
import com.cyvenor.air.functions.ExchangerShowFullScreen;
import com.cyvenor.air.functions.ExchangerShowPrelude;
import com.cyvenor.air.functions.ExchangerStart;

import java.util.HashMap;
import java.util.Map;

public class ExchangerExtension extends FREContext {

	/**
	 * These strings are the names ActionScript passes to ExtensionContext.call to reach each
	 * handler, so renaming one changes the public call name.
	 */
	protected static final String FUNCTION_START					= "start";
	protected static final String FUNCTION_SHOW_FULLSCREEN			= "showFullScreen";
	protected static final String FUNCTION_DISMISS_FULLSCREEN 		= "dismissFullScreen";
	protected static final String FUNCTION_SHOW_PRELUDE 			= "showPrelude";
	protected static final String FUNCTION_DISMISS_PRELUDE			= "dismissPrelude";

	private Map<String, FREFunction> functionMap = null;

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {

		// Lazy build: every call after the first returns the same map holding the same handler
		// instances.
		if (functionMap == null) {
			functionMap = new HashMap<String, FREFunction>();
			functionMap.put(FUNCTION_START, new ExchangerStart());
			functionMap.put(FUNCTION_SHOW_FULLSCREEN, new ExchangerShowFullScreen());
			functionMap.put(FUNCTION_DISMISS_FULLSCREEN, new ExchangerDismissFullScreen());
			functionMap.put(FUNCTION_SHOW_PRELUDE, new ExchangerShowPrelude());
			functionMap.put(FUNCTION_DISMISS_PRELUDE, new ExchangerDismissPrelude());
		}

	    return functionMap;
	}
}
