/*
 * Native extension entry point that creates the extension context and holds static state the
 * function handlers read and replace: the last context, the ad controller and the section id.
 * initialize clears the controller and the id; dispose clears all three.
 */
package com.minoVan;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.syrilor.AdController;

public class MinoVanOverlay implements FREExtension {
	public static FREContext xContext;
	
	public static AdController  adController;
	public static String sectionId;

	@Override
	public FREContext createContext(String extensionId) {
		return ( new LeadboltExtensionContext() );
	}
		 
	@Override
	public void dispose() {
		adController = null;
		xContext = null;
		sectionId = null;
	}
		 
	@Override
	public void initialize() {
		adController = null;
		sectionId = null;
	}
}
