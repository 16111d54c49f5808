/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.sdkads.config;

import android.app.Activity;

public class AppPromote {
    public static void initializeAppPromote(Activity activity) {
    }
}
