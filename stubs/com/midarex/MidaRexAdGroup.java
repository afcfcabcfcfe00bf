/*
 * Stand-in for the MidaRex ad SDK (an ad service, not rebuilt here): only what the MidaRex
 * extension calls, so its code can run.
 */
package com.midarex;

import java.util.ArrayList;

/** The ads one request brought, in order. */
public class MidaRexAdGroup extends ArrayList<MidaRexAd> {
	private static final long serialVersionUID = 1L;
}
