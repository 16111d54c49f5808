/*
 * Finds document files on external storage that have identical content and lets the user delete
 * the extra copies, one group at a time. onCreate starts a single background task that lists
 * candidate files with getFilePaths, groups them by MD5 checksum in getDuplicateFiles, then posts
 * showDuplicateFile to the main thread. showDuplicateFile builds a flat list of every file, one
 * SetModel per group, and the view of the first group. Tapping a set calls checkFile to rebuild
 * the visible list, and tapping a file toggles its checked flag and its place in filesToBeDeleted.
 * The delete dialog passes the checked entries of filesToBeDeleted to deleteFile, which removes
 * each file from disk and from the shown lists.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.DocumentAdapter;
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
import com.talrevel.allfilerecovey.databinding.ActivityDocumentDuplicateBinding;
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

public class DocumentDuplicateActivity extends AppCompatActivity implements View.OnClickListener {


    ActivityDocumentDuplicateBinding binding;
    /**
     * Maps a checksum to the FileDetails of its group; filled in showDuplicateFile and then used
     * to build one set per key.
     */
    public HashMap<String, ArrayList<FileDetails>> uniqueIDDuplicateGroup = new HashMap<>();
    /**
     * Files of the set now on screen; this list backs DocumentAdapter, so it must be changed
     * before that adapter is notified.
     */
    ArrayList<FileDetails> fileDuplicate = new ArrayList<>();
    /**
     * Every file of every group in one list, in the order showDuplicateFile met them; checkFile
     * filters it by uniqueGroupID to build the view of one set.
     */
    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();
    /**
     * One SetModel per group, backing the horizontal SetValueAdapter; the entry with selected set
     * to true is the set being shown.
     */
    ArrayList<SetModel> duplicateListSet = new ArrayList<>();
    /**
     * Delete candidates for the shown set only; checkFile clears it when another set is picked.
     */
    ArrayList<FileDetails> filesToBeDeleted = new ArrayList<>();
    DocumentAdapter adapter;
    SetValueAdapter setValueAdapter;
    private NativeAd nativeAd;
    Prefs prefs;
    /**
     * Index of the set last tapped in the set row.
     */
    int pos=0;
    /**
     * Read from SharedPreferences in onCreate, defaulting to true; decides whether each file after
     * the kept one of a set starts checked.
     */
    boolean isSelected;
    /**
     * Checksum to group, for content seen at least twice; written by getDuplicateFiles on the
     * background thread and read by showDuplicateFile once that task has posted its result.
     */
    HashMap<String, Duplicate> duplicateHashSet = new HashMap<>();

   /**
    * Collects the scanned files; getFilePaths appends to this field and returns the same list.
    */
   ArrayList<File> files=new ArrayList<>();

    ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        prefs = new Prefs(this);
        // Get the SharedPreferences
        SharedPreferences preferences = SharedPreferencesHelper.getSharedPreference(this);
        // Retrieve the saved value, defaulting to 'true' if not found
        isSelected = preferences.getBoolean(SharedPreferencesHelper.prefName, true);

        setUpRecyclerView();
        initListener();




            // One worker thread, so the scan, the hashing and the pause run strictly in order; the
            // Handler on the main looper carries the result back to the views.
            executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());


        RelativeLayout frameLayout =findViewById(R.id.fl_adplaceholder);

        // Users with premium 0 who have not removed ads get a native ad in the placeholder; for
        // any other premium value the placeholder is hidden.
        if(prefs.getPremium()==0){
            if(!prefs.isRemoveAd()){
                UtilsAds.ShowMediumNative(DocumentDuplicateActivity.this,frameLayout);
            }
        }else{
            frameLayout.setVisibility(View.GONE);
        }

        // Scanning, hashing and the pause before the result shows run on the single background
        // thread. The result is posted to the main looper, which applies it to the views.
        executor.execute(() -> {

            // getFilePaths finishes before hashing starts, and showDuplicateFile is posted only
            // after both, so it always sees the finished duplicateHashSet.
            getDuplicateFiles(getFilePaths());
            try {
                // Waits three seconds after hashing before posting the result; an interrupt is
                // only logged and the result is still shown.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
               Functions.logDMsg("e : "+e.toString());
            }
            // Update the UI after background task completion
            handler.post(() -> {
                // Hide the scanning layout and show the final UI
                showDuplicateFile();
                // Once the scan layout is gone, onBackPressed stops asking to cancel the scan.
                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
            });
        });
    }

    private void initListener() {
        // Both buttons go through onClick, which chooses the action by view id.
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void setUpRecyclerView() {


        // Toggling a row keeps filesToBeDeleted in step with the checked flag. Removing and
        // re-adding at the same position keeps the row where it was.
        adapter = new DocumentAdapter(this, fileDuplicate, (position, o, view1) -> {

            // The cast relies on the adapter handing back items of fileDuplicate, which holds only
            // FileDetails.
            FileDetails fileDetails = (FileDetails) o;

            if (view1.getId() == R.id.main_layout) {
                if (fileDetails.isChecked()) {

                    // Drops entries equal to this file from the delete candidates, so an unchecked
                    // file is not deleted.
                    for (int k = 0; k < filesToBeDeleted.size(); k++) {
                        if (filesToBeDeleted.get(k).equals(fileDetails)) {
                            filesToBeDeleted.remove(k);
                        }
                    }

                    fileDetails.setChecked(false);
                    fileDuplicate.remove(position);
                    fileDuplicate.add(position, fileDetails);
                } else {
                    fileDetails.setChecked(true);
                    fileDuplicate.remove(position);
                    fileDuplicate.add(position, fileDetails);
                    filesToBeDeleted.add(fileDetails);

                }
                // A full refresh redraws the toggled row with its new check state.
                adapter.notifyDataSetChanged();
            }
        });

        binding.rvContact.setLayoutManager(new LinearLayoutManager(DocumentDuplicateActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.rvContact.setAdapter(adapter);


        // Tapping a set records its index and rebuilds the file list for that group through
        // checkFile.
        setValueAdapter = new SetValueAdapter(this, duplicateListSet, (pos, o, view1) -> {
            SetModel setModel = (SetModel) o;

            if (view1.getId() == R.id.main_layout) {
                this.pos=pos;
                checkFile(setModel, pos);
            }
        });

        binding.rvSet.setLayoutManager(new LinearLayoutManager(DocumentDuplicateActivity.this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSet.setAdapter(setValueAdapter);


    }
    
    public ArrayList<File> getFilePaths() {
        // Asks MediaStore for the data path of every indexed file but keeps only the folders they
        // sit in; those folders are then listed on disk, so unindexed files in them are found too.
        Uri uri = MediaStore.Files.getContentUri("external");
        Cursor cursor = null;
        String[] projection = {MediaStore.MediaColumns.DATA};

        String mFilePath = "";
        // The TreeSet drops repeated folders, so a folder holding many media files is listed once,
        // and keeps the folders in sorted order.
        SortedSet<String> dirList = new TreeSet<String>();

        String[] stringPaths = null;

        // A null selection returns all media on the external storage
        String selection = null;
        String[] selectionArgs = null;

        if (uri != null) {
            cursor = this.getContentResolver().query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null);
        }
        if ((cursor != null) && cursor.moveToFirst()) {
            do {

                String filePath = cursor.getString(0);

                // Cuts off the file name and keeps its folder; for example
                // /storage/emulated/0/Download/a.pdf gives /storage/emulated/0/Download.
                String fileDir = filePath.substring(0, filePath.lastIndexOf(
                        "/"));

                try {

                    dirList.add(fileDir);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            } while (cursor.moveToNext());

            // stringPaths is filled only when the cursor had rows; otherwise dirList stays empty
            // and the loop below does not run.
            stringPaths = new String[dirList.size()];
            dirList.toArray(stringPaths);

        }

        for (int row = 0; row < dirList.size(); row++) {

            mFilePath = stringPaths[row];

            File f = new File(mFilePath);
            // File.listFiles returns null for a path that is not a readable folder, and the null
            // check skips such paths; only this one folder level is scanned.
            File[] mainFiles = f.listFiles();

            if (mainFiles != null) {
                for (File file : mainFiles) {
                    try {

                        if(file.isDirectory()){
                            file.listFiles();
                        }
                        // The match is a substring test on the whole name, not an extension check:
                        // report.docx already matches .doc, and a name such as a.pdf.bak matches
                        // as well.
                        if(file.getName().contains(".doc") || file.getName().contains(".docx") || file.getName().contains(".xlsx") || file.getName().contains(".txt") ||
                                file.getName().contains(".ppt") || file.getName().contains(".pdf") || file.getName().contains(".pptx")) {
                            // counter keeps rising for each match; the string is captured per file
                            // so the posted update shows the count at that moment.
                            String count = ""+counter++;
                            runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                            files.add(file);

                        }
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                }
            }


        }
        if (cursor != null) {
            // After listing, the counter text turns into a wait message while hashing runs.
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            cursor.close();
        }
        return files;
    }
    /**
     * Number of matching files found so far, shown live on the scan screen.
     */
    int counter=0;
    /**
     * Groups files by MD5 checksum in one pass. fileGroupMap keeps the first file seen per
     * checksum; duplicateHashSet gets an entry only from the second match on. Example with A, B
     * and C sharing checksum h and D unique: A puts h into fileGroupMap, B makes
     * duplicateHashSet[h] = [copy of A, B], C appends to give [copy of A, B, C], and D stays only
     * in fileGroupMap. An exception ends the loop, and groups built before it remain.
     */
    public void getDuplicateFiles(ArrayList<File> files) {
        HashMap<String, Duplicate> fileGroupMap = new HashMap<>(); // First occurrence of each checksum
        // Starts from an empty map, so groups from an earlier run are dropped.
        duplicateHashSet = new HashMap<>();

        try {
            for (File file : files) {
                String md5hash = FileUtils.getFileMD5ToString(file);

                if (fileGroupMap.containsKey(md5hash)) {
                    // Update existing group
                    Duplicate duplicate= fileGroupMap.get(md5hash);
                    // Third or later match of this checksum: append to the group already built.
                    if(duplicateHashSet.containsKey(md5hash)) {
                        duplicate = duplicateHashSet.get(md5hash);
                        ArrayList<FileDetails> duplicateFiles;
                        if (duplicate != null) {
                            duplicateFiles= duplicate.getDuplicateFiles();
                            FileDetails newFileDetail = new FileDetails();
                            newFileDetail.setFileName(file.getName());
                            newFileDetail.setFileSize(file.length());
                            newFileDetail.setFilePath(file.getPath());
                            duplicateFiles.add(newFileDetail);
                        }
                        else {
                            duplicateFiles = new ArrayList<>();
                            FileDetails newFileDetail = new FileDetails();
                            newFileDetail.setFileName(file.getName());
                            newFileDetail.setFileSize(file.length());
                            newFileDetail.setFilePath(file.getPath());
                            duplicateFiles.add(newFileDetail);
                        }
                        // Wraps the same grown list in a new Duplicate and replaces the map entry
                        // with it.
                        duplicateHashSet.put(md5hash, new Duplicate(duplicateFiles));
                    }
                    else{
                        ArrayList<FileDetails> duplicateFiles = new ArrayList<>();
                        // Second occurrence: start a group with the first file and this one


                        if(duplicate.getDuplicateFiles()==null){
                            duplicate.setDuplicateFiles(new ArrayList<>());
                        }
                        FileDetails firstFileDetail = new FileDetails();
                        // The first file's details are copied into a new FileDetails, so the group
                        // does not share that object with fileGroupMap.
                        firstFileDetail.setFileName(duplicate.getDuplicateFiles().get(0).getFileName());
                        firstFileDetail.setFileSize(duplicate.getDuplicateFiles().get(0).getFileSize());
                        firstFileDetail.setFilePath(duplicate.getDuplicateFiles().get(0).getFilePath());
                        duplicateFiles.add(firstFileDetail);

                        FileDetails newFileDetail = new FileDetails();
                        newFileDetail.setFileName(file.getName());
                        newFileDetail.setFileSize(file.length());
                        newFileDetail.setFilePath(file.getPath());
                        duplicateFiles.add(newFileDetail);

                        duplicateHashSet.put(md5hash, new Duplicate(duplicateFiles));

                    }
                } else {
                    ArrayList<FileDetails> duplicateFiles = new ArrayList<>();
                    // First occurrence of this file
                    FileDetails newFileDetail = new FileDetails();
                    newFileDetail.setFileName(file.getName());
                    newFileDetail.setFileSize(file.length());
                    newFileDetail.setFilePath(file.getPath());
                    duplicateFiles.add(newFileDetail);

                    // Stored only in fileGroupMap; a checksum that never repeats never reaches
                    // duplicateHashSet or the screen.
                    fileGroupMap.put(md5hash, new Duplicate(duplicateFiles));
                }
            }

        } catch (Exception e) {
            Functions.logDMsg("exception at duplicate find: " + e.toString());
        }
    }


    /**
     * Runs on the main thread after hashing. Flattens duplicateHashSet into fileDetailsArrayList
     * and uniqueIDDuplicateGroup, builds one SetModel per group, then fills the visible list with
     * the first set. HashMap iteration decides the group order, so group and set numbers need not
     * follow the scan order.
     */
    private void showDuplicateFile() {
        int groupID=0;
        int groupNumber = 1;
        for (Map.Entry<String, Duplicate> entry : duplicateHashSet.entrySet()) {
            String key = entry.getKey();
            ArrayList<FileDetails> duplicateFileDetails = entry.getValue().getDuplicateFiles();
            Functions.logDMsg("str 1 : " + key);

            if (duplicateFileDetails.size() > 1) {
                int count = 0;
                int fileListPosition = 0;
                // groupID alternates 0, 1, 0, 1 across successive groups, while groupNumber counts
                // 1, 2, 3 and forms the group label.
                if (groupID == 2) {
                    groupID = 0;
                }

                while (fileListPosition < duplicateFileDetails.size()) {
                    try {
                        duplicateFileDetails.get(fileListPosition).setGroupID(groupID);
                        duplicateFileDetails.get(fileListPosition).setUniqueGroupID(key);
                        // Stores the count of pieces the path splits into on slashes;
                        // /storage/emulated/0/a.pdf gives 5, counting the empty piece before the
                        // leading slash.
                        duplicateFileDetails.get(fileListPosition).setFilePathSlashCount(duplicateFileDetails.get(fileListPosition).getFilePath().split("/").length);
                        duplicateFileDetails.get(fileListPosition).setGroupNumber(getResources().getString(R.string.groupnumber) + groupNumber);

                        // The first file of each group starts unchecked as the copy to keep, and
                        // the rest start checked.
                        if (count == 0) {
                            duplicateFileDetails.get(fileListPosition).setChecked(false);
                            count = 1;
                        } else {
                            duplicateFileDetails.get(fileListPosition).setChecked(true);
                        }

                        ArrayList<FileDetails> groupFiles;
                        if (uniqueIDDuplicateGroup.containsKey(key)) {
                            groupFiles = uniqueIDDuplicateGroup.get(key);
                        } else {
                            groupFiles = new ArrayList<>();
                        }
                        groupFiles.add(duplicateFileDetails.get(fileListPosition));
                        uniqueIDDuplicateGroup.put(key, groupFiles);
                        fileDetailsArrayList.add(duplicateFileDetails.get(fileListPosition));

                        fileListPosition++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e2 : "+e.toString());
                    }
                }
                groupID++;
                groupNumber++;
            }
        }



        // Sets are numbered from 1 in the iteration order of uniqueIDDuplicateGroup, and only set
        // 1 starts selected.
        int setNumber = 0;
        for (Map.Entry<String, ArrayList<FileDetails>> entry:
                uniqueIDDuplicateGroup.entrySet()) {

            String key = entry.getKey();

            setNumber++;
            SetModel setModel = new SetModel();
            setModel.setGroupId(String.valueOf(setNumber));
            setModel.setUniqueId(key);

            if(setNumber==1){
                setModel.setSelected(true);

            }
            duplicateListSet.add(setModel);


        }

        // Fills the visible list with set 1. duplicateListSet.get(0) is reached only when
        // fileDetailsArrayList has entries, and then at least one set exists. Only index 0 of the
        // flat list stays unchecked and off filesToBeDeleted; other matching files follow
        // isSelected.
        for (int m=0;m<fileDetailsArrayList.size();m++){
            if(fileDetailsArrayList.get(m).getUniqueGroupID().equals(duplicateListSet.get(0).getUniqueId())){

                final FileDetails mainFileDetail = fileDetailsArrayList.get(m);
                if (m == 0) {
                    mainFileDetail.setChecked(false);
                    fileDuplicate.add(mainFileDetail);

                } else {

                    if(isSelected){
                        mainFileDetail.setChecked(true);
                    } else {
                        mainFileDetail.setChecked(false);
                    }
                    filesToBeDeleted.add(mainFileDetail);
                    fileDuplicate.add(fileDetailsArrayList.get(m));
                }

            }
        }

        binding.tvSet.setText("Set 1");
        // Both figures include the kept first file of the set; the size is read from disk by
        // getTotalSize.
        binding.tvSize.setText("Duplicate Found : "+fileDuplicate.size());
        binding.tvQuantity.setText("Size : "+ Functions.formatSize(getTotalSize(fileDuplicate)));
            binding.scannLayout.scanMainLayout.setVisibility(View.GONE);

            setValueAdapter.notifyDataSetChanged();
             adapter.notifyDataSetChanged();



        // When no two files had equal content, the empty-state layout shows instead of the lists.
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {

            binding.dataLayout.setVisibility(View.VISIBLE);

        }


        
    }






    /**
     * filesToBeDeleted holds candidates, and only entries still checked are deleted. The
     * ListIterator removes entries during the walk without a ConcurrentModificationException. An
     * entry leaves this list even when the file itself could not be deleted.
     */
    private void deleteFile() {
        ListIterator<FileDetails> listIterator = filesToBeDeleted.listIterator();
        while (listIterator.hasNext()) {
            FileDetails fileDetails = listIterator.next();
            if (fileDetails.isChecked()) {
                normalFunctionForDeleteFile(fileDetails);
                listIterator.remove();

            }
        }

    }

    /**
     * Deletes one file from disk and, only on success, drops it from the flat list and the visible
     * list and refreshes the rows. A missing file is logged; when delete returns false nothing
     * else changes.
     */
    private void normalFunctionForDeleteFile(FileDetails fileDetails) {
        File curFile = new File(fileDetails.getFilePath());
        File fileToDelete = new File(curFile.getAbsolutePath());

        if (fileToDelete.exists()) {
            if (fileToDelete.delete()) {
                // Removal relies on FileDetails.equals, and only the first matching entry is
                // removed from each list.
                fileDetailsArrayList.remove(fileDetails);
                fileDuplicate.remove(fileDetails);
                adapter.notifyDataSetChanged();  // Notify after removal
            }
        }
        else {
            Functions.logDMsg("delete failed : " + curFile.getPath());
        }
    }


    /**
     * Rebuilds the visible list for the chosen set. Selection is cleared on every other set. As in
     * set 1, the first matching file is unchecked and left off filesToBeDeleted.
     */
    private void checkFile(SetModel setModel, int position) {
        // Both lists start empty, so the first file of the chosen group found below is the one
        // kept unchecked.
        fileDuplicate.clear();
        filesToBeDeleted.clear();
        Functions.logDMsg("fileDetailsArrayList : "+fileDetailsArrayList.size());
        // Only the set whose uniqueId matches the tapped one ends up selected.
        for (int j = 0; j < duplicateListSet.size(); j++) {

            if (duplicateListSet.get(j).getUniqueId().equals(setModel.getUniqueId())) {
                duplicateListSet.get(j).setSelected(true);
            } else {
                duplicateListSet.get(j).setSelected(false);
            }
        }

        for (int m=0;m<fileDetailsArrayList.size();m++){
            if(fileDetailsArrayList.get(m).getUniqueGroupID().equals(setModel.getUniqueId())){

                final FileDetails mainFileDetail = fileDetailsArrayList.get(m);
                if (fileDuplicate.isEmpty()) {
                    mainFileDetail.setChecked(false);
                    fileDuplicate.add(mainFileDetail);

                } else {

                    if(isSelected){

                        mainFileDetail.setChecked(true);
                    } else {
                        mainFileDetail.setChecked(false);
                    }
                    fileDuplicate.add(mainFileDetail);
                    filesToBeDeleted.add(mainFileDetail);
                }

            }
        }

        // position is zero-based, so the label shows position + 1.
        binding.tvSet.setText("Set "+(position+1));
        binding.tvSize.setText("Duplicate Found : "+fileDuplicate.size());
        binding.tvQuantity.setText(Functions.formatSize(getTotalSize(fileDuplicate)));

        Functions.cancelLoader();
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();

    }

    /**
     * Sums the on-disk lengths of the given paths at call time, and a missing file adds 0. For
     * example files of 1000 and 2500 bytes plus one already deleted give 3500. The total is a
     * float, so very large sums are not byte-exact.
     */
    public float getTotalSize(ArrayList<FileDetails> fileDetails) {

        float fileStorageSize = 0;
        for (int m = 0; m < fileDetails.size(); m++) {
            String path = fileDetails.get(m).getFilePath();
            File tempFile = new File(path);
            fileStorageSize = fileStorageSize + tempFile.length();
        }

        return fileStorageSize;

    }

    /**
     * Asks for confirmation; OK deletes the checked candidates of the shown set, or shows a toast
     * when there are none, and the dialog closes either way.
     */
    public void showDeleteDialog(Context context) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding binding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));

        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.mtrl_dialog_background));

        binding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filesToBeDeleted.isEmpty()) {
                    Functions.showToast(DocumentDuplicateActivity.this, "Please select atleast one audio");
                } else {
                        deleteFile();
                }
                dialog.dismiss();
            }
        });

        binding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }



    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // shutdown lets a scan already running finish but accepts no new task.
        if (executor != null) executor.shutdown();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the scan screen is still visible, back asks for confirmation instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {

            if(prefs.getPremium()==0){
                if(!prefs.isRemoveAd()){
                    UtilsAds.ShowInterstitialAds(DocumentDuplicateActivity.this, SettingsAds.INTERVAL);
                }
            }
            super.onBackPressed();
        }
    }

    private void showCancelDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding binding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.mtrl_dialog_background));

        binding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass directly, because this activity's onBackPressed would see
                // the scan layout still visible and open this dialog again.
                DocumentDuplicateActivity.super.onBackPressed();
                dialog.dismiss();
            }
        });

        binding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }




    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.delete_btn) {
            showDeleteDialog(this);
        } else if (id == R.id.back_btn) {
            // Goes through onBackPressed so the on-screen back button gets the same scan check and
            // ad handling as the system back key.
            onBackPressed();
        }

    }
}
