/*
 * Finds duplicate images and lets the user delete the extra copies. onCreate starts FindAsync, and
 * its background step walks the folders reported by MediaStore, collects image files, and hashes
 * them into duplicateHashSet. Back on the main thread, showDuplicateFile flattens every group into
 * fileDetailsArrayList and builds one SetModel per group for the horizontal strip. Tapping a strip
 * entry calls checkFile, which rebuilds fileDuplicate and filesToBeDeleted for that group. The
 * delete button confirms and then removes checked queued files from disk; methods change the
 * shared lists in place and then notify the adapters built over them.
 */
package com.talrevel.allfilerecovey.Duplicate;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.talrevel.allfilerecovey.databinding.ActivityImageDuplicateBinding;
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

/**
 * Scans every folder known to MediaStore for image files, groups them by MD5 hash and shows one
 * group at a time; in each shown group the first file is kept unchecked and the rest are queued in
 * filesToBeDeleted.
 */
public class ImageDuplicateActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityImageDuplicateBinding binding;
    DuplicateImageAdapter adapter;
    SetValueAdapter setValueAdapter;
    /**
     * Preference, default true, deciding whether every file after a group's first starts checked
     * when a group is loaded into the grid.
     */
    boolean isSelected;
    /**
     * Hash key to the FileDetails of that group, filled by showDuplicateFile; its keys drive the
     * SetModel strip.
     */
    public HashMap<String, ArrayList<FileDetails>> uniqueIDDuplicateGroup = new HashMap<>();
    /**
     * Files of the group currently shown in the grid; the grid adapter is built over this list, so
     * it is cleared and refilled rather than replaced.
     */
    ArrayList<FileDetails> fileDuplicate = new ArrayList<>();
    /**
     * Every grouped file in one flat list, each group's entries added back to back; checkFile
     * filters it by uniqueGroupID.
     */
    ArrayList<FileDetails> fileDetailsArrayList = new ArrayList<>();
    /**
     * One SetModel per group, backing the horizontal strip; index 0 is the group shown first.
     */
    ArrayList<SetModel> duplicateListSet = new ArrayList<>();
    /**
     * Files of the shown group that a delete may remove; deleteFile only acts on the entries still
     * checked.
     */
    ArrayList<FileDetails> filesToBeDeleted = new ArrayList<>();
    /**
     * Index of the strip entry last tapped.
     */
    int pos=0;
    private NativeAd nativeAd;
    /**
     * Hash key to Duplicate for each hash seen at least twice; getDuplicateFiles replaces it on
     * every call.
     */
    HashMap<String, Duplicate> duplicateHashSet = new HashMap<>();
    /**
     * Appended to by getFilePaths and not cleared there.
     */
    ArrayList<File> files = new ArrayList<>();
    Prefs prefs;
    FindAsync findAsync;
    /**
     * Running count of matched image files, shown on the scan overlay.
     */
    int counter = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageDuplicateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before the scan so the first group shown already follows the preference.
        isSelected = SharedPreferencesHelper.getSharedPreference(this)
                .getBoolean(SharedPreferencesHelper.prefName, true);

        // Adapters must exist before the task runs, because onPostExecute notifies them.
        setUpRecyclerView();
        initListener();
        // prefs must be set before execute: execute runs onPreExecute at once on this thread, and
        // it calls ads(), which reads prefs.
        prefs = new Prefs(this);
        findAsync = new FindAsync();
        findAsync.execute();
    }
    private void initListener(){
        binding.backBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void setUpRecyclerView(){
        // Tapping a checkbox toggles the item and keeps filesToBeDeleted in step: unchecking drops
        // matching entries from the queue and checking appends the item.
        adapter = new DuplicateImageAdapter(this, fileDuplicate, (pos, obj, view) ->
        {
            FileDetails details = (FileDetails) obj;
            int id = view.getId();
            if (id == R.id.checkbox_layout) {
                if(details.isChecked()){
                    for (int i = 0; i<filesToBeDeleted.size(); i++) {
                        if (filesToBeDeleted.get(i).equals(details)) {
                            filesToBeDeleted.remove(i);
                        }
                    }
                    details.setChecked(false);
                    // Removing and re-inserting at pos keeps the item in its place in the grid.
                    fileDuplicate.remove(pos);
                    fileDuplicate.add(pos,details);
                }else{
                    details.setChecked(true);
                    fileDuplicate.remove(pos);
                    fileDuplicate.add(pos,details);
                    filesToBeDeleted.add(details);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The grid shows the current group three images per row.
        binding.rvContact.setLayoutManager(new GridLayoutManager(this,3));
        binding.rvContact.setAdapter(adapter);

        setValueAdapter = new SetValueAdapter(this, duplicateListSet, (pos, obj, view) ->
        {
            SetModel model = (SetModel) obj;
            int id = view.getId();
            if (id == R.id.main_layout) {
               // Selecting a strip entry records its index and reloads the grid with that group's
               // files.
               this.pos = pos;
               checkFile(model,pos);
            }
        });
        binding.rvSet.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        binding.rvSet.setAdapter(setValueAdapter);
    }

    /**
     * Builds the image list from the folders that hold any MediaStore file. Each folder path comes
     * from the DATA column, and only files directly inside it are read. The UI calls are posted
     * with runOnUiThread because this runs on the background thread.
     */
    public ArrayList<File> getFilePaths() {
        Uri u = MediaStore.Files.getContentUri("external");
        String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
        Cursor c = null;
        // A TreeSet drops repeated folders, so a folder with many files is listed once.
        SortedSet<String> dirList = new TreeSet<String>();
        String[] directories = null;

        if (u != null) {
            c = this.getContentResolver().query(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {
            do {
                String tempDir = c.getString(0);
                // Cuts off the file name, e.g. "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM".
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
        // Bounded by dirList.size(), so when the cursor was null or empty the loop does not run
        // and the null directories array is never read.
        for (int i = 0; i < dirList.size(); i++)
            {
                File directory = new File(directories[i]);
            // listFiles returns null for a path that is not a readable directory; such folders are
            // skipped.
            File[] directoryFiles = directory.listFiles();
            if(directoryFiles != null) {
                for (File value : directoryFiles) {
                    try {

                        if (value.isDirectory()) {
                            value.listFiles();
                        }
                        // Case-sensitive substring test anywhere in the name: "x.jpg.bak" matches,
                        // "A.JPG" does not.
                        if (value.getName().contains(".png") || value.getName().contains(".jpg")
                                || value.getName().contains(".jpeg") || value.getName().contains(".gif") || value.getName().contains(".svg")) {
                            files.add(value);
                            // The count is copied into a local string because the posted lambda
                            // needs an effectively final value.
                            String count = String.valueOf(counter++);
                            runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
            }
        // Shown once listing is done and hashing begins.
        if (c != null) {
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            c.close();
        }
        return files;

    }
    /**
     * Hashes each file and keeps groups for hashes seen twice or more. Trace with A, B and C
     * sharing hash h: A goes into fileList as {A}; B finds h in fileList but not in
     * duplicateHashSet, so a new group [copy of A, B] is stored; C finds h in both and is appended
     * to that group's list.
     */
    public ArrayList<Duplicate> getDuplicateFiles(ArrayList<File> files){
        // Files are grouped by MD5 hash; a hash seen more than once is a duplicate group
        HashMap<String, Duplicate> fileList = new HashMap<>();
        duplicateHashSet = new HashMap<>();
        ArrayList<Duplicate> duplicateList = null;
        try{
            for(File file : files){
                String md5hash = FileUtils.getFileMD5ToString(file);
                // fileList keeps only the first file per hash; it is the source of the first entry
                // when a second match appears.
                if(fileList.containsKey(md5hash)){
                    Duplicate duplicate = fileList.get(md5hash);
                    // Third and later matches: append to the existing group's list.
                    if(duplicateHashSet.containsKey(md5hash)){
                        duplicate = duplicateHashSet.get(md5hash);
                        ArrayList<FileDetails> duplicateItem;
                        if(duplicate !=null){
                            duplicateItem = duplicate.getDuplicateFiles();
                            FileDetails fileDetail = new FileDetails();
                            fileDetail.setFileName(file.getName());
                            fileDetail.setFileSize(file.length());
                            fileDetail.setFilePath(file.getPath());
                            duplicateItem.add(fileDetail);
                        }else {
                            duplicateItem = new ArrayList<>();
                            FileDetails fileDetail = new FileDetails();
                            fileDetail.setFileName(file.getName());
                            fileDetail.setFileSize(file.length());
                            fileDetail.setFilePath(file.getPath());
                            duplicateItem.add(fileDetail);
                        }
                        // The appended list is wrapped in a new Duplicate under the same key.
                        duplicateHashSet.put(md5hash,new Duplicate(duplicateItem));
                    }else{
                        // Second match: the group starts as a copy of the first file's details
                        // plus the current file.
                        ArrayList<FileDetails> duplicateItem = new ArrayList<>();
                        if (duplicate != null) {
                            if (duplicate.getDuplicateFiles() == null) {
                                duplicate.setDuplicateFiles(new ArrayList<>());
                            }
                        }
                        FileDetails firstFileDetail = new FileDetails();
                        firstFileDetail.setFileName(duplicate.getDuplicateFiles().get(0).getFileName());
                        firstFileDetail.setFileSize(duplicate.getDuplicateFiles().get(0).getFileSize());
                        firstFileDetail.setFilePath(duplicate.getDuplicateFiles().get(0).getFilePath());
                        duplicateItem.add(firstFileDetail);


                        FileDetails fileDetail = new FileDetails();
                        fileDetail.setFileName(file.getName());
                        fileDetail.setFileSize(file.length());
                        fileDetail.setFilePath(file.getPath());
                        duplicateItem.add(fileDetail);
                        duplicateHashSet.put(md5hash,new Duplicate(duplicateItem));
                    }

                }else{
                    ArrayList<FileDetails> duplicateItem = new ArrayList<>();
                    FileDetails fileDetail = new FileDetails();
                    fileDetail.setFileName(file.getName());
                    fileDetail.setFileSize(file.length());
                    fileDetail.setFilePath(file.getPath());
                    duplicateItem.add(fileDetail);

                    fileList.put(md5hash,new Duplicate(duplicateItem));

                }
            }
            // Only duplicateHashSet values are returned; hashes seen once stay in the local
            // fileList.
            duplicateList = new ArrayList<>(duplicateHashSet.values());
        }catch (Exception e){
            // On an exception the method returns null, while duplicateHashSet keeps the groups
            // built before it.
            Functions.logDMsg("exception at duplicate find: " + e.toString());
        }
        return duplicateList;
    }

    /**
     * Turns duplicateHashSet into the flat list, the per-key map and the strip models, then loads
     * the first strip entry into the grid and hides the scan overlay.
     */
    private void showDuplicateFile() {

        int counter =1;
        int groupId =0;

        for (Map.Entry<String, Duplicate> entry : duplicateHashSet.entrySet()) {
            String key = entry.getKey();
            Duplicate duplicate = entry.getValue();
            ArrayList<FileDetails> detailsList = duplicate.getDuplicateFiles();
            if(detailsList.size() > 1){
                // groupId alternates 0, 1, 0, 1 across groups with more than one file, while
                // counter numbers them 1, 2, 3.
                if(groupId == 2){
                    groupId = 0;
                }
                boolean isFirstDuplicate = true;
                int i = 0;
                while (i < detailsList.size()){
                    try {
                        detailsList.get(i).setGroupID(groupId);
                        detailsList.get(i).setUniqueGroupID(key);
                        // Number of parts after splitting on "/", e.g. "/storage/emulated/0/a.jpg"
                        // gives 5, the empty part before the leading slash included.
                        detailsList.get(i).setFilePathSlashCount(detailsList.get(i).getFilePath().split("/").length);
                        detailsList.get(i).setGroupNumber(getResources().getString(R.string.groupnumber) + counter);
                        // Within each group the first entry starts unchecked and the rest checked.
                        if (isFirstDuplicate) {
                            detailsList.get(i).setChecked(false);
                            isFirstDuplicate = false;
                        } else {
                            detailsList.get(i).setChecked(true);
                        }

                        ArrayList<FileDetails> arrayList;
                        // Accumulates the entries per hash, so a key seen again extends its list.
                        if (uniqueIDDuplicateGroup.containsKey(key)) {
                            arrayList = uniqueIDDuplicateGroup.get(key);
                        } else {
                            arrayList = new ArrayList<>();
                        }
                        arrayList.add(detailsList.get(i));

                        uniqueIDDuplicateGroup.put(key, arrayList);
                        fileDetailsArrayList.add(detailsList.get(i));
                        i++;
                    }catch (Exception e){
                        e.printStackTrace();
                        Functions.logDMsg("e2 : " + e.toString());
                    }
                }
                groupId++;
                counter++;
            }
        }

        int count = 0;
        // Keys come from uniqueIDDuplicateGroup's HashMap iteration; strip labels are numbered
        // "1", "2" and so on in that order, and the first one starts selected.
        for (Map.Entry<String, ArrayList<FileDetails>> entry : uniqueIDDuplicateGroup.entrySet()) {
            String key = entry.getKey();
            count++;
            SetModel model = new SetModel();
            model.setGroupId(String.valueOf(count));
            model.setUniqueId(key);

            if(count == 1){
                model.setSelected(true);
            }
             duplicateListSet.add(model);

        }
        // duplicateListSet.get(0) is only reached when fileDetailsArrayList has entries, and every
        // one of those entries added a key and so a SetModel.
        for (int i = 0; i< fileDetailsArrayList.size(); i++){
            if(fileDetailsArrayList.get(i).getUniqueGroupID().equals(duplicateListSet.get(0).getUniqueId())){
                FileDetails detailsModel = fileDetailsArrayList.get(i);
                if(i == 0) {
                    detailsModel.setChecked(false);
                    fileDuplicate.add(detailsModel);
                }else{
                    // Entries after the first take their checked state from the preference, and
                    // are queued whether checked or not.
                    if (isSelected) {
                        detailsModel.setChecked(true);
                    } else {
                        detailsModel.setChecked(false);
                    }
                    filesToBeDeleted.add(detailsModel);
                    fileDuplicate.add(fileDetailsArrayList.get(i));
                }
            }
        }
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        // Size is summed from the files on disk, via getTotalSize.
        binding.tvQuantity.setText("Size : " + Functions.formatSize(getTotalSize(fileDuplicate)));
        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        // An empty scan shows the no-data layout; otherwise the result layout is revealed.
        if (fileDetailsArrayList.isEmpty()) {
            binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
        } else {
            binding.dataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A ListIterator is used so entries can be removed from filesToBeDeleted during the loop
     * without a ConcurrentModificationException. Unchecked entries stay queued.
     */
    private void deleteFile() {
        ListIterator<FileDetails> listIterator = filesToBeDeleted.listIterator();
        while (listIterator.hasNext()) {
            FileDetails fileDetails = listIterator.next();
            if(fileDetails.isChecked()) {
                normalFunctionForDeleteFile(fileDetails);
                listIterator.remove();
            }
        }
    }
    /**
     * Deletes the file on disk and, only if that succeeds, removes it from the flat list and the
     * shown group so the grid no longer shows it.
     */
    private void normalFunctionForDeleteFile(FileDetails details){
        File file = new File(details.getFilePath());
            // Resolving to an absolute path makes a relative stored path resolve against the
            // process working directory.
            File fileToDelete = new File(file.getAbsolutePath());
            if (fileToDelete.exists()) {
                if (fileToDelete.delete()) {
                    fileDetailsArrayList.remove(details);
                    fileDuplicate.remove(details);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Logged only when the file is already missing; a failed delete of an existing
                // file leaves both lists unchanged.
                Functions.logDMsg("delete failed : " + file.getPath());
            }
    }

    /**
     * Loads the tapped group into the grid. Both working lists are cleared first, so the queue
     * never holds files from another group.
     */
    private void checkFile(SetModel model, int pos){
       fileDuplicate.clear();
       filesToBeDeleted.clear();
        Functions.logDMsg("fileDetailsArrayList : "+ fileDetailsArrayList.size());
        for (int j = 0; j< duplicateListSet.size(); j++){
            // Marks exactly the strip entries whose uniqueId matches the tapped model as selected.
            duplicateListSet.get(j).setSelected(duplicateListSet.get(j).getUniqueId().equals(model.getUniqueId()));
        }
        for (int i=0;i<fileDetailsArrayList.size(); i++){

            if(fileDetailsArrayList.get(i).getUniqueGroupID().equals(model.getUniqueId())){
                FileDetails detailsModel = fileDetailsArrayList.get(i);
                // The first matching file, found when the list is still empty, is kept unchecked
                // and not queued.
                if(fileDuplicate.isEmpty()) {
                    detailsModel.setChecked(false);
                    fileDuplicate.add(detailsModel);
                }else{
                    if (isSelected) {
                        detailsModel.setChecked(true);
                    } else {
                        detailsModel.setChecked(false);
                    }
                    fileDuplicate.add(detailsModel);
                    filesToBeDeleted.add(detailsModel);
                }
            }
        }
        binding.tvSize.setText("Duplicate Found : " + fileDuplicate.size());
        // Unlike showDuplicateFile, this label shows the size without the "Size : " prefix.
        binding.tvQuantity.setText(Functions.formatSize(getTotalSize(fileDuplicate)));
        Functions.cancelLoader();
        setValueAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
    /**
     * Sums the current on-disk lengths as a float; a missing file adds 0, so the total reflects
     * files as they are now.
     */
    public float getTotalSize(ArrayList<FileDetails> fileDetails) {
        float size = 0;
        for (int i = 0; i < fileDetails.size(); i++) {
            String path = fileDetails.get(i).getFilePath();
            File file = new File(path);
            size = size + file.length();
        }

        return size;
    }

    /**
     * Removes a file's MediaStore row by matching DATA against its canonical path. If that matches
     * no row and the absolute path differs, it retries with the absolute path. On success it
     * removes index pos from fileDetailsArrayList.
     */
    public void deleteFileFromMediaStore(ContentResolver contentResolver, File file, int pos) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            // If canonicalising fails, the absolute path is used for the first attempt.
            canonicalPath = file.getAbsolutePath();
        }

        Functions.logDMsg("str : " + canonicalPath);
        Functions.logDMsg("getAbsolutePath : " + file.getAbsolutePath());
        final Uri uri = MediaStore.Files.getContentUri("external");
        final String where = MediaStore.Images.Media.DATA + " = ?";
        int deletedRows = contentResolver.delete(uri, where, new String[]{canonicalPath});
        if (deletedRows == 0 && !file.getAbsolutePath().equals(canonicalPath)) {
            deletedRows = contentResolver.delete(uri, where, new String[]{file.getAbsolutePath()});
        }
        if (deletedRows > 0) {
            Functions.logDMsg("delete done");
            Functions.showToast(ImageDuplicateActivity.this, "Delete Done");
            fileDetailsArrayList.remove(pos);
            adapter.notifyDataSetChanged();
        } else {
            Functions.logDMsg("delete failed");
        }
    }

    /**
     * Confirmation dialog for deletion. An empty queue only shows a toast, and the dialog closes
     * in both cases.
     */
    public void showDeleteDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDeleteLayoutBinding binding = DialogDeleteLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.mtrl_dialog_background));
        binding.dialogButtonOk.setOnClickListener(v -> {
            if (filesToBeDeleted.isEmpty()) {
                Functions.showToast(ImageDuplicateActivity.this, "Please select atleast one image");
            } else {
                deleteFile();
            }
            dialog.dismiss();
        });
        binding.dialogButtonCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad if one was assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (findAsync != null) {
            // cancel(true) interrupts the scan thread, so a pending Thread.sleep throws, and
            // AsyncTask then skips onPostExecute.
            findAsync.cancel(true);
        }
        super.onDestroy();
    }

    class FindAsync extends AsyncTask<Void, Integer, ArrayList<Duplicate>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the ad placeholder for premium users. Others see a native ad unless ads were
            // removed. The ad views are touched on the main thread, before the scan starts.
            ads();
        }

        @Override
        protected ArrayList<Duplicate> doInBackground(Void... voids) {
            // Lists files, then hashes them, both off the main thread; the hashing step fills
            // duplicateHashSet.
            ArrayList<File> filesToFindDuplicate = getFilePaths();
            ArrayList<Duplicate> duplicates = getDuplicateFiles(filesToFindDuplicate);
            // The pause before the result shows runs here, off the main thread.
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Functions.logDMsg("e : " + e.toString());
            }
            return duplicates;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Logs the first progress value, so any progress call must pass at least one value.
            Functions.logDMsg("a : " + values[0]);
        }

        @Override
        protected void onPostExecute(ArrayList<Duplicate> duplicates) {
            super.onPostExecute(duplicates);
            binding.scannLayout.tvCounter.setText("Please wait..");
            showDuplicateFile();
        }
    }

    @Override
    public void onBackPressed() {
       // While the scan overlay is visible, back asks for confirmation instead of leaving.
       if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // Only non-premium users who have not removed ads see an interstitial before leaving.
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
        DialogCancelScanLayoutBinding binding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.mtrl_dialog_background));
        binding.dialogButtonOk.setOnClickListener(v -> {
            // super.onBackPressed here calls AppCompatActivity's version directly, bypassing this
            // class's override, so no second dialog or ad appears.
            super.onBackPressed();
            dialog.dismiss();
        });
        binding.dialogButtonCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons are routed here by view id; the back button reuses onBackPressed so it gets
        // the same scan check.
        if (id == R.id.back_btn) {
            onBackPressed();
        } else if (id == R.id.delete_btn) {
            showDeleteDialog(ImageDuplicateActivity.this);
        }
    }

    public void ads() {
       RelativeLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        // Premium users get the placeholder hidden; non-premium users without ad removal get a
        // medium native ad loaded into it.
        if (prefs.getPremium() == 0) {
            if (!prefs.isRemoveAd()) {
                UtilsAds.ShowMediumNative(this, fl_adplaceholder);
            }
        } else {
            fl_adplaceholder.setVisibility(View.GONE);
        }
    }
}
