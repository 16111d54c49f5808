/*
 * Shows RAM usage. onCreate sets up ads from Prefs and reads ActivityManager.MemoryInfo. Used
 * memory is total minus available, and its share is shown as both a progress value and a
 * percentage. All sizes are formatted by formatFileSize, and the back button finishes the
 * activity.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.app.ActivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityRamBinding;

import java.text.DecimalFormat;

public class RamActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityRamBinding binding;
    Prefs prefs;

    /**
     * Picks the largest unit whose value is strictly above 1, at 1024 per step, with two decimals.
     * For example, 3221225472 bytes gives 3145728 KB, 3072 MB, 3 GB and 0.0029 TB, so the result
     * is "3.00 GB". Exactly 1024 bytes gives kb = 1, which is not above 1, so the result is
     * "1024.00 Bytes".
     */
    public String formatFileSize(float size) {

        float kb = size / 1024.0f;
        float mb = kb / 1024.0f;
        float gb = mb / 1024.0f;
        float tb = gb / 1024.0f;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (tb > 1) {
            String tbSize = decimalFormat.format(tb);
            return tbSize.concat(" TB");
        } else if (gb > 1) {
            String gbSize = decimalFormat.format(gb);
            return gbSize.concat(" GB");
        } else if (mb > 1) {
            String mbSize = decimalFormat.format(mb);
            return mbSize.concat(" MB");
        } else if (kb > 1) {
            String kbSize = decimalFormat.format(kb);
            return kbSize.concat(" KB");
        } else {
            String bSize = decimalFormat.format(size);
            return bSize.concat(" Bytes");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRamBinding.inflate(getLayoutInflater());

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



        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);


        // Float arithmetic keeps the division below from being integer division. For example, 2.5
        // GB used of 4 GB gives 62.5, shown as 62% after the int cast truncates.
        float totalRam = mi.totalMem;
        float usedRam = mi.totalMem - mi.availMem;

        float percentage = (usedRam / totalRam) * 100;

        binding.progressBar.setProgress((int) percentage);
        binding.tvRamPercantage.setText((int) percentage + "%");
        // formatFileSize takes a float, so the long availMem is widened.
        binding.tvFreeRam.setText(formatFileSize(mi.availMem));
        binding.tvTotalRam.setText(formatFileSize(mi.totalMem));
        // tvRam and tvTotalRam both show the total.
        binding.tvRam.setText(formatFileSize(mi.totalMem));
        binding.tvUsedRam.setText(formatFileSize(usedRam));

        initListener();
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
