package com.talrevel.allfilerecovey;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;
import com.talrevel.allfilerecovey.databinding.ActivitySettingBinding;

// The switch that decides whether the duplicate screens start with their copies checked
public class SettingActivity extends AppCompatActivity {

    ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Same key and default (true) as the duplicate screens read.
        binding.autoSelectSwitch.setChecked(SharedPreferencesHelper.getSharedPreference(this)
                .getBoolean(SharedPreferencesHelper.prefName, true));
        binding.autoSelectSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                SharedPreferencesHelper.getSharedPreference(this).edit()
                        .putBoolean(SharedPreferencesHelper.prefName, isChecked).apply());

        binding.backBtn.setOnClickListener(v -> finish());
    }
}
