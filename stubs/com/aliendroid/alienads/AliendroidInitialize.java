/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * The library's calls start the chosen network's SDK, and the backup network's too; these empty
 * bodies start none and ignore the ids they are given.
 */
public class AliendroidInitialize {
    public static void SelectAdsAdmob(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsGoogleAds(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsFAN(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsApplovinDis(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsApplovinMax(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsAlienView(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsWortise(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsIron(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsStartApp(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsMopub(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsUnity(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }

    public static void SelectAdsAlienMediation(Activity activity, String selectBackupAds, String idInitializeMainAds, String idInitializeBackupAds) {
    }
}
