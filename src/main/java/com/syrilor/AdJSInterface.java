/*
 * Two aliases of AdDefines.L; AdController takes its receivers' intent actions from L.
 */
package com.syrilor;

public class AdJSInterface {

    /** A hidden string, as AdDefines.L gives it. */
    public static String L(String hidden) {
        return AdDefines.L(hidden);
    }

    /** A hidden string, as AdDefines.L gives it. */
    public static String decode(String hidden) {
        return AdDefines.L(hidden);
    }
}
