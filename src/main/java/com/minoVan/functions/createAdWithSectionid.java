/*
 * Native handler that reads a section id from the first argument and records the calling context.
 * It stores a new AdController with no listener, along with the id, in MinoVanOverlay's static
 * fields for the other handlers.
 */
package com.minoVan.functions;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.minoVan.MinoVanOverlay;
import com.syrilor.AdController;

public class createAdWithSectionid implements FREFunction 
{
	public static AdController  adController=null;

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs)
    {
		Activity act = context.getActivity();
		String section_id = null;
		FREObject idFre = passedArgs[0];
		MinoVanOverlay.xContext = context;
		Log.i("LBextension", "in createAdWithSectionid");

        
        try
        {
        	// On any read failure, section_id stays null and the controller below is still built
        	// with null.
        	section_id = idFre.getAsString();
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        
		MinoVanOverlay.adController = new AdController(act,section_id);
		MinoVanOverlay.sectionId = section_id;
        
        return null;
    }
}
