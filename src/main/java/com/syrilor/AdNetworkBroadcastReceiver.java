/*
 * Receives broadcasts and calls onConnectionChanged on the controller given at construction, but
 * only when the intent's action equals the string from AdJSInterface.L; other actions are ignored.
 */
package com.syrilor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Handles network changes and notifies the AdNetworkController.
 * 
 *
 */
public class AdNetworkBroadcastReceiver extends BroadcastReceiver 
{
	/**
	 * Held for the receiver's lifetime.
	 */
	private AdNetworkController controller;

	/** Sets the controller
	 * 
	 * @param controller
	 */
	public AdNetworkBroadcastReceiver(AdNetworkController controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String action = intent.getAction();
		if(action.equals(AdJSInterface.L("")) )
		{			
			controller.onConnectionChanged();
		}
	}
}
