/*
 * Reads the last battery broadcast once, when the screen is created, and fills the text views with
 * level, status, health, plug source, temperature, voltage and technology. Three switch helpers
 * turn the integer codes into string resources. Nothing listens for later changes, so the values
 * stay as they were at creation until the screen is reopened. The ad area is filled only for users
 * with premium 0 who have not removed ads, and is hidden for any other premium value.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityBatteryInfoBinding;

/**
 * Screen showing the battery state from the sticky ACTION_BATTERY_CHANGED broadcast, read once in
 * onCreate.
 */
public class BatteryInfoActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityBatteryInfoBinding binding;
    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBatteryInfoBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initListener();
        setUpScreenData();

        prefs = new Prefs(this);
        RelativeLayout lay = findViewById(R.id.layAds);
        // With premium 0 and ads removed, neither branch acts, so the container stays visible with
        // nothing placed in it.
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
        // A null receiver only returns the last sticky broadcast, which the system always holds.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return;
        }

        // The level is given in units of scale. A missing extra gives -1 for the level and the
        // default 100 for the scale.
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Integer math: level 45 of scale 100 gives 45%, level 180 of scale 200 gives 90%, and a
        // missing level shows -1%.
        binding.tvLevel.setText((level * 100 / scale) + "%");

        binding.tvStatus.setText(getString(statusText(battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1))));
        binding.tvHealth.setText(getString(healthText(battery.getIntExtra(BatteryManager.EXTRA_HEALTH, -1))));
        // EXTRA_PLUGGED defaults to 0 here, so a broadcast without it reads as unplugged rather
        // than unknown.
        binding.tvPlug.setText(getString(plugText(battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))));

        // The temperature comes in tenths of a degree Celsius, the voltage in millivolts.
        binding.tvTemperature.setText(battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
        binding.tvVoltage.setText(battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        // getStringExtra returns null when the broadcast carries no technology, and the view then
        // shows no text.
        binding.tvTechnology.setText(battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
    }

    /**
     * Maps an EXTRA_STATUS code to a string resource id. The missing-extra default -1 and any
     * unlisted code, including BATTERY_STATUS_UNKNOWN, give unknown.
     */
    private int statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return R.string.dev_battery_charging;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return R.string.dev_battery_discharging;
            case BatteryManager.BATTERY_STATUS_FULL:
                return R.string.dev_battery_full;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return R.string.dev_battery_not_charging;
            default:
                return R.string.unknown;
        }
    }

    /**
     * Same mapping for EXTRA_HEALTH, where unlisted codes and the default -1 fall to unknown.
     */
    private int healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return R.string.dev_battery_good;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return R.string.dev_battery_overheat;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return R.string.dev_battery_dead;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return R.string.dev_battery_over_voltage;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return R.string.dev_battery_failure;
            case BatteryManager.BATTERY_HEALTH_COLD:
                return R.string.dev_battery_cold;
            default:
                return R.string.unknown;
        }
    }

    /**
     * Maps EXTRA_PLUGGED, where 0 means running on battery and any other unlisted value gives
     * unknown.
     */
    private int plugText(int plugged) {
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return R.string.dev_battery_ac;
            case BatteryManager.BATTERY_PLUGGED_USB:
                return R.string.dev_battery_usb;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return R.string.dev_battery_wireless;
            case 0:
                return R.string.dev_battery_unplugged;
            default:
                return R.string.unknown;
        }
    }

    @Override
    public void onClick(View view) {
        // back_btn is the only view given this listener.
        if (view.getId() == R.id.back_btn) {
            finish();
        }
    }
}
