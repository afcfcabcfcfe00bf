/*
 * AdController.adInitialized calls onAdLoaded or onAdFailed, depending on whether results were
 * set.
 */
package com.syrilor;

/**
 *	Encapsulates callback functions for display ad events
*/
public interface AdListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdCached();

    void onAdClicked();

    void onAdClosed();
}
