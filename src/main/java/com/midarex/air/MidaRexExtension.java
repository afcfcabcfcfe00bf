/*
 * Serves as the AIR context that maps ActionScript function names to their Java handlers. The
 * constants are the names the ActionScript side passes when it calls into the extension, and
 * getFunctions ties each one to a new FREFunction object. The map is built on the first
 * getFunctions call and the same map is returned afterwards, so every handler instance lives as
 * long as the context. dispose does no cleanup.
 */
package com.midarex.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.midarex.air.functions.MidaRexChangeBannerPosition;
import com.midarex.air.functions.MidaRexChangeIconPosition;
import com.midarex.air.functions.MidaRexDismissBanner;
import com.midarex.air.functions.MidaRexDismissFullScreen;
import com.midarex.air.functions.MidaRexDismissIcon;
import com.midarex.air.functions.MidaRexGetAds;
import com.midarex.air.functions.MidaRexMakeBannerVisible;
import com.midarex.air.functions.MidaRexMakeIconVisible;
import com.midarex.air.functions.MidaRexRefreshBanner;
import com.midarex.air.functions.MidaRexRefreshIcon;
import com.midarex.air.functions.MidaRexShowBanner;
import com.midarex.air.functions.MidaRexShowFullScreen;
import com.midarex.air.functions.MidaRexShowIcon;
import com.midarex.air.functions.MidaRexStart;
import com.midarex.air.functions.MidaRexTapAd;

import java.util.HashMap;
import java.util.Map;

public class MidaRexExtension extends FREContext {
	/**
	 * Each name must match the string used on the ActionScript side exactly, character for
	 * character, or the call finds no handler.
	 */
	protected static final String FUNCTION_START = "start";
	
    protected static final String FUNCTION_SHOW_FULLSCREEN = "showFullScreen";
    protected static final String FUNCTION_DISMISS_FULLSCREEN = "dismissFullScreen";
    
    protected static final String FUNCTION_SHOW_ICON = "showIcon";
    protected static final String FUNCTION_DISMISS_ICON = "dismissIcon";
	protected static final String FUNCTION_MAKE_ICON_VISIBLE = "makeIconVisible";
	protected static final String FUNCTION_REFRESH_ICON = "refreshIcon";
	protected static final String FUNCTION_CHANGE_ICON_POSITION = "changeIconPosition";
	
	protected static final String FUNCTION_SHOW_BANNER = "showBanner";
	protected static final String FUNCTION_DISMISS_BANNER = "dismissBanner";
	protected static final String FUNCTION_MAKE_BANNER_VISIBLE = "makeBannerVisible";
	protected static final String FUNCTION_REFRESH_BANNER = "refreshBanner";
	protected static final String FUNCTION_CHANGE_BANNER_POSITION = "changeBannerPosition";
	
    protected static final String FUNCTION_GET_ADS = "getAds";
	protected static final String FUNCTION_TAP_AD = "tapAd";

	
    /**
     * Null until getFunctions first runs; after that it holds one handler per name below, fifteen
     * in all.
     */
    private Map<String, FREFunction> functionMap = null;
    
	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
        // Lazy build: a second call finds the map already set and returns the same handler
        // instances instead of making new ones.
        if (null == functionMap)
        {
        	// Map keys are unique, so a put with a duplicate name would silently replace the
        	// earlier handler.
        	functionMap = new HashMap<String, FREFunction>();
        	functionMap.put(FUNCTION_START, new MidaRexStart());
        	
        	functionMap.put(FUNCTION_SHOW_FULLSCREEN, new MidaRexShowFullScreen());
        	functionMap.put(FUNCTION_DISMISS_FULLSCREEN, new MidaRexDismissFullScreen());
        	
            functionMap.put(FUNCTION_SHOW_ICON, new MidaRexShowIcon());
            functionMap.put(FUNCTION_DISMISS_ICON, new MidaRexDismissIcon());
            functionMap.put(FUNCTION_MAKE_ICON_VISIBLE, new MidaRexMakeIconVisible());
            functionMap.put(FUNCTION_REFRESH_ICON, new MidaRexRefreshIcon());
            functionMap.put(FUNCTION_CHANGE_ICON_POSITION, new MidaRexChangeIconPosition());
            
            functionMap.put(FUNCTION_SHOW_BANNER, new MidaRexShowBanner());
            functionMap.put(FUNCTION_DISMISS_BANNER, new MidaRexDismissBanner());
            functionMap.put(FUNCTION_MAKE_BANNER_VISIBLE, new MidaRexMakeBannerVisible());
            functionMap.put(FUNCTION_REFRESH_BANNER, new MidaRexRefreshBanner());
            functionMap.put(FUNCTION_CHANGE_BANNER_POSITION, new MidaRexChangeBannerPosition());
            
            // getAds reports its results later, through status events on this context, rather than
            // through a return value.
            functionMap.put(FUNCTION_GET_ADS, new MidaRexGetAds());
            functionMap.put(FUNCTION_TAP_AD, new MidaRexTapAd());
        }
        
        return functionMap;
	}
}
