/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * In the library, a Load call readies an interstitial for the matching Show call to put over the
 * activity. Here the Load methods keep nothing and the Show methods open nothing, so the activity
 * is never covered and every argument, interval included, is ignored.
 */
public class AliendroidIntertitial {
    public static void LoadIntertitialAdmob(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void LoadIntertitialGoogleAds(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialFAN(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialApplovinDis(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialWortise(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialIron(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialStartApp(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialMopub(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialUnity(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialAlienMediation(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void LoadIntertitialAlienView(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds) {
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialWortise(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialAlienMediation(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }

    public static void ShowIntertitialAlienView(Activity activity, String selectBackupAds, String idMainAds, String idBackupAds, int interval) {
    }
}
