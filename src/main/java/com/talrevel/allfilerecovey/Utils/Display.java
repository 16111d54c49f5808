/*
 * Reads the default display's size through the WindowManager and returns it as a pixel string with
 * a "px" suffix, such as "1080px". The first pair reads DisplayMetrics for the current
 * orientation. The "real" pair reads the full physical size and picks the short or long side, so
 * its answer does not change when the device rotates.
 */
package com.talrevel.allfilerecovey.Utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Display {

    public static String getScreenWidth(Context activity){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels + "px";
    }

    public static String getScreenHeight(Context activity){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm =  (WindowManager) activity.getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels + "px";
    }

    public static String getRealScreenWidth(Context activity){
        android.view.Display display =  ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);

        // Takes the shorter side, so a 2340 by 1080 display gives 1080 in either orientation.
        int width = size.y > size.x ? size.x : size.y;
        return width + "px";
    }

    public static String getRealScreenHeight(Context activity){
        android.view.Display display =  ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);
        int height = size.y > size.x ? size.y : size.x;
        return height + "px";
    }

}
