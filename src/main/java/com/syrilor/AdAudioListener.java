/*
 * Callbacks reporting an audio ad's loading, caching, progress, click, close and finish.
 */
package com.syrilor;

public interface AdAudioListener {
    
    void onAdLoaded();
    
    void onAdFailed();
    
    void onAdCached();
    
    void onAdProgress();
	
    void onAdClicked();
	
    void onAdClosed();
	
    void onAdFinished();
}
