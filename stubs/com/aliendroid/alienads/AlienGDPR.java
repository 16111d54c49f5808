/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienGDPR {
    public static void loadGdpr(Activity activity, String selectAds, boolean childDirected) {
    }
}
