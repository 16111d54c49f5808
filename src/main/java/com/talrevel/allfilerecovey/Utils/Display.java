package com.talrevel.allfilerecovey.Utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Display {

    /**
     * Size of the default display as the window metrics report it, returned as text with a "px"
     * suffix.
     */
    public static String getScreenWidth(Context activity){
        int width = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(
                activity.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        return width + "px";
    }

    public static String getScreenHeight(Context activity){
        int height = 0;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm =  (WindowManager) activity.getSystemService(
                activity.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        return height + "px";
    }

    /**
     * Uses getRealSize, which counts system bar areas too, and returns the shorter side whatever
     * the orientation: 1080x2340 gives "1080px" even in landscape.
     */
    public static String getRealScreenWidth(Context activity){
        int width = 0;
        android.view.Display display =  ((WindowManager)activity.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);

        width = size.y > size.x ? size.x : size.y;
        return width + "px";
    }

    /**
     * Returns the longer real side, so it pairs with getRealScreenWidth.
     */
    public static String getRealScreenHeight(Context activity){
        int height = 0;
        android.view.Display display =  ((WindowManager)activity.getSystemService(activity.WINDOW_SERVICE)).getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);
        height = size.y > size.x ? size.y : size.x;
        return height + "px";
    }

}
