/*
 * Caches one SharedPreferences instance for the file named by prefName in a static field. The
 * first context passed creates it, and later calls return that same instance whatever context they
 * pass.
 */
package com.talrevel.allfilerecovey.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
    public static SharedPreferences mPrefs;
    public static String prefName = "login_detail";

    public static SharedPreferences getSharedPreference(Context activity) {

        if (mPrefs != null) {
            return mPrefs;
        }
        mPrefs = activity.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return mPrefs;
    }
}
