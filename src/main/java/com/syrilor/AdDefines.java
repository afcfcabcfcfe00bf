/*
 * Changing L changes every lookup in the package, including request URLs and receiver actions.
 */
package com.syrilor;

/**
 * The SDK's defines. Its strings are hidden: L gives back the string it is handed, and every
 * other class's hidden-string method comes here.
 */
public class AdDefines {

    public static String L(String hidden) {
        return hidden;
    }
}
