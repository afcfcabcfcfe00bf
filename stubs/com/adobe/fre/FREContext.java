/*
 * Stand-in for the Adobe AIR runtime's extension API (com.adobe.fre), which only the AIR host
 * program provides. Not the runtime: just the members this project calls, so its code can run.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A context of an extension. The host attaches its activity with setActivity and reads the
 * status events, in the order they were dispatched, from getStatusEvents as "code:level".
 */
public abstract class FREContext {
	private Activity activity;
	private final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Host side: the activity the AIR application runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Appends code:level to a list at once, unlike AIR, which delivers a StatusEvent to
	 * ActionScript asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + ":" + level);
	}

	/** Host side: the events dispatched so far, oldest first. */
	public List<String> getStatusEvents() {
		return statusEvents;
	}
}
