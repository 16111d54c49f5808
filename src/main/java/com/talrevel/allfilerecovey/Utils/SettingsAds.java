package com.talrevel.allfilerecovey.Utils;

/**
 * The ad settings UtilsAds and the screens read: which network serves the ads, its backup, and
 * the unit ids. Plain values; no real unit ids are set here.
 */
public class SettingsAds {
    public static String SELECT_MAIN_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";
    public static String INITIALIZE_MAIN_SDK = "";
    public static String MAIN_ADS_BANNER = "";
    public static String BACKUP_ADS_BANNER = "";
    public static String MAIN_ADS_NATIVES = "";
    public static String BACKUP_ADS_NATIVES = "";
    public static String MAIN_ADS_INTERTITIAL = "";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String MAX_OPENADS = "";
    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";
    public static boolean CHILD_DIRECT_GDPR = false;
    public static int INTERVAL = 3;
}
