/*
 * Tracks the display controller's orientation and notifies it only when a received broadcast shows
 * that the value has changed.
 */
package com.syrilor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AdConfigurationBroadcastReceiver extends BroadcastReceiver {
    
    private int currentOrientation;
    private AdDisplayController displayController;
    
    public AdConfigurationBroadcastReceiver(AdDisplayController controller) {
        this.displayController = controller;
        // Seeding from the controller here means the first broadcast reports only a real change,
        // not the starting orientation.
        currentOrientation = displayController.getOrientation();
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (intentAction.equals(AdJSInterface.L(""))) {
            int newOrientation = displayController.getOrientation();
            // Repeated broadcasts that carry the same orientation are ignored.
            if (newOrientation != currentOrientation) {
                currentOrientation = newOrientation;
                displayController.onOrientationChanged(currentOrientation);
            }
        }
    }
}
