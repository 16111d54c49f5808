/*
 * Scans for junk files on a single background thread, then shows them in a checkable list and
 * deletes the checked ones on request. The scan collects every directory that holds a media store
 * entry, lists each one's direct children and keeps regular files with a junk extension, posting a
 * running count to the scan screen. Results enter fileDetailsArrayList only in a main-thread
 * callback, and deletion also runs on the main thread, so the list the adapter reads is changed on
 * one thread only. Back presses during the scan ask for confirmation first.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.Adapter.EmptyFolderAdapter;
import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityEmptyDuplicateBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;
import com.talrevel.allfilerecovey.databinding.DialogDeleteLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Finds the junk files (*.tmp, *.temp, *.log, *.bak) beside the media store's files and deletes the checked ones
public class CleanerActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityEmptyDuplicateBinding binding;
    Prefs prefs;
    EmptyFolderAdapter adapter;
    ExecutorService executor;
    /**
     * Shared by reference with the adapter, changed only on the main thread, and followed by a
     * notify after each change.
     */
    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();
    /**
     * Running number of junk files found, written by the scan thread.
     */
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmptyDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.btn_junk_cleaner);
        // The stored choice of whether found files start checked. With no stored value, every file
        // starts checked.
        boolean isSelected = SharedPreferencesHelper.getSharedPreference(this).getBoolean(SharedPreferencesHelper.prefName, true);

        adapter = new EmptyFolderAdapter(this, fileDetailsArrayList, (position, o, view) -> {
            if (view.getId() == R.id.main_layout) {
                FileDetails file = (FileDetails) o;
                // Only the flag changes here, and the size line still counts every listed file,
                // checked or not.
                file.setChecked(!file.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
        prefs = new Prefs(this);

        RelativeLayout mNativeAdContainer = findViewById(R.id.fl_adplaceholder);
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(CleanerActivity.this, mNativeAdContainer);
            }
        } else {
            mNativeAdContainer.setVisibility(View.GONE);
        }

        // The handler bound to the main looper carries the scan's result to the UI thread, since
        // views must not be touched from the executor.
        executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            ArrayList<FileDetails> junk = getJunkFiles(isSelected);
            handler.post(() -> {
                // The scan built its own list, so the shared list is filled only here, on the main
                // thread, in one step.
                fileDetailsArrayList.addAll(junk);
                // Hiding the scan screen ends the confirmation that onBackPressed asks for.
                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
                if (fileDetailsArrayList.isEmpty()) {
                    binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.dataLayout.setVisibility(View.VISIBLE);
                }
                showSize();
            });
        });
    }

    // The junk files among the children of every directory that holds a media store file
    private ArrayList<FileDetails> getJunkFiles(boolean checked) {
        // A TreeSet keeps each directory once, in sorted order, however many files it holds.
        TreeSet<String> dirList = new TreeSet<>();
        Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null);
        if (c != null) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                // Cuts at the last slash to get the parent, so
                // "/storage/emulated/0/Download/a.pdf" gives "/storage/emulated/0/Download".
                dirList.add(path.substring(0, path.lastIndexOf("/")));
            }
            c.close();
        }
        ArrayList<FileDetails> junk = new ArrayList<>();
        for (String dir : dirList) {
            File[] children = new File(dir).listFiles();
            // listFiles returns null for a path that is not a readable directory, and such entries
            // are skipped.
            if (children == null) {
                continue;
            }
            for (File file : children) {
                // Only direct children are checked, not subfolders. Lower-casing lets "ERROR.LOG"
                // match ".log".
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log") || name.endsWith(".bak"))) {
                    FileDetails fileDetails = new FileDetails();
                    fileDetails.setFileName(file.getName());
                    fileDetails.setFilePath(file.getPath());
                    fileDetails.setFileSize(file.length());
                    fileDetails.setChecked(checked);
                    junk.add(fileDetails);
                    // The value is copied into count before posting, because counter keeps
                    // changing on this thread and the lambda needs a fixed value.
                    String count = String.valueOf(counter++);
                    runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                }
            }
        }
        return junk;
    }

    private void showSize() {
        // Totals every listed file, not only the checked ones.
        long total = 0;
        for (FileDetails file : fileDetailsArrayList) {
            total += file.getFileSize();
        }
        binding.tvSize.setText("Junk Found : " + fileDetailsArrayList.size() + " (" + Functions.formatSize(total) + ")");
    }

    // Deletes the checked files, and drops from the list the ones gone from the disk
    private void deleteFile() {
        for (Iterator<FileDetails> iterator = fileDetailsArrayList.iterator(); iterator.hasNext(); ) {
            FileDetails fileDetails = iterator.next();
            // The && short-circuits, so unchecked files are never deleted. A checked file whose
            // delete fails stays in the list, still checked.
            if (fileDetails.isChecked() && new File(fileDetails.getFilePath()).delete()) {
                // Removing through the iterator avoids a ConcurrentModificationException from
                // editing the list while looping over it.
                iterator.remove();
            }
        }
        // One whole-list refresh after the loop, since several rows may have gone.
        adapter.notifyDataSetChanged();
        showSize();
    }

    // Delete confirmation dialog
    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding dialogLayoutBinding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogLayoutBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        dialogLayoutBinding.dialogButtonOk.setOnClickListener(view -> {
            deleteFile();
            dialog.dismiss();
        });
        dialogLayoutBinding.dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The scan screen is visible only until results are posted, so this confirmation applies
        // only during the scan.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogCancelScanLayoutBinding v = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
            dialog.setContentView(v.getRoot());
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
            v.dialogButtonOk.setOnClickListener(view -> {
                // super refers to the activity here, so confirming goes back without asking again.
                super.onBackPressed();
                dialog.dismiss();
            });
            v.dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            // Routed through onBackPressed so the toolbar button gets the same scan confirmation.
            onBackPressed();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog();
        }
    }

    @Override
    protected void onDestroy() {
        if (executor != null) {
            // shutdown accepts no new tasks but does not interrupt a running scan, which runs to
            // its end.
            executor.shutdown();
        }
        super.onDestroy();
    }
}
