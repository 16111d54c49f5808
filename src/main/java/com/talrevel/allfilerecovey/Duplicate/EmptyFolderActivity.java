/*
 * Lists empty folders that sit directly inside any directory holding a file known to the media
 * store, and lets the user delete the checked ones. onCreate binds the adapter to
 * fileDetailsArrayList before any data exists. A single-thread executor then runs getFilePaths and
 * posts the folders it finds to showDuplicateFile on the main looper, which fills that same list
 * and refreshes the adapter. A shared-preference boolean, true by default, decides whether found
 * folders start checked. Deletion runs on the main thread from the confirm dialog.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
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

import com.google.android.gms.ads.nativead.NativeAd;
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
import java.util.List;
import java.util.ListIterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Finds the empty folders on the device
public class EmptyFolderActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityEmptyDuplicateBinding binding;
    Prefs prefs;

    // whether found folders start out checked
    boolean isSelected;

    //    Recycler objects for showing lists
    EmptyFolderAdapter adapter;

    //     :    Runnable and Excecutors
    ExecutorService executor;
    private NativeAd nativeAd;
    /**
     * Collects the empty folders found; getFilePaths returns this same list.
     */
    ArrayList<File> files = new ArrayList<>();
    /**
     * Counts the empty folders found and is shown live on the scan screen.
     */
    int counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmptyDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Reads true when the preference has never been written.
        isSelected = SharedPreferencesHelper.getSharedPreference(this).getBoolean(SharedPreferencesHelper.prefName, true);

        // The field initialiser of fileDetailsArrayList runs before onCreate even though it is
        // declared further down, so the adapter gets a non-null list that is filled later.
        setUpRecyclerView();

        initListener();
        prefs = new Prefs(this);

        RelativeLayout mNativeAdContainer = findViewById(R.id.fl_adplaceholder);
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(EmptyFolderActivity.this, mNativeAdContainer);
            }
        } else {
            mNativeAdContainer.setVisibility(View.GONE);
        }

        executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The scan runs on the worker; it touches the UI only through runOnUiThread and the
        // handler post.
        executor.execute(() -> {
            ArrayList<File> emptyFolders = getFilePaths();

            handler.post(() -> {
                showDuplicateFile(emptyFolders);
            });
        });
    }// end .. OnCreate

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }


    //    Setup Recycler view
    private void setUpRecyclerView() {
        // A row click flips the checked flag, puts the same object back at its position and
        // redraws; deleteFile acts only on checked rows.
        adapter = new EmptyFolderAdapter(this, fileDetailsArrayList, (position, o, view) -> {
            FileDetails duplicateFile = (FileDetails) o;
            if (view.getId() == R.id.main_layout) {
                if (duplicateFile.isChecked()) {
                    duplicateFile.setChecked(false);
                } else {
                    duplicateFile.setChecked(true);
                }
                fileDetailsArrayList.remove(position);
                fileDetailsArrayList.add(position, duplicateFile);
                adapter.notifyDataSetChanged();
            }

        });
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);
    }


    // Collects the empty sub folders of every directory that holds a media store file
    public ArrayList<File> getFilePaths() {
        // Queries every file row on the external volume, reading only its path column.
        Uri u = android.provider.MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        SortedSet<String> dirList = new TreeSet<>();
        Cursor c = null;
        String[] directories = null;

        if (u != null) {
            c = getContentResolver().query(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {

            do {
                String tempDir = c.getString(0);
                // Cuts the path at the last "/", so "/a/b/c.jpg" gives the parent directory
                // "/a/b".
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    // The TreeSet drops repeated directories, so each one is listed once and in
                    // sorted order.
                    dirList.add(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (c.moveToNext());
            directories = new String[dirList.size()];
            dirList.toArray(directories);
        }
        if (c != null) {
            c.close();
        }
        // directories is set only when the cursor had rows. Otherwise dirList is empty and this
        // loop does not run.
        for (int i = 0; i < dirList.size(); i++) {
            File directory = new File(directories[i]);
            // listFiles returns null for a path that cannot be listed, and that directory is
            // skipped.
            File[] directoryFiles = directory.listFiles();
            if (directoryFiles != null) {
                for (File file : directoryFiles) {
                    try {
                        // Only direct children are checked; a child whose own listing is null
                        // throws inside the try and is skipped by the catch.
                        if (file.isDirectory() && file.listFiles().length == 0) {
                            files.add(file);
                            String count = String.valueOf(counter++);
                            // counter is captured into a local first, so each posted update shows
                            // the value it had at that point.
                            runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return files;
    }


    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();

    //    Show duplicate file
    private void showDuplicateFile(ArrayList<File> allFiles) {
        for (int i = 0; i < allFiles.size(); i++) {
            FileDetails fileDetails = new FileDetails();
            fileDetails.setFileName(allFiles.get(i).getName());
            fileDetails.setFilePath(allFiles.get(i).getPath());
            // When isSelected is false, the checked flag is left as FileDetails sets it at
            // construction.
            if (isSelected) {
                fileDetails.setChecked(true);
            }
            fileDetailsArrayList.add(fileDetails);
        }
        binding.tvSize.setText("Duplicate Found : " + allFiles.size());
        // Hiding the scan layout also makes onBackPressed leave directly instead of asking to
        // cancel.
        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (executor != null){
            // shutdown does not interrupt a scan that is already running; it stops new tasks and
            // lets the current one finish.
            executor.shutdown();
        }
        super.onDestroy();
    }

    //    Delete the file
    private void deleteFile() {

        // Runs on the main thread; iterator.remove lets the loop drop entries while it walks the
        // list.
        for (ListIterator<FileDetails> iterator = fileDetailsArrayList.listIterator(); iterator.hasNext(); ) {
            FileDetails fileDetail = iterator.next();
            if (fileDetail.isChecked()) {
                normalFunctionForDeleteFile(fileDetail);
                // Only folders gone from the disk leave the list; one that could not be deleted stays.
                if (!new File(fileDetail.getFilePath()).exists()) {
                    iterator.remove();
                }
            }
        }
    }

    private void normalFunctionForDeleteFile(FileDetails fileDetail) {
        File fdelete = new File(fileDetail.getFilePath());
        if (fdelete.exists()) {
            // File.delete removes a directory only if it is empty, so a folder that has gained
            // entries since the scan stays on disk and in the list.
            if (fdelete.delete()) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A path already missing is only logged; deleteFile then removes it from the list
            // because it no longer exists.
            Functions.logDMsg("delete failed : " + fdelete.getPath());
        }
    }

    // Delete confirmation dialog
    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding dialogLayoutBinding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogLayoutBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        dialogLayoutBinding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, a toast is shown and nothing is deleted; the dialog closes
                // either way.
                if (listContainsChecked(fileDetailsArrayList)) {
                    deleteFile();
                } else {
                    Functions.showToast(EmptyFolderActivity.this, "Please select atleast one folder");
                }

                dialog.dismiss();

            }
        });

        dialogLayoutBinding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }// end ..

    public boolean listContainsChecked(List<FileDetails> fileDetails) {
        for (FileDetails fileDetail : fileDetails) {
            if (fileDetail.isChecked()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBackPressed() {
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            super.onBackPressed();
        }

    }

    // Dialog asking to cancel the running scan
    private void showCancelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding v = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(v.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        v.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass's onBackPressed, skipping this class's override, which
                // would open the dialog again while the scan layout is still visible.
                EmptyFolderActivity.super.onBackPressed();
                dialog.dismiss();
            }
        });
        v.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }// end ..

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog(EmptyFolderActivity.this);

        }
    }
}
