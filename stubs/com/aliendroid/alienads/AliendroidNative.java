/*
 * Stand-in for the Aliendroid ad network library, which is not rebuilt here: every call loads
 * and shows nothing and touches no view.
 */
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * The library's calls put a native ad view into layNative; these add no child to it and ignore the
 * ids and keywords.
 */
public class AliendroidNative {
    public static void SmallNativeAdmob(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void MediumNativeAdmob(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void SmallNativeMax(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup) {
    }

    public static void SmallNativeFan(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup) {
    }

    public static void MediumNativeMax(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup) {
    }

    public static void MediumNativeFan(Activity activity, RelativeLayout layNative, String selectBackupAds, String nativeId, String idNativeBackup) {
    }
}
