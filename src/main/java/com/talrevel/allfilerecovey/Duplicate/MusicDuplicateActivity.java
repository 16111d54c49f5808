/*
 * Finds audio files with identical content and lets the user delete the extra copies, one group
 * ("set") at a time. On a single background thread, getFilePaths lists audio files from every
 * directory that MediaStore knows about, and getDuplicateFiles groups them by MD5 into
 * duplicateHashSet. showDuplicateFile then runs on the main thread and flattens the groups into
 * the shared lists that back both RecyclerViews, showing the first set. Selecting a set tab calls
 * checkFile, which rebuilds the visible list and the pending-deletion list. The delete dialog
 * removes the checked entries from disk and from those lists.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import com.talrevel.allfilerecovey.databinding.ActivityMusicDuplicateBinding;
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

/**
 * Holds all scan and selection state in fields shared by the background scan, the UI-thread
 * callbacks and the dialogs, so the lists must only be rebuilt after the scan task has posted its
 * result.
 */
public class MusicDuplicateActivity extends AppCompatActivity implements View.OnClickListener {
    SetValueAdapter setValueAdapter;
    MusicDuplicateAdapter adapter;

    /**
     * Maps each content hash to the files of that group in display order; each key becomes one set
     * tab.
     */
    public HashMap<String, ArrayList<FileDetails>> uniqueIDDuplicateGroup = new HashMap<>();
    /**
     * Backs the vertical list: the files of the currently shown set, original first.
     */
    ArrayList<FileDetails> fileDuplicate = new ArrayList<>();
    /**
     * Every grouped file from every set, flattened; checkFile filters it by unique group ID to
     * rebuild a set.
     */
    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();
    ArrayList<SetModel> duplicateListSet = new ArrayList<>();
    /**
     * Candidates for deletion in the shown set; only entries that are also checked are actually
     * deleted.
     */
    ArrayList<FileDetails> filesToBeDeleted = new ArrayList<>();
    ActivityMusicDuplicateBinding binding;

    int pos = 0;

    /**
     * Only hashes seen at least twice end up here; first sightings wait in a local map inside
     * getDuplicateFiles.
     */
    HashMap<String, Duplicate> duplicateHashSet = new HashMap<>();
    /**
     * Read from preferences (default true); decides whether the non-original copies start checked
     * when a set is shown.
     */
    boolean isSelected;
    Prefs prefs;
    /**
     * Appended to by getFilePaths and returned by it, so the scan result and this field are the
     * same list.
     */
    ArrayList<File> files = new ArrayList<>();
    /**
     * Post-incremented per matched file, so the first match shows "0" and after three matches the
     * label reads "2".
     */
    int counter = 0;

    ExecutorService executor;

    private NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityMusicDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isSelected = SharedPreferencesHelper.getSharedPreference(this).getBoolean(SharedPreferencesHelper.prefName,true);
        setUpRecyclerView();
        initListener();

        prefs = new Prefs(this);
        RelativeLayout rlay = findViewById(R.id.fl_adplaceholder);
        // Native ads load only when premium is 0 and ads aren't removed; a non-zero premium value
        // hides the placeholder.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(this, rlay);
            }
        } else {
            rlay.setVisibility(View.GONE);
        }
        executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Listing and hashing run on the single background thread, and so does the pause before
        // the result shows. The result is posted to the main looper so the lists are built there.
        executor.execute(() -> {
            getDuplicateFiles(getFilePaths());
            try {
                // Keeps the scanning screen up for at least three more seconds after hashing
                // finishes.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Functions.logDMsg("e : " + e.toString());
            }
            handler.post(this::showDuplicateFile);
        });

    }

    private void initListener() {
        binding.backBtn.setOnClickListener(MusicDuplicateActivity.this);
        binding.deleteBtn.setOnClickListener(MusicDuplicateActivity.this);


    }

    private void setUpRecyclerView() {
        // Tapping a row toggles it between kept and marked: checking adds it to filesToBeDeleted,
        // unchecking removes it, so the pending list tracks what the user ticked.
        adapter = new MusicDuplicateAdapter(this, fileDuplicate, (position, item, view) -> {
            FileDetails model = (FileDetails) item;
            if (view.getId() == R.id.main_layout) {
                {
                    if (model.isChecked()) {
                        for (int i = 0; i < filesToBeDeleted.size(); i++) {
                            if (filesToBeDeleted.get(i).equals(model)) {
                                filesToBeDeleted.remove(i);
                            }
                        }
                        model.setChecked(false);
                        // Removing and reinserting the same object at the same position leaves the
                        // order unchanged; the redraw comes from notifyDataSetChanged below.
                        fileDuplicate.remove(position);
                        fileDuplicate.add(position, model);
                    } else {
                        model.setChecked(true);
                        fileDuplicate.remove(position);
                        fileDuplicate.add(position, model);
                        filesToBeDeleted.add(model);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);

        // Tapping a set tab remembers its index and rebuilds the file list for that set through
        // checkFile.
        setValueAdapter = new SetValueAdapter(this, duplicateListSet, (position, item, view) -> {
            SetModel setmodel = (SetModel) item;
            if (view.getId() == R.id.main_layout) {
                pos = position;
                checkFile(setmodel, position);
            }
        });
        binding.rvSet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSet.setAdapter(setValueAdapter);

    }

    /**
     * Builds the scan list from directories rather than MediaStore rows. Every indexed file
     * contributes its parent folder, and the TreeSet removes repeats and sorts them, so each
     * folder is listed once and files MediaStore hasn't indexed are still found.
     */
    public ArrayList<File> getFilePaths() {
        Uri u = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        String[] directories = null;
        String where = null;
        String[] whereArgs = null;
        Cursor cursor = null;
        SortedSet<String> dirList = new TreeSet<>();
        if (u != null) {
            cursor = getContentResolver().query(u, projection, where, whereArgs, null);
        }
        // An empty or null cursor leaves directories null, but dirList is then empty, so the loop below
        // never reads it.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String tempDir = cursor.getString(0);
                // Cuts the path at its last slash, e.g. "/storage/x/Music/a.mp3" becomes
                // "/storage/x/Music".
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    dirList.add(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (cursor.moveToNext());
            directories = new String[dirList.size()];
            dirList.toArray(directories);
        }
        // dirList and directories hold the same sorted entries, so index i lines up between them;
        // only files directly inside each folder are checked, not subfolders.
        for (int i = 0; i < dirList.size(); i++) {
            File directory = new File(directories[i]);
            File[] directoryFiles = directory.listFiles();
            if (directoryFiles != null) {
                for (File f : directoryFiles) {
                    try {
                        if (f.isDirectory()) {
                            f.listFiles();
                        }
                        // Matches by substring, so a name like "track.mp3.bak" also counts, and
                        // the check is case-sensitive, so ".MP3" does not.
                        if (f.getName().contains(".mp3") || f.getName().contains(".aac") || f.getName().contains(".ogg")
                                || f.getName().contains(".wma") || f.getName().contains(".wav") ) {
                            files.add(f);
                            String c = String.valueOf(counter++);
                            // Counter text is captured in a local copy before posting, because the
                            // field keeps changing on this background thread.
                            runOnUiThread(() -> binding.scannLayout.tvCounter.setText(c));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (cursor != null) {
            // Replaces the count with a waiting message once listing is done and hashing is about
            // to start.
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            cursor.close();
        }
        return files;
    }

    /**
     * Groups files by the MD5 of their content. The first file with a hash goes into
     * tempDuplicate; a second file builds a two-entry group in duplicateHashSet from a copy of the
     * first plus itself; each later file with that hash is appended to the existing group. For
     * hashes h,h,k,h the result is one group of three for h, and k stays only in the local map.
     */
    public void getDuplicateFiles(ArrayList<File> files) {
        HashMap<String, Duplicate> tempDuplicate = new HashMap<>();
        // Starts a fresh result map on each call, so an earlier scan's groups are discarded.
        duplicateHashSet = new HashMap<>();
        try {
            for (File file : files) {
                String uniqueId = FileUtils.getFileMD5ToString(file);

                if (tempDuplicate.containsKey(uniqueId)) {
                    Duplicate duplicate = tempDuplicate.get(uniqueId);
                    if (duplicateHashSet.containsKey(uniqueId)) {
                        duplicate = duplicateHashSet.get(uniqueId);
                        ArrayList<FileDetails> list;
                        if (duplicate != null) {
                            list = duplicate.getDuplicateFiles();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(file.getName());
                            fileDetails.setFilePath(file.getPath());
                            list.add(fileDetails);
                        } else {
                            list = new ArrayList<FileDetails>();
                            FileDetails fileDetails = new FileDetails();
                            fileDetails.setFileName(file.getName());
                            fileDetails.setFilePath(file.getPath());
                            list.add(fileDetails);

                        }

                        // Wraps the same list in a new Duplicate each time, keeping files in the
                        // order they were scanned.
                        duplicateHashSet.put(uniqueId, new Duplicate(list));
                    } else {
                        ArrayList<FileDetails> list = new ArrayList<FileDetails>();
                        if (duplicate.getDuplicateFiles() == null) {
                            duplicate.setDuplicateFiles(new ArrayList<FileDetails>());
                        }
                        FileDetails fileDetailsExists = new FileDetails();
                        // The copy takes name, size and path from the first sighting; size is
                        // copied here but was never set for scanned entries, so it only carries
                        // whatever FileDetails defaults to.
                        fileDetailsExists.setFileName(duplicate.getDuplicateFiles().get(0).getFileName());
                        fileDetailsExists.setFileSize(duplicate.getDuplicateFiles().get(0).getFileSize());
                        fileDetailsExists.setFilePath(duplicate.getDuplicateFiles().get(0).getFilePath());
                        list.add(fileDetailsExists);
                        FileDetails fileDetails = new FileDetails();
                        fileDetails.setFileName(file.getName());
                        fileDetails.setFilePath(file.getPath());

                        list.add(fileDetails);
                        duplicateHashSet.put(uniqueId, new Duplicate(list));
                    }
                } else {
                    ArrayList<FileDetails> list = new ArrayList<FileDetails>();
                    FileDetails fileDetails = new FileDetails();
                    fileDetails.setFileName(file.getName());
                    fileDetails.setFilePath(file.getPath());
                    list.add(fileDetails);
                    tempDuplicate.put(uniqueId, new Duplicate(list));
                }
            }
        } catch (Exception e) {
            Functions.logDMsg("exception at duplicate find: " + e.toString());
        }
    }

    /**
     * Runs on the main thread. It labels every group, collects them into uniqueIDDuplicateGroup
     * and the flat list, creates one set tab per group and fills the visible list with the first
     * tab's files.
     */
    private void showDuplicateFile() {
        binding.scannLayout.tvCounter.setText("Please wait...");
        ArrayList<FileDetails> arrayList;
        int counting = 1, groupIDpos = 0, groupCount = 0;

        for (Map.Entry<String, Duplicate> entry : duplicateHashSet.entrySet()) {

            String key = entry.getKey();
            Duplicate duplicate = entry.getValue();
            ArrayList<FileDetails> list = duplicate.getDuplicateFiles();

            // Check if the current item has duplicates
            if (list.size() > 1) {

                // Alternate groupIDpos between 0 and 1
                if (groupIDpos == 2) {
                    groupIDpos = 0;
                }
                boolean isFirstDuplicate = true;
                for (int i = 0; i < list.size(); i++) {
                    try {
                        list.get(i).setGroupID(groupIDpos);
                        list.get(i).setUniqueGroupID(key);
                        // Stores the number of path pieces split on "/"; for "/storage/a/b.mp3"
                        // that is 4, the first piece being the empty text before the leading
                        // slash.
                        list.get(i).setFilePathSlashCount(list.get(i).getFilePath().split("/").length);
                        list.get(i).setGroupNumber(getResources().getString(R.string.groupnumber) + counting);
//                        first file of the group is kept as the original
                        if (isFirstDuplicate) {
                            list.get(i).setChecked(false);
                            isFirstDuplicate = false;
                        } else {
                            /*always select duplicates*/
                            list.get(i).setChecked(true);
                        }

                        if (uniqueIDDuplicateGroup.containsKey(key)) {
                            arrayList = uniqueIDDuplicateGroup.get(key);
                        } else {
                            arrayList = new ArrayList<>();
                        }
                        arrayList.add(list.get(i));
                        uniqueIDDuplicateGroup.put(key, arrayList);
                        fileDetailsArrayList.add(list.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e2 : " + e.toString());

                    }
                }
                groupIDpos++;
                counting++;
            }
        }

        // Tabs are numbered in this map's iteration order, which need not match the order used for
        // counting above.
        for (Map.Entry<String, ArrayList<FileDetails>> entry : uniqueIDDuplicateGroup.entrySet()) {
            String key = entry.getKey();

            groupCount++;
            SetModel setmodel = new SetModel();
            setmodel.setGroupId(String.valueOf(groupCount));
            setmodel.setUniqueId(key);
            // Only the first tab starts selected, matching the files loaded into the list below.
            if (groupCount == 1) {
                setmodel.setSelected(true);
            }
            duplicateListSet.add(setmodel);
        }
        // This loop runs only when the flat list is non-empty, which means at least one tab
        // exists, so duplicateListSet.get(0) has an element to read.
        for (int j = 0; j < fileDetailsArrayList.size(); j++) {
            if (fileDetailsArrayList.get(j).getUniqueGroupID().equals(duplicateListSet.get(0).getUniqueId())) {
                FileDetails fileDetails = fileDetailsArrayList.get(j);
                if (j == 0) {
//                    the original is shown but not marked for deletion
                    fileDetails.setChecked(false);
                    fileDuplicate.add(fileDetails);
                } else {
                    if(isSelected){
                        fileDetails.setChecked(true);
                    }else {
                        fileDetails.setChecked(false);
                    }
                    // Non-original copies enter filesToBeDeleted whether or not they start
                    // checked; deleteFile skips unchecked ones.
                    filesToBeDeleted.add(fileDetails);
                    fileDuplicate.add(fileDetailsArrayList.get(j));
                }
            }
        }

        binding.tvSet.setText("Set 1");
        // The count includes the kept original, so a set of one original and two copies reports 3.
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        binding.tvQuantity.setText("Size : " + Functions.formatSize(getTotalSize(fileDuplicate)));
        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

        // The empty-state and data layouts are chosen from the flat list, not from the visible
        // set.
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes each checked pending entry and drops it from filesToBeDeleted even if the disk
     * delete fails; unchecked entries stay pending.
     */
    private void deleteFile() {

        ListIterator<FileDetails> iterator = filesToBeDeleted.listIterator();
        while (iterator.hasNext()) {
            FileDetails fileDetails = iterator.next();
            if (fileDetails.isChecked()) {
            normalFunctionForDeleteFile(fileDetails);
                iterator.remove();
            }
        }
    }

    /**
     * Removes the entry from the shown lists only after File.delete succeeds, so a failed delete
     * leaves the row visible; a missing file is only logged.
     */
    private void normalFunctionForDeleteFile(FileDetails fileDetails) {

        File a = new File(fileDetails.getFilePath());
        File file = new File(a.getAbsolutePath());
        if (file.exists()) {
            boolean result = file.delete();
            if (result) {
                fileDetailsArrayList.remove(fileDetails);
                fileDuplicate.remove(fileDetails);
                adapter.notifyDataSetChanged();
            }

        } else {
            Functions.logDMsg("delete failed : " + a.getPath());
        }
    }

    /**
     * Rebuilds the visible set from the flat list. The first matching file is kept unchecked as
     * the original and is not queued for deletion; later matches are queued and start checked only
     * if the preference allows it.
     */
    private void checkFile(SetModel setmodel, int position) {
        fileDuplicate.clear();
        filesToBeDeleted.clear();
        Functions.logDMsg("fileDetailsArrayList : " + fileDetailsArrayList.size());
        /*Mark only the chosen set as selected*/
        for (int i = 0; i < duplicateListSet.size(); i++) {
            if (duplicateListSet.get(i).getUniqueId().equals(setmodel.getUniqueId()))
                duplicateListSet.get(i).setSelected(true);
            else
                duplicateListSet.get(i).setSelected(false);
        }
        for (int j = 0; j < fileDetailsArrayList.size(); j++) {
            if (fileDetailsArrayList.get(j).getUniqueGroupID().equals(setmodel.getUniqueId())) {
                FileDetails fileDetails = fileDetailsArrayList.get(j);
                if (fileDuplicate.isEmpty()) {
                    fileDetails.setChecked(false);
                    fileDuplicate.add(fileDetails);
                } else {
                    if(isSelected){
                        fileDetails.setChecked(true);
                    }else {
                        fileDetails.setChecked(false);
                    }
                    fileDuplicate.add(fileDetails);
                    filesToBeDeleted.add(fileDetails);
                }
            }
        }
        // The set label is the tab's zero-based position plus one, e.g. position 2 shows "Set 3";
        // this local hides the counter field.
        int counter = position + 1;

        binding.tvSet.setText("Set " + counter);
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
     * Sums the on-disk length of each path in a float; java.io.File.length returns 0 for a missing
     * file, so deleted entries add nothing.
     */
    public float getTotalSize(ArrayList<FileDetails> lst) {
        float sizeInBytes = 0;
        for (int i = 0; i < lst.size(); i++) {
            String path = lst.get(i).getFilePath();
            File file = new File(path);
            sizeInBytes += file.length();
        }
        return sizeInBytes;

    }


    /**
     * OK deletes only when something is pending; a pending list holding only unchecked entries
     * deletes nothing and shows no toast. The dialog closes in either case.
     */
    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding dialogBinding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(dialogBinding.getRoot());

        Drawable inset = ContextCompat.getDrawable(context, R.drawable.mtrl_dialog_background);
        dialog.getWindow().setBackgroundDrawable(inset);

        dialogBinding.dialogButtonOk.setOnClickListener(view -> {

            if (filesToBeDeleted.isEmpty()) {
                Functions.showToast(this, "Please select atleast one audio");
            } else {
                deleteFile();
            }
            dialog.dismiss();
        });
        dialogBinding.dialogButtonCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) nativeAd.destroy();
        // shutdown stops new tasks but does not interrupt a scan already running on the executor.
        if (executor != null) executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the scan screen is showing, back asks for confirmation instead of leaving at once.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // Non-premium users who haven't removed ads get an interstitial before the activity
            // closes.
            if (prefs.getPremium() == 0) {
                if (!prefs.isRemoveAd()) {
                    UtilsAds.ShowInterstitialAds(MusicDuplicateActivity.this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }
    }

    private void showCancelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding dialogBinding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));

        dialog.setContentView(dialogBinding.getRoot());

        Drawable inset = ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background);
        dialog.getWindow().setBackgroundDrawable(inset);

        dialogBinding.dialogButtonOk.setOnClickListener(view -> {
            // Calls the superclass directly so the back action finishes here instead of reaching
            // the overridden check again and reopening this dialog.
            super.onBackPressed();
            dialog.dismiss();
        });
        dialogBinding.dialogButtonCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, registered in initListener, and are told apart by view
        // ID.
        int itemId = v.getId();
        if (itemId == R.id.back_btn) {
            onBackPressed();
        } else if (itemId == R.id.delete_btn) {
            showDeleteDialog(this);
        }
    }
}
