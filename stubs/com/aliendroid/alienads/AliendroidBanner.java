/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Unlike the library, whose calls load a banner from the chosen network into layAds, each of these
 * empty bodies ignores every argument, so layAds keeps only what its layout gave it and the unit
 * ids and keywords are never read.
 */
public class AliendroidBanner {
    public static void SmallBannerAdmob(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerWortise(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerAlienMediation(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }

    public static void SmallBannerAlienView(Activity activity, RelativeLayout layAds, String selectBackupAds, String idBannerMain, String idBannerBackup) {
    }
}
