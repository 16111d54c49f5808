package com.talrevel.allfilerecovey.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    public static SharedPreferences mPrefs;
    public static String prefName = "login_detail";

    public static SharedPreferences getSharedPreference(Context activity) {

        // The first Context's preferences are cached and reused for every later call.
        if (mPrefs != null) {
            return mPrefs;
        }
        // Mode 0 is MODE_PRIVATE.
        mPrefs = activity.getSharedPreferences(prefName, 0);
        return mPrefs;
    }
}
