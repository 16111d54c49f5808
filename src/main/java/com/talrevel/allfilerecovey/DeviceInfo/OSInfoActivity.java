/*
 * Shows Android release and build details. onCreate inflates the binding, wires the back button,
 * fills the text views from Build and Build.VERSION, then sets up ads from Prefs. The release name
 * comes from matching SDK_INT against the public int constants of Build.VERSION_CODES through
 * reflection.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityOsinfoBinding;

import java.lang.reflect.Field;
import java.util.Date;

public class OSInfoActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityOsinfoBinding binding;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityOsinfoBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initListener();
        setUpScreenData();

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

    private void showbanner() {

    }

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
    }

    private void setUpScreenData() {

        // setSelected(true) is what lets a TextView whose ellipsize is marquee scroll its long
        // text.
        binding.tvFingerprint.setSelected(true);
        binding.tvBuildTime.setSelected(true);
        binding.tvBuildId.setSelected(true);

        // The name is that of the VERSION_CODES public field whose value is SDK_INT, read by
        // reflection; the order of the fields is not fixed.
        String versionCodeName = "";
        for (Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                // If more than one constant equals SDK_INT, the name is whichever one the loop
                // visits last. If none matches, versionCodeName stays empty and the title starts
                // with a space.
                if (field.getInt(null) == android.os.Build.VERSION.SDK_INT) {
                    versionCodeName = field.getName();
                }
            } catch (Exception e) {
                // Not an int constant, so not a version code.
            }
        }

        // Build.TIME is milliseconds since the epoch. Date.toString renders it in the default time
        // zone.
        Date buildDate = new Date(Build.TIME);
        binding.tvTitleOs.setText(versionCodeName + " " + android.os.Build.VERSION.RELEASE);
        binding.tvVersion.setText(android.os.Build.VERSION.RELEASE);
        binding.tvVersionName.setText(versionCodeName);
        // Build.VERSION.SDK is the API level as a String, the same number as SDK_INT.
        binding.tvApiLevel.setText(android.os.Build.VERSION.SDK);
        binding.tvBuildId.setText(android.os.Build.ID);
        binding.tvBuildTime.setText(String.valueOf(buildDate));
        binding.tvFingerprint.setText(android.os.Build.FINGERPRINT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
