/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienOpenAds {
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static void LoadOpenAds(String idOpenAds, boolean loadOnStart, String selectAds) {
    }

    public static class AppOpenAdManager {
        public static void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        }
    }
}
