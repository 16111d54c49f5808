/*
 * Shows display measurements. onCreate inflates the binding and sets up ads from Prefs, like the
 * other info screens. It then fills each text view from the Utils.Display helpers, the resource
 * DisplayMetrics, the window's default display and the current Configuration. The helper methods
 * each read a fresh DisplayMetrics from the default display, and getDisplaySize turns pixel counts
 * and physical dpi into a diagonal in inches. The back button, wired last, finishes the activity.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityDisplayInformationBinding;

import java.text.DecimalFormat;

public class DisplayInformation extends AppCompatActivity implements View.OnClickListener {

    ActivityDisplayInformationBinding binding;

    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDisplayInformationBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());



        prefs = new Prefs(this);
        RelativeLayout lay = findViewById(R.id.layAds);
        if (prefs.getPremium() == 0) {

            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowBannerNatives(this, lay);
                UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
            }

        } else {
            lay.setVisibility(View.GONE);
        }



        binding.tvScreenHeight.setText(com.talrevel.allfilerecovey.Utils.Display.getRealScreenHeight(this));
        binding.tvScreenWidth.setText(com.talrevel.allfilerecovey.Utils.Display.getRealScreenWidth(this));
        binding.tvScreenSize.setText(getDisplaySize(this));

        // This is the current orientation, not a fixed default, so a rotated device shows
        // "Landscape". Any value other than portrait, including undefined, also maps to
        // "Landscape".
        Configuration configuration = this.getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.tvDefaultOrientation.setText("Portrait");

        } else {
            binding.tvDefaultOrientation.setText("Landscape");
        }

        WindowManager wm = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);

        // The refresh rate is a float, so the text reads like "60.0 fps".
        float refreshRate = wm.getDefaultDisplay().getRefreshRate();

        binding.tvRefreshRate.setText(refreshRate+" fps");

        binding.tvDisplayDpi.setText(getDensityDpi()+" dpi");
        binding.tvXdpi.setText(getxdpi()+" dpi");
        binding.tvYdpi.setText(getydpi()+" dpi");

        // density is the dp-to-px scale, for example 2.75 at 440 dpi (440 / 160). scaledDensity
        // also folds in the user's font scale.
        binding.tvLogicalDensity.setText(this.getResources().getDisplayMetrics().density+"");
        binding.tvScaledDensity.setText(this.getResources().getDisplayMetrics().scaledDensity+"");

        // A density between buckets, e.g. 2.625, takes the bucket below it; under 1.0, e.g. 0.75,
        // is "ldpi".
        if (this.getResources().getDisplayMetrics().density >= 4.0) {

            binding.tvDisplayBucket.setText("xxxhdpi");
        } else if (this.getResources().getDisplayMetrics().density >= 3.0) {

            binding.tvDisplayBucket.setText("xxhdpi");
        } else if (this.getResources().getDisplayMetrics().density >= 2.0) {

            binding.tvDisplayBucket.setText("xhdpi");
        } else if (this.getResources().getDisplayMetrics().density >= 1.5) {

            binding.tvDisplayBucket.setText("hdpi");
        } else if (this.getResources().getDisplayMetrics().density >= 1.0) {

            binding.tvDisplayBucket.setText("mdpi");
        } else {
            binding.tvDisplayBucket.setText("ldpi");
        }

        binding.tvUsableHeight.setText(com.talrevel.allfilerecovey.Utils.Display.getScreenHeight(this));
        binding.tvUsableWidth.setText(com.talrevel.allfilerecovey.Utils.Display.getScreenWidth(this));


        // dpHeight and dpWidth only go to the log; the screen shows the px2dp values instead.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();


        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        Log.d("video_Log","value : "+dpHeight);
        Log.d("video_Log","value : "+dpWidth);


        // px2dp divides by the system-wide density rather than this activity's resources, then
        // rounds. For example, 1080 px at 420 dpi gives 1080 / 2.625 = 411.4, shown as "411.0".
        binding.tvDefaultDensityWidth.setText(px2dp(this.getResources().getDisplayMetrics().widthPixels)+"");
        binding.tvDensityHeight.setText(px2dp(this.getResources().getDisplayMetrics().heightPixels)+"");

        initListener();
    }

    /**
     * Converts px to dp.
     * @param pxValue px
     * @return dp
     */
    protected float px2dp(float pxValue) {
        // densityDpi / 160 (DENSITY_DEFAULT) gives the scale factor. Math.round returns an int
        // that is widened to float, so the result has no fraction.
        return Math.round(pxValue / (Resources.getSystem().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Returns densityDpi as a float, so the text reads e.g. "420.0 dpi".
     */
    public float getDensityDpi() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.densityDpi;

    }

    /**
     * xdpi and ydpi are the physical pixels per inch along each axis. They can differ from
     * densityDpi, which is the density used for resource scaling.
     */
    public float getxdpi() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.xdpi;
    }

    public float getydpi() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.ydpi;
    }
    /**
     * Computes the diagonal with Pythagoras over physical inches. For example, 1080 x 2340 px at
     * 400 xdpi and ydpi gives 2.7 and 5.85 inches, and sqrt(7.29 + 34.2225) = 6.443, formatted
     * with at most two decimals as "6.44".
     */
    static String getDisplaySize(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);

        float widthInches = dm.widthPixels / dm.xdpi;
        float heightInches = dm.heightPixels / dm.ydpi;
        double screenInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
        DecimalFormat mDecimalFormat = new DecimalFormat("##.##");
        return mDecimalFormat.format(screenInches);
    }

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
