/*
 * Shows processor information. onCreate inflates the binding, wires the back button and attaches a
 * vertical RecyclerView backed by cpuList. It then runs cat on /proc/cpuinfo, puts the whole
 * output in textView, and finally sets up ads from Prefs.
 */
package com.talrevel.allfilerecovey.DeviceInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.Adapter.ProccessorAdapter;
import com.talrevel.allfilerecovey.DataModel.ProcessorModel;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityProcessorInformationBinding;

import java.io.InputStream;
import java.util.ArrayList;

public class ProcessorInformationActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityProcessorInformationBinding binding;

    ArrayList<ProcessorModel> cpuList = new ArrayList<>();

    ProccessorAdapter adapter;

    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityProcessorInformationBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        initListener();
        setUpScreenData();

        getCPUDetails();


        // Ads follow the same Prefs rule as the other info screens. They are shown only for
        // premium 0 with ad removal off, and the container is hidden for any nonzero premium
        // value.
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

    private void setUpScreenData() {



        adapter = new ProccessorAdapter(this,cpuList);
        binding.rvProcessor.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvProcessor.setAdapter(adapter);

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

    /**
     * Reads the kernel's CPU description by running /system/bin/cat as a child process. It drains
     * the process's stdout in 1024-byte chunks until read returns -1.
     */
    public void getCPUDetails() {
        StringBuilder builder = new StringBuilder();
        try {
            String[] command = new String[2];
            command[0] = "/system/bin/cat";
            command[1] = "/proc/cpuinfo";
            InputStream inputStream = new ProcessBuilder(command)
                    .start().getInputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                // Only the count bytes actually read are decoded, so a short final chunk adds no
                // stale bytes from the previous read.
                builder.append(new String(buffer, 0, count));
            }
            inputStream.close();
            // The text is set only after the stream ends. This runs on the thread that called
            // onCreate and blocks until the output is drained. On any exception textView keeps its
            // layout text and the stack trace is printed.
            binding.textView.setText(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
