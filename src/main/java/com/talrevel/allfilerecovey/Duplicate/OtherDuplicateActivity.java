/*
 * Finds files with identical content among files whose names contain .raw, .rtf or .ogg, searching
 * the directories that MediaStore lists. It groups them by MD5 and lets the user delete extra
 * copies one group at a time. onCreate runs getFilePaths and then getDuplicateFiles on one
 * background thread, then posts showDuplicateFile to the main thread. showDuplicateFile flattens
 * the groups into fileDetailsArrayList and builds one SetModel per group for the horizontal set
 * list. Tapping a set calls checkFile, which refills fileDuplicate and filesToBeDeleted for that
 * group, and the delete dialog calls deleteFile to remove the checked files from disk and from
 * those shared lists.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.content.ContentResolver;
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

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.MusicDuplicateAdapter;
import com.talrevel.allfilerecovey.Adapter.SetValueAdapter;
import com.talrevel.allfilerecovey.DataModel.Duplicate;
import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.DataModel.SetModel;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.SharedPreferencesHelper;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityOtherDuplicateBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;
import com.talrevel.allfilerecovey.databinding.DialogDeleteLayoutBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OtherDuplicateActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityOtherDuplicateBinding binding;
    MusicDuplicateAdapter adapter;
    SetValueAdapter setValueAdapter;
    /**
     * Read from shared preferences with a default of true; decides whether the non-first files of
     * a group start checked in showDuplicateFile and checkFile.
     */
    boolean isSelected;
    /**
     * MD5 key mapped to the files of that group, filled by showDuplicateFile; its iteration order
     * decides how the sets are numbered.
     */
    public HashMap<String, ArrayList<FileDetails>> uniqueIDDuplicateGroup = new HashMap<>();
    /**
     * Rows of the group now on screen; MusicDuplicateAdapter holds this same list, so it is
     * changed in place and never replaced.
     */
    ArrayList<FileDetails> fileDuplicate = new ArrayList<>();
    /**
     * Every file of every group with more than one member, each tagged with its uniqueGroupID so
     * checkFile can filter it per set.
     */
    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();
    ArrayList<SetModel> duplicateListSet = new ArrayList<>();
    /**
     * Delete candidates of the shown group; deleteFile deletes only the entries that are still
     * checked.
     */
    ArrayList<FileDetails> filesToBeDeleted = new ArrayList<>();
    int pos = 0;
    /**
     * MD5 mapped to a Duplicate holding the group; getDuplicateFiles replaces it on the worker
     * thread and showDuplicateFile reads it after the handler post.
     */
    HashMap<String, Duplicate> duplicateHashSet = new HashMap<>();
    /**
     * Filled by getFilePaths and never cleared in this class, so each call adds to the same list.
     */
    ArrayList<File> files = new ArrayList<>();
    Prefs prefs;
    /**
     * Number of matching files found so far, shown as scan progress.
     */
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtherDuplicateBinding.inflate(getLayoutInflater());
        RelativeLayout view = binding.getRoot();
        isSelected = SharedPreferencesHelper.getSharedPreference(this).getBoolean(
                SharedPreferencesHelper.prefName, true);
        setContentView(view);
        setUpRecyclerView();
        initListener();
        prefs = new Prefs(this);
        RelativeLayout adContainer = findViewById(R.id.fl_adplaceholder);
        // A premium value other than 0 hides the ad container; with premium 0 a native ad is
        // loaded only when the remove-ad flag is false, and otherwise the container stays visible
        // but empty.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(this, adContainer);
            }
        }else {
            adContainer.setVisibility(View.GONE);
        }
        // Created here and shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Scanning, hashing and the pause before the result shows run on a single background
        // thread. showDuplicateFile is posted to the main looper only after both finish, so it
        // sees the complete duplicateHashSet.
        executor.execute(() -> {
            getDuplicateFiles(getFilePaths());
            try {
                // Keeps the scan screen up for a further three seconds after hashing ends, before
                // the result is posted.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Functions.logDMsg("e : " + e.toString());
            }
            handler.post(this::showDuplicateFile);
        });
    }


    private void initListener() {
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    /**
     * Both adapters are built over the field lists, so later changes to those lists appear once
     * notifyDataSetChanged is called.
     */
    private void setUpRecyclerView() {
        // Tapping a row toggles its mark. Marked rows are tracked in filesToBeDeleted, which
        // deleteFile later walks.
        adapter = new MusicDuplicateAdapter(this, fileDuplicate, (pos, item, view) -> {
            FileDetails fileDetails = (FileDetails) item;
            switch (view.getId()) {
                case R.id.main_layout:
                    // Unchecking takes the row back out of the delete candidates.
                    if (fileDetails.isChecked()) {
                        for (int i = 0; i < filesToBeDeleted.size(); i++) {
                            if (filesToBeDeleted.get(i).equals(fileDetails)) {
                                filesToBeDeleted.remove(i);
                            }
                        }
                        fileDetails.setChecked(false);
                        // Removing and re-adding at the same index puts the same object back in
                        // place, so the row order does not change.
                        fileDuplicate.remove(pos);
                        fileDuplicate.add(pos, fileDetails);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Refuses a new check when the checked candidates already number one less
                        // than the rows shown, so at least one copy stays unchecked; for a group
                        // of 3 with 2 checked, 3 - 1 == 2 and only the toast appears.
                        if (fileDuplicate.size() - 1 == filesToBeDeleted.stream().filter(FileDetails::isChecked).count()) {
                            Functions.showToast(this, "cannot select all");
                        } else {
                            fileDetails.setChecked(true);
                            fileDuplicate.remove(pos);
                            fileDuplicate.add(pos, fileDetails);
                            filesToBeDeleted.add(fileDetails);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        });
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);

        setValueAdapter = new SetValueAdapter(this, duplicateListSet, (pos, item, view) -> {
            SetModel setModel = (SetModel) item;
            switch (view.getId()) {
                case R.id.main_layout:
                    // The tapped set's index is stored in the field as well as passed on to
                    // checkFile.
                    this.pos = pos;
                    checkFile(setModel, pos);
                    break;
            }
        });
        binding.rvSet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvSet.setAdapter(setValueAdapter);
    }


    /**
     * Queries the DATA column of MediaStore's external files and keeps each entry's parent
     * directory. It then lists each directory one level deep for matching names and runs on the
     * worker thread, so counter updates go through runOnUiThread.
     */
    public ArrayList<File> getFilePaths() {

        Uri u = MediaStore.Files.getContentUri("external");

        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};

        SortedSet<String> dirList = new TreeSet<>();
        String[] directories = null;

        Cursor c = null;

        if (u != null) {
            c = getContentResolver().query(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {
            do {
                String tempDir = c.getString(0);
                // Cuts at the last slash, so "/storage/emulated/0/Music/a.ogg" becomes
                // "/storage/emulated/0/Music"; the TreeSet keeps each directory once, in sorted
                // order.
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    dirList.add(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (c.moveToNext());
            directories = new String[dirList.size()];
            dirList.toArray(directories);
        }
        // If the cursor was null or empty, dirList stays empty and this loop never touches the
        // null directories.
        for (int i = 0; i < dirList.size(); i++) {
            File directory = new File(directories[i]);
            File[] fList = directory.listFiles();

            // listFiles returns null when the path is not a directory or cannot be read, so such
            // directories are skipped.
            if (fList == null)
                continue;

            for (File file : fList) {
                try {
                    if (file.isDirectory()) {
                        file.listFiles();
                    }
                    // Uses contains rather than endsWith, so a name such as "x.ogg.bak" also
                    // matches.
                    if (file.getName().contains(".raw") || file.getName().contains(".rtf") || file.getName().contains(".ogg")) {
                        files.add(file);
                        // The value is copied into a local string before posting, because counter
                        // keeps changing; with post-increment the first match displays "0".
                        String count = String.valueOf(counter++);
                        runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // The "Please wait.." text is shown only when the query returned a cursor.
        if (c != null) {
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            c.close();
        }

        return files;
    }

    /**
     * Hashes each file with MD5 through FileUtils; fileHashSet keeps the first file seen per hash,
     * and duplicateHashSet gets a group once a second file with that hash arrives. For files a, b
     * and c with equal hashes: a goes into fileHashSet, b creates the group [a, b], and c is
     * appended to that list, giving [a, b, c].
     */
    public void getDuplicateFiles(ArrayList<File> files) {
        HashMap<String, Duplicate> fileHashSet = new HashMap<>();
        duplicateHashSet = new HashMap<>();
        try {
            for (File file : files) {
                String md5 = FileUtils.getFileMD5ToString(file);
                if (fileHashSet.containsKey(md5)) {
                    Duplicate fileData = fileHashSet.get(md5);
                    if (duplicateHashSet.containsKey(md5)) {
                        fileData = duplicateHashSet.get(md5);
                        ArrayList<FileDetails> groupFiles;
                        if (fileData != null) {
                            groupFiles = fileData.getDuplicateFiles();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(file.getName());
                            fileDetails.setFilePath(file.getPath());
                            groupFiles.add(fileDetails);
                        } else {
                            groupFiles = new ArrayList<FileDetails>();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(file.getName());
                            fileDetails.setFilePath(file.getPath());
                            groupFiles.add(fileDetails);
                        }
                        // The new Duplicate wraps the same list that was just appended to, so the
                        // group keeps every file added so far.
                        duplicateHashSet.put(md5, new Duplicate(groupFiles));
                    } else {
                        ArrayList<FileDetails> groupFiles = new ArrayList<>();
                        if (fileData.getDuplicateFiles() == null) {
                            fileData.setDuplicateFiles(new ArrayList<>());
                        }
                        FileDetails fileDetails = new FileDetails();
                        // The group's first entry is copied from the file first stored in
                        // fileHashSet for this hash.
                        fileDetails.setFileName(fileData.getDuplicateFiles().get(0).getFileName());
                        fileDetails.setFileSize(fileData.getDuplicateFiles().get(0).getFileSize());
                        fileDetails.setFilePath(fileData.getDuplicateFiles().get(0).getFilePath());
                        groupFiles.add(fileDetails);

                        FileDetails currentFileDetails = new FileDetails();
                        currentFileDetails.setFileName(file.getName());
                        currentFileDetails.setFilePath(file.getPath());
                        groupFiles.add(currentFileDetails);
                        duplicateHashSet.put(md5, new Duplicate(groupFiles));
                    }
                } else {
                    ArrayList<FileDetails> arrayList = new ArrayList<>();
                    FileDetails fileDetails = new FileDetails();
                    fileDetails.setFileName(file.getName());
                    fileDetails.setFilePath(file.getPath());
                    arrayList.add(fileDetails);
                    fileHashSet.put(md5, new Duplicate(arrayList));
                }
            }
        } catch (Exception e) {
            Functions.logDMsg("exception at duplicate find: " + e.toString());
        }
    }


    /**
     * Runs on the main thread. The first pass tags each file in every group of two or more with
     * its group data and adds it to uniqueIDDuplicateGroup and the flat list. The first file of
     * each group is unchecked and the rest checked.
     */
    private void showDuplicateFile() {
        binding.scannLayout.tvCounter.setText("Please wait..");
        int groupId = 0;
        int groupNumber = 1;
        for (Map.Entry<String, Duplicate> entry : duplicateHashSet.entrySet()) {
            String key = entry.getKey();
            ArrayList<FileDetails> value = entry.getValue().getDuplicateFiles();
            Functions.logDMsg("str 1 : " + key);
            if (value.size() > 1) {
                // groupId cycles 0, 1, 0, 1 across groups, while groupNumber keeps counting 1, 2,
                // 3.
                if (groupId == 2) {
                    groupId = 0;
                }
                boolean isFirstDuplicate = true;
                int j = 0;
                // the index only advances when an element was processed without error
                while (j < value.size()) {
                    try {
                        value.get(j).setGroupID(groupId);
                        value.get(j).setUniqueGroupID(key);
                        // Counts path pieces split on "/", so "/a/b.ogg" gives ["", "a", "b.ogg"],
                        // a count of 3.
                        value.get(j).setFilePathSlashCount(value.get(j).getFilePath().split("/").length);
                        // The label is the groupnumber string resource followed by the number, for
                        // example the resource text plus "2" for the second group.
                        value.get(j).setGroupNumber(getResources().getString(R.string.groupnumber) + groupNumber);
                        if (isFirstDuplicate) {
                            value.get(j).setChecked(false);
                            isFirstDuplicate = false;
                        } else {
                            value.get(j).setChecked(true);
                        }
                        ArrayList<FileDetails> groupFiles;
                        if (uniqueIDDuplicateGroup.containsKey(key)) {
                            groupFiles = uniqueIDDuplicateGroup.get(key);
                        } else {
                            groupFiles = new ArrayList<>();
                        }

                        groupFiles.add(value.get(j));
                        uniqueIDDuplicateGroup.put(key, groupFiles);
                        fileDetailsArrayList.add(value.get(j));
                        j++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e2 : " + e.toString());
                    }
                }
                ++groupId;
                ++groupNumber;
            }
        }

        // The second pass makes one SetModel per key, numbered from 1 in the HashMap's iteration
        // order, with the first one marked selected.
        int index = 0;
        for (Map.Entry<String, ArrayList<FileDetails>> entry : uniqueIDDuplicateGroup.entrySet()) {
            String key = entry.getKey();
            index++;
            SetModel duplicateSet = new SetModel();
            duplicateSet.setGroupId(String.valueOf(index));
            duplicateSet.setUniqueId(key);
            if (index == 1) {
                duplicateSet.setSelected(true);
            }
            duplicateListSet.add(duplicateSet);
        }
        // Fills the screen with the first set's group. The entry at flat index 0 starts unchecked
        // and is not a candidate; the other matches are checked according to isSelected and added
        // to filesToBeDeleted.
        for (int i = 0; i < fileDetailsArrayList.size(); i++) {
            // duplicateListSet.get(0) is reached only when fileDetailsArrayList has entries, and
            // then duplicateListSet is not empty.
            if (fileDetailsArrayList.get(i).getUniqueGroupID().equals(duplicateListSet.get(0).getUniqueId())) {
                FileDetails fileDetails = fileDetailsArrayList.get(i);
                if (i == 0) {
                    fileDetails.setChecked(false);
                    fileDuplicate.add(fileDetails);
                } else {
                    if (isSelected) {
                        fileDetails.setChecked(true);
                    } else {
                        fileDetails.setChecked(false);
                    }
                    filesToBeDeleted.add(fileDetails);
                    fileDuplicate.add(fileDetailsArrayList.get(i));
                }
            }
        }

        binding.tvSet.setText("Set 1");
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        binding.tvQuantity.setText("Size : " + Functions.formatSize(getTotalSize(fileDuplicate)));
        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // An empty result shows the no-data layout instead of the data layout.
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The ListIterator allows removal during the walk. Each checked entry is passed to
     * normalFunctionForDeleteFile and leaves filesToBeDeleted even if the disk delete fails, while
     * unchecked entries stay.
     */
    private void deleteFile() {
        for (ListIterator<FileDetails> iter = filesToBeDeleted.listIterator(); iter.hasNext(); ) {
            FileDetails element = iter.next();
            if (element.isChecked()) {
                normalFunctionForDeleteFile(element);
                iter.remove();
            }
        }
    }

    /**
     * The entry leaves fileDetailsArrayList and fileDuplicate only when File.delete returns true;
     * a missing file is only logged.
     */
    private void normalFunctionForDeleteFile(FileDetails element) {
        File file = new File(element.getFilePath());
        File file1 = new File(file.getAbsolutePath());
        if (file1.exists()) {
            if (file1.delete()) {
                fileDetailsArrayList.remove(element);
                fileDuplicate.remove(element);
                adapter.notifyDataSetChanged();
            }
        } else {
            Functions.logDMsg("delete failed : " + file.getPath());
        }
    }

    /**
     * Clears the shown rows and candidates and marks only the SetModel with the matching key as
     * selected. The first matching file becomes the unchecked keeper, and later ones are checked
     * according to isSelected and added as candidates. For a group x, y, z with isSelected true, x
     * stays unchecked and y and z are checked.
     */
    private void checkFile(SetModel value, int pos) {
        fileDuplicate.clear();
        filesToBeDeleted.clear();
        Functions.logDMsg("fileDetailsArrayList : " + fileDetailsArrayList.size());
        for (int i = 0; i < duplicateListSet.size(); i++) {
            if (duplicateListSet.get(i).getUniqueId().equals(value.getUniqueId())) {
                duplicateListSet.get(i).setSelected(true);
            } else {
                duplicateListSet.get(i).setSelected(false);
            }
        }
        for (int j = 0; j < fileDetailsArrayList.size(); j++) {
            if (fileDetailsArrayList.get(j).getUniqueGroupID().equals(value.getUniqueId())) {
                FileDetails fileDetails = fileDetailsArrayList.get(j);
                if (fileDuplicate.isEmpty()) {
                    fileDetails.setChecked(false);
                    fileDuplicate.add(fileDetails);
                } else {
                    if (isSelected) {
                        fileDetails.setChecked(true);
                    } else {
                        fileDetails.setChecked(false);
                    }
                    fileDuplicate.add(fileDetails);
                    filesToBeDeleted.add(fileDetails);
                }
            }
        }
        // pos is zero-based, so the second set is labelled "Set 2".
        binding.tvSet.setText("Set " + (pos + 1));
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        binding.tvQuantity.setText(Functions.formatSize(getTotalSize(fileDuplicate)));
        Functions.cancelLoader();
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds File.length for each path into a float; a missing file has length 0, so two files of
     * 1000 and 2500 bytes plus a missing one give 3500.
     */
    public float getTotalSize(ArrayList<FileDetails> fileListFilter) {
        float totalsizeRem = 0;
        String path;
        for (int i = 0; i < fileListFilter.size(); i++) {
            path = fileListFilter.get(i).getFilePath();
            totalsizeRem += (new File(path)).length();

        }
        return totalsizeRem;
    }

    /**
     * Removes the MediaStore row whose DATA equals the canonical path, falling back to the
     * absolute path when the two differ and nothing was deleted. Only a row count above zero
     * removes the entry at position from fileDetailsArrayList.
     */
    public void deleteFileFromMediaStore(final ContentResolver contentResolver, final File file, int position) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        Functions.logDMsg("str : " + canonicalPath);
        Functions.logDMsg("getAbsolutePath : " + file.getAbsolutePath());
        final Uri uri = MediaStore.Files.getContentUri("external");

        final String where = MediaStore.MediaColumns.DATA + "=?";

        int deletedRows = contentResolver.delete(uri, where, new String[]{canonicalPath});
        if (deletedRows == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
            deletedRows = contentResolver.delete(uri, where, new String[]{file.getAbsolutePath()});
        }
        if (deletedRows > 0) {
            Functions.logDMsg("delete done");
            Functions.showToast(this, "Delete Done");
            fileDetailsArrayList.remove(position);
            adapter.notifyDataSetChanged();
        } else {
            Functions.logDMsg("delete failed");
        }
    }


    /**
     * The empty check looks at the list itself, not at checked entries, so a list with only
     * unchecked entries reaches deleteFile, which then deletes nothing; the dialog closes either
     * way.
     */
    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding bindingDialog = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(bindingDialog.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.mtrl_dialog_background));
        bindingDialog.dialogButtonOk.setOnClickListener(v -> {
            if (filesToBeDeleted.isEmpty()) {
                Functions.showToast(this, "Please select atleast one audio");
            } else {
                deleteFile();
            }
            dialog.dismiss();
        });
        bindingDialog.dialogButtonCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private NativeAd nativeAd;
    ExecutorService executor;

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Shut down the executor
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    /**
     * While the scan screen is visible, back asks for confirmation first. Otherwise the
     * interstitial is shown only for non-premium users who have not removed ads, and then the
     * normal back runs.
     */
    @Override
    public void onBackPressed() {
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            if (prefs.getPremium() == 0) {
                if (!prefs.isRemoveAd()) {
                    UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }
    }

    private void showCancelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DialogCancelScanLayoutBinding bindingDialog = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(bindingDialog.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        bindingDialog.dialogButtonOk.setOnClickListener(v -> {
            // Calls AppCompatActivity's onBackPressed directly, bypassing this class's override so
            // the scan check does not open the dialog again.
            OtherDuplicateActivity.super.onBackPressed();
            dialog.dismiss();
        });
        bindingDialog.dialogButtonCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Routes clicks on the back and delete buttons registered in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.delete_btn:
                showDeleteDialog(this);
                break;

        }
    }
}
