/*
 * AdController implements it; getOrientation exposes the current configuration orientation for
 * comparison.
 */
package com.syrilor;

/** Told by AdConfigurationBroadcastReceiver when the screen's orientation changes. */
public interface AdDisplayController {

    int getOrientation();

    void onOrientationChanged(int orientation);
}
