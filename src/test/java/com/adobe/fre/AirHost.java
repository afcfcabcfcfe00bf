/*
 * Each call slices the context's growing event list at the count taken before the handler runs, so
 * only that call's events come back.
 */
package com.adobe.fre;

import android.app.Activity;

import org.robolectric.Robolectric;

import java.util.List;

/** Does the AIR runtime's part for a test: a context on a new activity, and calls by name. */
public class AirHost {
	public final FREContext context;

	public AirHost(FREExtension extension) {
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/** Calls the function with the values as its arguments and gives the status events it brought. */
	public List<String> call(String name, Object... values) {
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = new FREObject(values[i]);
		}
		List<String> events = context.getStatusEvents();
		int seen = events.size();
		context.getFunctions().get(name).call(context, args);
		// The slice is a view of the live list: use it before the next call adds events, which
		// invalidates it.
		return events.subList(seen, events.size());
	}
}
