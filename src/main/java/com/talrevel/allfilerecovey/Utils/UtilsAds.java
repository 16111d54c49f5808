/*
 * Routes each ad request in the app to the matching call in the Aliendroid ad library, chosen by
 * the network name held in SettingsAds.SELECT_MAIN_ADS. Each method switches on that same string
 * and forwards the backup network name, the main and backup unit ids, and for AdMob five keyword
 * strings, all read from SettingsAds. A value that matches no case makes a method do nothing, and
 * a null value makes the String switch throw a NullPointerException. CheckMrKim fills the shared
 * static fields DATA and APPID; the other methods do not read them.
 */
package com.talrevel.allfilerecovey.Utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.aliendroid.sdkads.config.AppPromote;
import com.aliendroid.sdkads.config.QWERTY;

/**
 * Holds only static state and static methods, so every screen that calls it shares the same fields
 * and reads the same SettingsAds values at the moment of the call.
 */
public class UtilsAds {

    /**
     * Set once, when the class is first loaded, from QWERTY.ONE with an empty argument; CheckMrKim
     * later passes it to QWERTY.ZXC to produce DATA.
     */
    public static String Split01 = QWERTY.ONE("");
    public static String Splite02 = QWERTY.TWO("");
    /**
     * Stays null until CheckMrKim runs, because Java gives a static String field no other default
     * value.
     */
    public static String APPID;
    /**
     * Like APPID, this is null until CheckMrKim assigns it, and no other method here writes it.
     */
    public static String DATA;

    /**
     * Derives DATA and APPID from the two split strings and then starts AppPromote with the given
     * activity; calling it again recomputes both fields and runs the AppPromote initialization
     * again.
     */
    public static void CheckMrKim(Activity activity) {

        // DATA comes from Split01 and APPID from Splite02; the two fields are assigned before
        // AppPromote.initializeAppPromote is called.
        DATA = QWERTY.ZXC(Split01);
        APPID = QWERTY.ZXC(Splite02);

        AppPromote.initializeAppPromote(activity);
    }

    /**
     * Passes the main network name and the SettingsAds.CHILD_DIRECT_GDPR setting to
     * AlienGDPR.loadGdpr, so the consent step uses the same network that the other methods select.
     */
    public static void LoadGDPR(Activity activity){
        // Check for Load GDPR
        AlienGDPR.loadGdpr(activity,SettingsAds.SELECT_MAIN_ADS, SettingsAds.CHILD_DIRECT_GDPR);
    }

    /**
     * Starts the ad SDK that matches the main network, with the backup network name and the backup
     * SDK id passed in every case.
     */
    public static void CheckInitializeAds(Activity activity){
        // Twelve cases cover fourteen network names, because each AppLovin case also accepts its
        // "-NB" form; any other value leaves every SDK uninitialized.
        switch (SettingsAds.SELECT_MAIN_ADS){
            case "ADMOB" -> AliendroidInitialize
                    .SelectAdsAdmob(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "GOOGLE-ADS" -> AliendroidInitialize
                    .SelectAdsGoogleAds(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "FACEBOOK" -> AliendroidInitialize
                    .SelectAdsFAN(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "APPLOVIN-D", "APPLOVIN-D-NB" -> AliendroidInitialize
                    .SelectAdsApplovinDis(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "APPLOVIN-M","APPLOVIN-M-NB" -> AliendroidInitialize
                    .SelectAdsApplovinMax(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            // From this case through "ALIEN-M", the call also receives
            // SettingsAds.INITIALIZE_MAIN_SDK; the cases above this one, and "ALIEN-V" below, pass
            // only the backup SDK id.
            case "WORTISE" -> AliendroidInitialize
                    .SelectAdsWortise(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "IRON" -> AliendroidInitialize
                    .SelectAdsIron(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "STARTAPP" -> AliendroidInitialize
                    .SelectAdsStartApp(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "MOPUB" -> AliendroidInitialize
                    .SelectAdsMopub(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "UNITY" -> AliendroidInitialize
                    .SelectAdsUnity(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "ALIEN-M" -> AliendroidInitialize
                    .SelectAdsAlienMediation(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_MAIN_SDK, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
            case "ALIEN-V" -> AliendroidInitialize
                    .SelectAdsAlienView(activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.INITIALIZE_SDK_BACKUP_ADS);
        }
    }

    /**
     * Asks the library for a small banner inside containerID, using the banner unit ids
     * MAIN_ADS_BANNER and BACKUP_ADS_BANNER.
     */
    public static void ShowBannerNatives(Activity activity, RelativeLayout containerID){

        // Only the plain "APPLOVIN-D" and "APPLOVIN-M" names are matched here, so if
        // SELECT_MAIN_ADS is "APPLOVIN-D-NB" or "APPLOVIN-M-NB", no banner call is made.
        switch (SettingsAds.SELECT_MAIN_ADS){
            // AdMob is the only banner case that also forwards the five HIGH_PAYING_KEYWORD
            // values.
            case "ADMOB" -> AliendroidBanner.SmallBannerAdmob(
                            activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER,
                            SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2,
                            SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
            case "GOOGLE-ADS" -> AliendroidBanner.SmallBannerGoogleAds(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "FACEBOOK" -> AliendroidBanner.SmallBannerFAN(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "APPLOVIN-D" -> AliendroidBanner.SmallBannerApplovinDis(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "APPLOVIN-M" -> AliendroidBanner.SmallBannerApplovinMax(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
            case "WORTISE" -> AliendroidBanner.SmallBannerWortise(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER,SettingsAds.BACKUP_ADS_BANNER);
            case "IRON" -> AliendroidBanner.SmallBannerIron(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "STARTAPP" -> AliendroidBanner.SmallBannerStartApp(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "MOPUB" -> AliendroidBanner.SmallBannerMopub(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "UNITY" -> AliendroidBanner.SmallBannerUnity(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "ALIEN-M" -> AliendroidBanner.SmallBannerAlienMediation(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
            case "ALIEN-V" -> AliendroidBanner.SmallBannerAlienView(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_BANNER, SettingsAds.BACKUP_ADS_BANNER);
        }
    }

    /**
     * Requests a small native ad in containerID with the native unit ids; only three networks have
     * a case here.
     */
    public static void ShowNative(Activity activity, RelativeLayout containerID){
        // With "ADMOB", "APPLOVIN-M" or "FACEBOOK" a native ad is requested; every other name,
        // including "GOOGLE-ADS" and both "-NB" forms, leaves containerID untouched.
        switch (SettingsAds.SELECT_MAIN_ADS){
            case "ADMOB" -> AliendroidNative.SmallNativeAdmob(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES, SettingsAds.BACKUP_ADS_NATIVES,
                    SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2,
                    SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5);
            case "APPLOVIN-M" -> AliendroidNative.SmallNativeMax(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES,SettingsAds.BACKUP_ADS_NATIVES);
            case "FACEBOOK" -> AliendroidNative.SmallNativeFan(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES, SettingsAds.BACKUP_ADS_NATIVES);
        }
    }

    /**
     * Uses the same three-network switch and the same unit ids as ShowNative, but calls the
     * medium-size native methods.
     */
    public static void ShowMediumNative(Activity activity, RelativeLayout containerID){
        switch (SettingsAds.SELECT_MAIN_ADS){
            // As in the other AdMob cases, the five keyword values are passed after the two unit
            // ids.
            case "ADMOB" -> AliendroidNative.MediumNativeAdmob(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES, SettingsAds.BACKUP_ADS_NATIVES,
                    SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2,
                    SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5
            );
            case "APPLOVIN-M" -> AliendroidNative.MediumNativeMax(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES,SettingsAds.BACKUP_ADS_NATIVES);
            case "FACEBOOK" -> AliendroidNative.MediumNativeFan(
                    activity, containerID, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_NATIVES, SettingsAds.BACKUP_ADS_NATIVES);
        }
    }

    /**
     * Hands the interstitial unit ids to the library's load method for the main network; unlike
     * the banner and native methods, it takes no container.
     */
    public static void LoadInterstitialAds(Activity activity){
        switch (SettingsAds.SELECT_MAIN_ADS){
            // AdMob again gets the five keyword values in addition to the backup name and both
            // interstitial unit ids.
            case "ADMOB" -> AliendroidIntertitial.LoadIntertitialAdmob(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL,
                    SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2,
                    SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5
            );
            case "GOOGLE-ADS" -> AliendroidIntertitial.LoadIntertitialGoogleAds(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "FACEBOOK" -> AliendroidIntertitial.LoadIntertitialFAN(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            // Both AppLovin cases accept their "-NB" form here, so every name that
            // CheckInitializeAds handles also gets an interstitial load.
            case "APPLOVIN-D", "APPLOVIN-D-NB" -> AliendroidIntertitial.LoadIntertitialApplovinDis(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "APPLOVIN-M", "APPLOVIN-M-NB" -> AliendroidIntertitial.LoadIntertitialApplovinMax(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "WORTISE" -> AliendroidIntertitial.LoadIntertitialWortise(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "IRON" -> AliendroidIntertitial.LoadIntertitialIron(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "STARTAPP" -> AliendroidIntertitial.LoadIntertitialStartApp(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "MOPUB" -> AliendroidIntertitial.LoadIntertitialMopub(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "UNITY" -> AliendroidIntertitial.LoadIntertitialUnity(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "ALIEN-M" -> AliendroidIntertitial.LoadIntertitialAlienMediation(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
            case "ALIEN-V" -> AliendroidIntertitial.LoadIntertitialAlienView(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL);
        }
    }

    /**
     * Shows an interstitial for the main network, forwarding clickCount unchanged, and uses the
     * same MAIN_ADS_INTERTITIAL and BACKUP_ADS_INTERTITIAL ids that LoadInterstitialAds uses.
     */
    public static void ShowInterstitialAds(Activity activity, int clickCount){
        switch (SettingsAds.SELECT_MAIN_ADS) {
            // clickCount sits after the two unit ids in every call, and for AdMob the five
            // keywords follow it.
            case "ADMOB" -> AliendroidIntertitial.ShowIntertitialAdmob(activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount,
                    SettingsAds.HIGH_PAYING_KEYWORD1, SettingsAds.HIGH_PAYING_KEYWORD2,
                    SettingsAds.HIGH_PAYING_KEYWORD3, SettingsAds.HIGH_PAYING_KEYWORD4, SettingsAds.HIGH_PAYING_KEYWORD5
            );
            case "GOOGLE-ADS" -> AliendroidIntertitial.ShowIntertitialGoogleAds(activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "FACEBOOK" -> AliendroidIntertitial.ShowIntertitialFAN(activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            // "APPLOVIN-D-NB" is accepted here along with "APPLOVIN-D".
            case "APPLOVIN-D", "APPLOVIN-D-NB" -> AliendroidIntertitial.ShowIntertitialApplovinDis(
                    activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            // Only "APPLOVIN-M" matches this case; "APPLOVIN-M-NB", which LoadInterstitialAds does
            // load, matches no case in this switch, so no show call is made for it.
            case "APPLOVIN-M" -> AliendroidIntertitial.ShowIntertitialApplovinMax(
                    activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "WORTISE" -> AliendroidIntertitial.ShowIntertitialWortise(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "IRON" -> AliendroidIntertitial.ShowIntertitialIron(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "STARTAPP" -> AliendroidIntertitial.ShowIntertitialSartApp(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "MOPUB" -> AliendroidIntertitial.ShowIntertitialMopub(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "UNITY" -> AliendroidIntertitial.ShowIntertitialUnity(
                    activity, SettingsAds.SELECT_BACKUP_ADS, SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "ALIEN-M" -> AliendroidIntertitial.ShowIntertitialAlienMediation(activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
            case "ALIEN-V" -> AliendroidIntertitial.ShowIntertitialAlienView(activity, SettingsAds.SELECT_BACKUP_ADS,
                    SettingsAds.MAIN_ADS_INTERTITIAL, SettingsAds.BACKUP_ADS_INTERTITIAL, clickCount);
        }
    }

}
