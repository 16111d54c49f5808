/*
 * Stand-in for the Aliendroid library's string helper, through which the app hides some of its
 * strings. No decoder is written here: each method hands back what it is given.
 */
package com.aliendroid.sdkads.config;

public class QWERTY {
    public static String ONE(String value) {
        return value;
    }

    public static String TWO(String value) {
        return value;
    }

    public static String ZXC(String value) {
        return value;
    }
}
