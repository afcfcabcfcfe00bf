/*
 * Stand-in for the Adobe AIR runtime's extension API (com.adobe.fre), which only the AIR host
 * program provides. Not the runtime: just the members this project calls, so its code can run.
 */
package com.adobe.fre;

/** A function that ActionScript calls by name through its context. */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
