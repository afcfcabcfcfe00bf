package com.syrilor;

/**
 *	Encapsulates callback functions for ad player events
*/
public interface AdPlayerListener {
    
	/**
	 * Notify the player that the video playback completed. 
	*/
    public void onComplete();
    /**
	 * Notify the player that the object is prepared. 
	*/
    public void onPrepared();
    /**
	 * Notify the player that there is an error. 
	*/
    public void onError();

}
