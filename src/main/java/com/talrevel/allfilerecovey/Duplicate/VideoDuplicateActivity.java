/*
 * Scans device storage for video files with identical content and lets the user delete the extra
 * copies. On creation, one background thread collects candidate files from the folders MediaStore
 * knows. It groups them by MD5 in getDuplicateFiles and, after a pause, hands control to
 * showDuplicateFile on the main thread. That method flattens the groups into fileDetailsArrayList,
 * makes one SetModel per group for a horizontal selector, and fills the grid list fileDuplicate
 * with one group; tapping another group calls checkFile to refill it. Checked entries queued in
 * filesToBeDeleted are removed from disk only after the delete dialog is confirmed.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.DuplicateImageAdapter;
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
import com.talrevel.allfilerecovey.databinding.ActivityVideoDuplicateBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;
import com.talrevel.allfilerecovey.databinding.DialogDeleteLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoDuplicateActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityVideoDuplicateBinding binding;
    /**
     * Maps each content MD5 to the files that share it; filled by showDuplicateFile, and its
     * iteration order decides how the group selector is numbered.
     */
    public HashMap<String, ArrayList<FileDetails>> uniqueIDDuplicateGroup = new HashMap<String, ArrayList<FileDetails>>();
    /**
     * fileDuplicate holds only the group now shown and backs the grid adapter;
     * fileDetailsArrayList holds every file of every group in one flat list, from which checkFile
     * picks a group by its MD5.
     */
    ArrayList<FileDetails> fileDuplicate = new ArrayList<>(), fileDetailsArrayList = new ArrayList<>();
    /**
     * One SetModel per duplicate group, backing the horizontal selector; the entry at index 0 is
     * the group shown after the scan.
     */
    ArrayList<SetModel> duplicateListSet = new ArrayList<>();
    SetValueAdapter setValueAdapter;
    /**
     * Copies queued for deletion; deleteFile acts only on entries whose checked flag is set, so
     * unchecked entries can sit here without effect.
     */
    ArrayList<FileDetails> filesToBeDeleted = new ArrayList<>();
    DuplicateImageAdapter adapter;
    /**
     * Position of the last tapped group in the selector, written by the selector click handler.
     */
    int pos = 0;
    /**
     * Read in onCreate with true as the default when unset; decides whether the extra copies of a
     * shown group start checked.
     */
    boolean isSelected;
     Prefs prefs;
    ExecutorService executor;
    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isSelected = SharedPreferencesHelper.getSharedPreference(this).getBoolean(SharedPreferencesHelper.prefName, true);
        setUpRecyclerView();
        initListener();
        prefs = new Prefs(this);

        RelativeLayout tempLayout = findViewById(R.id.fl_adplaceholder);


        // A premium value of 0 requests the native ad unless ads were removed; any nonzero premium
        // value hides the placeholder.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(this, tempLayout);
            }
        } else {
            tempLayout.setVisibility(View.GONE);
        }

        // The folder walk, hashing and the pause before the result shows run on one background
        // thread. The result is handed to the main looper, which builds the lists and views.
        executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // The folder walk's result feeds the hashing directly; getFilePaths touches its
            // counter label only through runOnUiThread because it runs off the main thread.
            getDuplicateFiles(getFilePaths());

            try {
                // Fixed three-second pause after hashing, before results are posted; an interrupt
                // is only logged and the task carries on.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Functions.logDMsg("e : " + e.toString());
            }

            // showDuplicateFile reads duplicateHashSet, built on this thread, and changes views
            // and adapters, so it is posted to the main looper.
            handler.post(() -> {
                showDuplicateFile();
            });
        });

    }

    private void initListener() {
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void setUpRecyclerView() {
        adapter = new DuplicateImageAdapter(this, fileDuplicate, (position, item, view) -> {
            FileDetails fileDetails = (FileDetails) item;
            // Only a tap on the checkbox area toggles. A checked item becomes unchecked and leaves
            // the queue; an unchecked item, the kept first copy included, becomes checked and is
            // appended to the queue.
            if (view.getId() == R.id.checkbox_layout) {
                if (fileDetails.isChecked()) {
                    for (int i = 0; i < filesToBeDeleted.size(); i++) {
                        if (filesToBeDeleted.get(i).equals(fileDetails)) {
                            filesToBeDeleted.remove(i);
                        }
                    }
                    fileDetails.setChecked(false);
                    // Removing and re-inserting the same object at its position leaves the list
                    // order unchanged; the new checked flag already lives on that object.
                    fileDuplicate.remove(position);
                    fileDuplicate.add(position, fileDetails);

                } else {
                    fileDetails.setChecked(true);
                    fileDuplicate.remove(position);
                    fileDuplicate.add(position, fileDetails);

                    filesToBeDeleted.add(fileDetails);
                }
                adapter.notifyDataSetChanged();
            }
        });
        binding.rvContact.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvContact.setAdapter(adapter);


        // The lambda's pos parameter shadows the field of the same name, hence this.pos when
        // storing it.
        setValueAdapter = new SetValueAdapter(this, duplicateListSet, (pos, item, view) -> {

            SetModel setModel = (SetModel) item;
            if (view.getId() == R.id.main_layout) {
                this.pos = pos;
                // checkFile rebuilds the grid from the flat list using the tapped group's MD5.
                checkFile(setModel);

            }
        });


        binding.rvSet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSet.setAdapter(setValueAdapter);

    }

    /**
     * Filled by getFilePaths on the scan thread; counter counts matched files for the on-screen
     * progress.
     */
    ArrayList<File> files = new ArrayList<>();
    int counter = 0;

    public ArrayList<File> getFilePaths() {

        // Queries MediaStore's external files table for the DATA path of every row, so folders
        // holding any indexed file are found, not only video folders.
        Uri u = MediaStore.Files.getContentUri("external");

        String[] projection = {MediaStore.Files.FileColumns.DATA};

        SortedSet<String> dirList = new TreeSet<String>();
        String[] directories = null;
        Cursor c = null;
        if (u != null) {
            c = getContentResolver().query(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {
            do {

                String tempdir = c.getString(0);


                // Cuts at the last slash, keeping the parent folder; the TreeSet then drops
                // repeats and sorts. Example: /sdcard/DCIM/a.jpg and /sdcard/DCIM/b.mp4 both yield
                // /sdcard/DCIM, which is listed once.
                tempdir = tempdir.substring(0, tempdir.lastIndexOf("/"));
                try {
                    dirList.add(tempdir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (c.moveToNext());

            directories = new String[dirList.size()];

            dirList.toArray(directories);

        }


        // With a null or empty cursor, dirList stays empty and this loop never reads the null
        // directories.
        for (int i = 0; i < dirList.size(); i++) {
            File f = new File(directories[i]);
            // Only the direct children of each folder are examined; listFiles returns null for
            // missing or unreadable paths, which the check skips.
            File[] allFiles = f.listFiles();
            if (allFiles != null) {
                for (File file : allFiles) {
                    try {
                        if (file.isDirectory()) {
                            file.listFiles();
                        }

                        // Matches a substring anywhere in the name, not just the final extension,
                        // so clip.mp4.part also matches; any name containing .3gpp already
                        // contains .3gp.
                        if (file.getName().contains(".mp4") || file.getName().contains(".avi") || file.getName().contains(".mkv") || file.getName().contains(".3gp") || file.getName().contains(".3gpp") || file.getName().contains(".m4a") || file.getName().contains(".m4v") || file.getName().contains(".mov") || file.getName().contains(".flv")) {
                            files.add(file);
                            // counter++ yields the old value, so the first match shows 0. The
                            // string is fixed before posting, so later increments don't change
                            // what that post displays.
                            String count = String.valueOf(counter++);
                            runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }


        }


        // Once the walk ends, the label switches to a wait message for the hashing phase and the
        // cursor is closed; both happen only when the query returned a cursor.
        if (c != null) {
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            c.close();
        }
        // Returns the shared field, so a second call would append to the earlier results.
        return files;
    }

    /**
     * Rebuilt by each getDuplicateFiles call on the scan thread and read afterwards by
     * showDuplicateFile; only holds MD5s seen at least twice.
     */
    HashMap<String, Duplicate> duplicateHashSet = new HashMap<>();

    // The first file of each MD5 is kept in hashMap; further matches are grouped in duplicateHashSet.
    public void getDuplicateFiles(ArrayList<File> files) {
        HashMap<String, Duplicate> hashMap = new HashMap<>();
        duplicateHashSet = new HashMap<>();
        try {
            for (File videoFile : files) {


                // Hashes the file's whole content, so each candidate video is read in full on the
                // scan thread.
                String key = FileUtils.getFileMD5ToString(videoFile);
                // Trace for files A, B, C with one MD5: A lands alone in hashMap; B finds the key
                // in hashMap but not in duplicateHashSet, so a new group [A, B] is made; C finds
                // both and is appended, giving [A, B, C].
                if (hashMap.containsKey(key)) {
                    Duplicate duplicate = hashMap.get(key);
                    if (duplicateHashSet.containsKey(key)) {
                        duplicate = duplicateHashSet.get(key);
                        ArrayList<FileDetails> fileDetailsArrayListNew = null;
                        if (duplicate != null) {
                            fileDetailsArrayListNew = duplicate.getDuplicateFiles();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(videoFile.getName());
                            fileDetails.setFilePath(videoFile.getPath());
                            fileDetailsArrayListNew.add(fileDetails);
                        } else {
                            fileDetailsArrayListNew = new ArrayList<>();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(videoFile.getName());
                            fileDetails.setFilePath(videoFile.getPath());
                            fileDetailsArrayListNew.add(fileDetails);
                        }
                        // Re-wraps the same list, now one longer, in a new Duplicate under the
                        // same key.
                        duplicateHashSet.put(key, new Duplicate(fileDetailsArrayListNew));
                    } else {
                        ArrayList<FileDetails> fileDetailsArrayListNew = new ArrayList<>();
                        if (duplicate != null && duplicate.getDuplicateFiles() == null) {
                            duplicate.setDuplicateFiles(new ArrayList<>());
                        }
                        // The first copy's name, size and path go into a fresh FileDetails, so the
                        // group does not share that object with hashMap.
                        FileDetails firstFileDetails = new FileDetails();
                        firstFileDetails.setFileName(duplicate.getDuplicateFiles().get(0).getFileName());
                        firstFileDetails.setFileSize(duplicate.getDuplicateFiles().get(0).getFileSize());
                        firstFileDetails.setFilePath(duplicate.getDuplicateFiles().get(0).getFilePath());

                        fileDetailsArrayListNew.add(firstFileDetails);

                        FileDetails fileDetails = new FileDetails();
                        fileDetails.setFileName(videoFile.getName());
                        fileDetails.setFilePath(videoFile.getPath());

                        fileDetailsArrayListNew.add(fileDetails);
                        duplicateHashSet.put(key, new Duplicate(fileDetailsArrayListNew));
                    }

                } else {
                    ArrayList<FileDetails> fileDetailsArrayListNew = new ArrayList<>();
                    FileDetails fileDetails = new FileDetails();
                    fileDetails.setFileName(videoFile.getName());
                    fileDetails.setFilePath(videoFile.getPath());
                    fileDetailsArrayListNew.add(fileDetails);
                    hashMap.put(key, new Duplicate(fileDetailsArrayListNew));
                }
            }
        } catch (Exception e) {
            Functions.logDMsg("exception at duplicate find: " + e.toString());
        }

    }


    private void showDuplicateFile() {
        boolean isFirstDuplicate;
        int groupID = 0;
        int groupCount = 1;
        for (Map.Entry<String, Duplicate> entry : duplicateHashSet.entrySet()) {
            String key = entry.getKey();
            Duplicate value = entry.getValue();
            ArrayList<FileDetails> fileDetails = value.getDuplicateFiles();
            // Every group getDuplicateFiles stores has at least two files, so this check keeps all
            // of them.
            if (fileDetails.size() > 1) {
                isFirstDuplicate = true;
                // groupID alternates 0, 1, 0, 1 across groups, while groupCount numbers them 1, 2,
                // 3 for the group label.
                if (groupID == 2) {
                    groupID = 0;
                }
                for (int i = 0; i < fileDetails.size(); i++) {
                    try {
                        fileDetails.get(i).setGroupID(groupID);
                        fileDetails.get(i).setUniqueGroupID(key);
                        // Counts the pieces from splitting on '/'; for example,
                        // /storage/emulated/0/a.mp4 gives 5 because the leading slash yields an
                        // empty first piece.
                        fileDetails.get(i).setFilePathSlashCount(fileDetails.get(i).getFilePath().split("/").length);
                        fileDetails.get(i).setGroupNumber(getResources().getString(R.string.groupnumber) + groupCount);
                        // The first file in each group starts unchecked as the copy to keep; the
                        // rest start checked.
                        if (isFirstDuplicate) {
                            fileDetails.get(i).setChecked(false);
                            isFirstDuplicate = false;
                        } else {
                            fileDetails.get(i).setChecked(true);
                        }
                        ArrayList<FileDetails> groupFiles;
                        if (uniqueIDDuplicateGroup.containsKey(key)) {
                            groupFiles = uniqueIDDuplicateGroup.get(key);
                        } else {
                            groupFiles = new ArrayList<>();
                        }
                        groupFiles.add(fileDetails.get(i));
                        uniqueIDDuplicateGroup.put(key, groupFiles);
                        fileDetailsArrayList.add(fileDetails.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e2 : " + e.toString());
                    }

                }
                groupID++;
                groupCount++;
            }

        }
        int counter = 0;
        // Numbers groups in uniqueIDDuplicateGroup's HashMap iteration order, which need not match
        // the order that assigned groupCount above; only the first SetModel starts selected.
        for (Map.Entry<String, ArrayList<FileDetails>> entry : uniqueIDDuplicateGroup.entrySet()) {
            String key = entry.getKey();
            counter++;
            SetModel setModel = new SetModel();
            setModel.setGroupId(String.valueOf(counter));
            setModel.setUniqueId(key);
            if (counter == 1) {
                setModel.setSelected(true);
            }
            duplicateListSet.add(setModel);
        }

        // Fills the grid with the selected group's files. Index 0 of the flat list is added
        // unchecked and not queued; each other match is queued, checked only when isSelected is
        // on. With no duplicates the flat list is empty, so duplicateListSet.get(0) is never
        // reached.
        for (int i = 0; i < fileDetailsArrayList.size(); i++) {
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
        // The total covers every shown file, the kept copy included, using current file lengths on
        // disk.
        float size = getTotalSize(fileDuplicate);
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        binding.tvQuantity.setText("Size : " + Functions.formatSize(size));

        // Hiding the scan overlay also ends the cancel prompt on back, since onBackPressed checks
        // its visibility.
        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);

        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
        }
    }

    private void deleteFile() {
        // A ListIterator allows removing the current entry while walking the queue; unchecked
        // entries stay queued.
        ListIterator<FileDetails> litr = filesToBeDeleted.listIterator();
        while (litr.hasNext()) {
            FileDetails element = litr.next();
            if (element.isChecked()) {
                normalFunctionForDeleteFile(element);
                // The entry leaves the queue whether or not the file was actually deleted.
                litr.remove();
            }
        }

    }

    private void normalFunctionForDeleteFile(FileDetails element) {
        File file1 = new File(element.getFilePath());
        final File file = new File(file1.getAbsolutePath());
        if (file.exists()) {
            // The lists and grid change only when delete returns true; a failed delete of an
            // existing file is not logged.
            if (file.delete()) {
                fileDetailsArrayList.remove(element);
                fileDuplicate.remove(element);
                adapter.notifyDataSetChanged();
            }
        } else {
            Functions.logDMsg("delete failed : " + file1.getPath());
        }
    }

    /**
     * Called from the group selector. It clears the grid and the queue, marks only the matching
     * SetModel selected, and refills from the flat list. The first match stays unchecked and
     * unqueued, later ones are queued and checked per isSelected; a group of three gives one kept
     * file and two queued ones.
     */
    private void checkFile(SetModel setModel) {
        fileDuplicate.clear();
        filesToBeDeleted.clear();
        Functions.logDMsg("fileDetailsArrayList : " + fileDetailsArrayList.size());

        for (int i = 0; i < duplicateListSet.size(); i++) {
            if (duplicateListSet.get(i).getUniqueId().equals(setModel.getUniqueId())) {
                duplicateListSet.get(i).setSelected(true);
            } else {
                duplicateListSet.get(i).setSelected(false);
            }
        }

        for (int i = 0; i < fileDetailsArrayList.size(); i++) {
            if (fileDetailsArrayList.get(i).getUniqueGroupID().equals(setModel.getUniqueId())) {
                FileDetails fileDetails = fileDetailsArrayList.get(i);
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
        float size = getTotalSize(fileDuplicate);
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        // Unlike showDuplicateFile, this label shows the size without the "Size : " prefix.
        binding.tvQuantity.setText(Functions.formatSize(size));
        Functions.cancelLoader();

        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }


    /**
     * Sums File.length() into a float; a missing file adds 0 because length returns 0 for it.
     */
    public float getTotalSize(ArrayList<FileDetails> fileDuplicate) {
        float size = 0;
        for (int i = 0; i < fileDuplicate.size(); i++) {
            String path = fileDuplicate.get(i).getFilePath();
            File file = new File(path);
            size = size + file.length();
        }
        return size;
    }


    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding deleteLayoutBinding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(deleteLayoutBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.mtrl_dialog_background));

        deleteLayoutBinding.dialogButtonOk.setOnClickListener(view -> {

            // The toast covers only an empty queue; a queue of only unchecked entries passes to
            // deleteFile, which then deletes nothing.
            if (filesToBeDeleted.isEmpty()) {
                Functions.showToast(VideoDuplicateActivity.this, "Please select atleast one image");
            } else {
                deleteFile();
            }
            // The dialog closes after either branch.
            dialog.dismiss();
        });
        deleteLayoutBinding.dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // shutdown refuses new tasks but doesn't interrupt a scan already running.
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The scan overlay stays visible until showDuplicateFile hides it; while it shows, back
        // asks whether to cancel instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // After the scan, a premium value of 0 without ad removal shows an interstitial,
            // passed SettingsAds.INTERVAL, before leaving.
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
        DialogCancelScanLayoutBinding cancelScanLayoutBinding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(cancelScanLayoutBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));

        cancelScanLayoutBinding.dialogButtonOk.setOnClickListener(view -> {
            // Calls the superclass back handler directly, skipping this class's override so
            // neither the prompt nor the interstitial runs again.
            super.onBackPressed();
            dialog.dismiss();
        });
        cancelScanLayoutBinding.dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The toolbar back button goes through onBackPressed, so it gets the same cancel prompt
        // and ad handling as the system back.
        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog(this);
        }
    }
}
