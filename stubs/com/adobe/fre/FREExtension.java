/*
 * Stand-in for the Adobe AIR runtime's extension API (com.adobe.fre), which only the AIR host
 * program provides. Not the runtime: just the members this project calls, so its code can run.
 */
package com.adobe.fre;

/** What the host loads: it initializes the extension, then asks it for contexts. */
public interface FREExtension {
	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
