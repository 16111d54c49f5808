/*
 * Shows storage usage. getTotalExternalMemorySize and getAvailableInternalMemorySize each query
 * StatFs, store the byte count in a field, and return it formatted by formatSize. onCreate then
 * reads those fields to get used space and its percentage, so the getters must run before the
 * subtraction. The total comes from the external storage directory when it is mounted; free space
 * comes from the data directory.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityRomBinding;

import java.io.File;
import java.text.DecimalFormat;

public class RomActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityRomBinding binding;
    /**
     * Both fields hold raw byte counts, set as a side effect of the getters. They stay 0 until
     * those getters run.
     */
    float availableInternalMemorySize;
    float totalExternalMemorySize;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRomBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initListener();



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



        // Each call recomputes the total and updates totalExternalMemorySize.
        binding.tvRom.setText(getTotalExternalMemorySize());
        binding.tvTotalRom.setText(getTotalExternalMemorySize());

        binding.tvFreeRom.setText(getAvailableInternalMemorySize());
        // Uses the byte fields set by the calls above. For example, a 64 GB total and 24 GB free
        // give 40 GB used and 62.5%, shown as 62%.
        float usedRom = totalExternalMemorySize - availableInternalMemorySize;
        binding.tvUsedRom.setText(formatSize(usedRom));

        float percentage = ((usedRom / totalExternalMemorySize) * 100);
        binding.tvRomPercantage.setText(((int) percentage) + "%");
        binding.progressBar.setProgress((int) percentage);

    }

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
    }

    /**
     * MEDIA_MOUNTED means readable and writable, so a read-only mount (MEDIA_MOUNTED_READ_ONLY)
     * counts as unavailable here.
     */
    public static boolean externalMemoryAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public String getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Block size times block count gives bytes. Both longs are widened to float before
        // multiplying, so the product cannot overflow long.
        float blockSize = stat.getBlockSizeLong();
        float availableBlocks = stat.getAvailableBlocksLong();
        availableInternalMemorySize = availableBlocks * blockSize;
        return formatSize(availableInternalMemorySize);
    }

    public String getTotalExternalMemorySize() {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            float blockSize = stat.getBlockSizeLong();
            // getBlockCountLong counts all blocks, whereas the free figure uses
            // getAvailableBlocksLong, the blocks open to apps.
            float totalBlocks = stat.getBlockCountLong();
            totalExternalMemorySize = totalBlocks * blockSize;
            return formatSize(totalExternalMemorySize);
        } else {
            return "ERROR";
        }
    }

    /**
     * Picks the largest unit whose value exceeds 1, at 1024 per step. For example, 1.5 * 1024^3
     * bytes gives "1.50 GB" and 500 bytes gives "500.00 Bytes".
     */
    public String formatSize(float size) {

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
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
