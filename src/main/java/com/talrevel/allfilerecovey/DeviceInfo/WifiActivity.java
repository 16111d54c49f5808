/*
 * Shows the current network state. onCreate sets up ads from Prefs, then asks the
 * Utils.Connectivity helpers whether the device is connected, and whether over Wi-Fi or mobile
 * data. It also asks for the SSID, IP address and MAC address, and writes each result to its text
 * view. The back button, wired last, finishes the activity.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Connectivity;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityWifiBinding;

public class WifiActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityWifiBinding binding;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityWifiBinding.inflate(getLayoutInflater());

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

        // Only the connected case sets tvConnection; otherwise it keeps the text from the layout.
        if (Connectivity.isConnected(this)) {
            binding.tvConnection.setText(getString(R.string.connected));
        }

        // Wi-Fi is checked first, so if both checks would pass, Wi-Fi is shown. Network type and
        // data type get the same string in every branch.
        if (Connectivity.isConnectedWifi(this)) {
            binding.tvNetworkType.setText(getString(R.string.wifi_one));
            binding.tvDataType.setText(getString(R.string.wifi_one));
        } else if (Connectivity.isConnectedMobile(this)) {
            binding.tvNetworkType.setText(getString(R.string.mobile_data));
            binding.tvDataType.setText(getString(R.string.mobile_data));
        } else {
            binding.tvNetworkType.setText(getString(R.string.unknown));
            binding.tvDataType.setText(getString(R.string.unknown));
        }
        // These three values are shown as Connectivity returns them, with no fallback here.
        binding.tvSsid.setText(Connectivity.getCurrentSsid(this));
        binding.tvIpAddress.setText(Connectivity.getIpAddress(this));
        binding.tvMacAddress.setText(Connectivity.getMacAddress(this));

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
