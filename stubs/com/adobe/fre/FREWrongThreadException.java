/*
 * Stand-in for the Adobe AIR runtime's extension API (com.adobe.fre), which only the AIR host
 * program provides. Not the runtime: just the members this project calls, so its code can run.
 */
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
	private static final long serialVersionUID = 1L;
}
