/*
 * AdController answers by repeating its last load with the stored mode.
 */
package com.syrilor;

/** Told by AdNetworkBroadcastReceiver when the network connection changes. */
public interface AdNetworkController {

    void onConnectionChanged();
}
