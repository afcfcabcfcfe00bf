/*
 * Stand-in for the MidaRex ad SDK (an ad service, not rebuilt here): only what the MidaRex
 * extension calls, so its code can run.
 */
package com.midarex;

/** Hears the answer to an ads request. */
public interface MidaRexAdGroupListener {
	void onReceiveAds(MidaRexAdGroup group);

	void onFailedToReceiveAds(int errorCode);
}
