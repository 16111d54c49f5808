package com.talrevel.allfilerecovey;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's purchase state. Every screen reads it to decide whether ads are shown; only the
 * remove-ads purchase writes it.
 */
public class Prefs {
    static final String PREFS_NAME = "app_prefs";
    static final String KEY_PREMIUM = "premium";
    static final String KEY_REMOVE_AD = "remove_ad";

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getPremium() {
        return preferences.getInt(KEY_PREMIUM, 0);
    }

    public boolean isRemoveAd() {
        return preferences.getBoolean(KEY_REMOVE_AD, false);
    }

    public void setRemoveAd(boolean removeAd) {
        preferences.edit().putBoolean(KEY_REMOVE_AD, removeAd).apply();
    }
}
