/*
 * Shows device identity values on one screen. onCreate inflates the view binding, wires the back
 * button, and fills the text views from Settings.Secure.ANDROID_ID, static Build fields and the
 * default display's pixel size. After that it reads Prefs and either requests banner and
 * interstitial ads into the layAds container or hides that container. onClick finishes the
 * activity when the back button is tapped.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityDeviceInformationBinding;

public class DeviceInformation extends AppCompatActivity implements View.OnClickListener {

    ActivityDeviceInformationBinding binding;
    Prefs prefs;

    @Override

    protected void  onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityDeviceInformationBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initListener();
        setUpScreenData();


        // Ads load only when getPremium() is 0 and isRemoveAd() is false. With premium 0 and ad
        // removal on, neither ad call runs and layAds keeps its layout visibility. Any nonzero
        // premium value hides it.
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
    }

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
    }

    private void setUpScreenData() {

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        binding.tvAndroidId.setText(android_id);
        binding.tvBoard.setText(Build.BOARD);
        binding.tvBootLoader.setText(Build.BOOTLOADER);
        binding.tvBrandName.setText(Build.BRAND);
        binding.tvHardware.setText(Build.HARDWARE);
        binding.tvHost.setText(Build.HOST);
        binding.tvManufacturer.setText(Build.MANUFACTURER);
        // tvMobileNo, tvModel and tvTitleModel all show the same Build.MODEL value.
        binding.tvMobileNo.setText(Build.MODEL);
        binding.tvScreenResolution.setText(getScreenResolution(this));
        binding.tvSerialNo.setText(Build.SERIAL);
        binding.tvUser.setText(Build.USER);
        binding.tvModel.setText(Build.MODEL);
        binding.tvTitleModel.setText(Build.MODEL);

    }

    private String getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Width comes first, then height, both in pixels from the default display's metrics, so a
        // 1080 by 2340 display reads "1080 * 2340 Pixels".
        return metrics.widthPixels + " * " + metrics.heightPixels + " Pixels";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
