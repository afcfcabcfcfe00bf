/*
 * Holds no state; its L passes straight through to AdDefines.L.
 */
package com.syrilor;

public class AdWakeLock {

    /** A hidden string, as AdDefines.L gives it. */
    public static String L(String hidden) {
        return AdDefines.L(hidden);
    }
}
