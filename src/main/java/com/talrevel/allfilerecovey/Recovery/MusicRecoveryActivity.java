/*
 * Finds audio files sitting in hidden folders (folders whose names start with ".") on shared
 * storage and lets the user sort, select, restore or delete them. A spinner switches the view
 * between the scan results and the files already restored into the app's own folder. Each scan
 * runs on a single background thread and posts back to the main thread. alImageData is the one
 * list the adapter shows: each spinner change clears it and refills it from mainList (scan
 * results) or recoveredList (restored files). MyDataHandler takes messages from the scan and from
 * RecoverPhotosAsyncTask and updates that shared list. The adapter is only built after the first
 * scan finishes, so sorting and deleting depend on that scan having run.
 */
package com.talrevel.allfilerecovey.Recovery;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.MusicRecoveryAdapter;
import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.RecoverPhotosAsyncTask;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityMusicRecoveryBinding;
import com.talrevel.allfilerecovey.databinding.DialogCancelScanLayoutBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MusicRecoveryActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    ActivityMusicRecoveryBinding binding;
    Context mContext;
    ActionBar mActionBar;
    private NativeAd nativeAd;
    Prefs prefs;
    RecoverPhotosAsyncTask repairTask;
    private MusicRecoveryAdapter adapter;
    /**
     * Sorts smallest first by comparing whole-thousand-byte buckets, not exact sizes. For example,
     * files of 1500 and 1999 bytes both give 1 and compare equal, while 999 bytes gives 0 and
     * sorts ahead of them. The file length is read from disk on every comparison.
     */
    final Comparator<ImageData> bySizeASC = new Comparator<ImageData>() {
        public int compare(ImageData one, ImageData other) {
            File file1 = new File(one.getPath());
            long length1 = file1.length();

            File file2 = new File(other.getPath());
            long length2 = file2.length();

            return Integer.valueOf((int) (length1 / 1000)).compareTo(Integer.valueOf((int) (length2 / 1000)));
        }
    };

    // used for sorting by size
    final Comparator<ImageData> bySize = new Comparator<ImageData>() {
        // Mirrors bySizeASC with the operands swapped, so the largest files come first; the same
        // thousand-byte bucketing applies.
        public int compare(ImageData one, ImageData other) {
            File file1 = new File(one.getPath());
            long length1 = file1.length();

            File file2 = new File(other.getPath());
            long length2 = file2.length();

            return Integer.valueOf((int) (length2 / 1000)).compareTo(Integer.valueOf((int) (length1 / 1000)));
        }
    };
    /**
     * Backing list of the adapter. It is always cleared and refilled in place rather than
     * replaced, so the adapter and the handler keep working on the same object.
     */
    private final ArrayList<ImageData> alImageData = new ArrayList<>();
    /**
     * Cached scan result; while it is non-empty, returning to the recoverable view reuses it
     * instead of scanning again.
     */
    private final ArrayList<ImageData> mainList = new ArrayList<>();
    /**
     * Cached contents of the restore folder. It is emptied by message 2000 so the folder is read
     * again after a restore.
     */
    private final ArrayList<ImageData> recoveredList = new ArrayList<>();
    private MyDataHandler myDataHandler;
    /**
     * Toggle flags for the sort buttons; each click flips its flag and picks the other ordering.
     */
    private boolean dateClicked = false;
    private boolean sizeClicked = false;
    /**
     * Running count of matches shown during the scan; it is never reset, so a second scan
     * continues from the previous total.
     */
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;
        setUpActionBar();
        init();
        prefs = new Prefs(this);

        UtilsAds.LoadInterstitialAds(this); // Load Interstitial Ads
    }

    /**
     * Must run before anything reads mActionBar, because onItemSelected sets the title through it.
     */
    public void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.music_recovery)); // set a title
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        // Reaches into the support SearchView's own text field so the typed text and hint can be
        // coloured white against the toolbar.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchEditText.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The adapter is null until the first scan completes, so typing before then
                // filters nothing.
                if (adapter != null)
                    adapter.getFilter().filter(s);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Called on the main thread once the scan has finished. A tap on a row's main layout flips
     * that item's selection; the remove and re-insert at the same position puts the same object
     * back in place, and the full refresh redraws it.
     */
    public void setupAdapter() {
        adapter = new MusicRecoveryAdapter(this, alImageData, new AdapterClickListener() {
            @Override
            public void onItemClickListener(int positiom, Object object, View view) {
                if (view.getId() == R.id.main_layout) {
                    ImageData imageData = (ImageData) object;
                    if (imageData.isSelected()) {
                        imageData.setSelected(false);
                    } else {
                        imageData.setSelected(true);
                    }

                    alImageData.remove(positiom);
                    alImageData.add(positiom, imageData);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        binding.gvGallery.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.gvGallery.setAdapter(adapter);
    }

    public void init() {
        // Attaching the listener here means the spinner's initial selection of the first entry
        // triggers onItemSelected, which starts the first scan.
        binding.spinner.setOnItemSelectedListener(this);
        List<String> categories = new ArrayList<>();
        categories.add(getString(R.string.recoverable));
        categories.add(getString(R.string.recovered));

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        binding.spinner.setAdapter(dataAdapter);

        binding.deleteBtn.setOnClickListener(this);
        binding.btnRecovery.setOnClickListener(this);
        binding.sizeBtn.setOnClickListener(this);
        binding.dateBtn.setOnClickListener(this);
        myDataHandler = new MyDataHandler();
    }

    /**
     * Runs on the executor thread and fills mainList; the caller ignores the returned list. Every
     * file path known to MediaStore is cut back to its parent folder, and the TreeSet removes
     * repeats. For example, ten tracks in the same folder add that folder only once. Each folder
     * is then listed directly, so files MediaStore does not index are still found, as long as they
     * sit beside at least one file it does index.
     */
    public ArrayList<ImageData> getFilePaths() {

        Uri u = MediaStore.Files.getContentUri("external");

        String[] projection = {MediaStore.Files.FileColumns.DATA};
        SortedSet<String> dirList = new TreeSet<>();
        String[] directories = null;
        Cursor c = null;
        if (u != null) {
            c = getContentResolver().query(u, projection, null, null, null);
        }

        if ((c != null) && (c.moveToFirst())) {
            do {
                String tempDir = c.getString(0);
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    dirList.add(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            while (c.moveToNext());
            // directories stays null when the cursor is empty, but dirList is empty too, so the
            // loop below runs zero times and never touches it.
            directories = new String[dirList.size()];
            dirList.toArray(directories);
        }

        for (int i = 0; i < dirList.size(); i++) {
            File directory = new File(directories[i]);

            File[] directoryFiles = directory.listFiles();

            if (directoryFiles != null) {
                for (File file : directoryFiles) {

                    try {
                        if (file.isDirectory()) {
                            file.listFiles();
                        }

                        // Only files whose direct parent folder name starts with "." count. The
                        // extension test checks the name for the substring anywhere, not only at
                        // the end.
                        if (file.getParentFile().getName().startsWith(".")) {
                            if (file.getName().contains(".mp3") || file.getName().contains(".aac") || file.getName().contains(".ogg")
                                    || file.getName().contains(".wma") || file.getName().contains(".wav")) {
                                // Post-increment means the first match displays "0". The value is
                                // copied into a local string so the UI lambda shows this step's
                                // number rather than a later one.
                                String count = counter++ + "";
                                runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));

                                ImageData imageData = new ImageData();
                                imageData.setFilePath(file.getPath());
                                imageData.setPath(file.getAbsolutePath());
                                imageData.setName(file.getName());
                                imageData.setLastModification(file.lastModified());
                                imageData.setDate(new Date(file.lastModified()).toString());
                                // mainList keeps the full result; the main thread shows it and
                                // refills the adapter's list from it later.
                                mainList.add(imageData);
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one file is logged and the loop moves on to the next file,
                        // so one unreadable entry does not stop the scan.
                        e.printStackTrace();
                        Functions.logDMsg("e at recovery : " + e.toString());
                    }
                }
            }
        }

        // The cursor is closed only after every folder has been listed, and "Please wait.."
        // replaces the counter until the main thread posts the result.
        if (c != null) {
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            c.close();
        }

        Functions.logDMsg("file size : " + mainList.size());

        return alImageData;
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad and interrupts a running restore so neither outlives the
        // activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (repairTask != null) {
            repairTask.cancel(true);
        }

        super.onDestroy();
    }

    /**
     * RecoverPhotosAsyncTask receives myDataHandler, so its messages reach handleMessage on the
     * main thread.
     */
    public void repairingPictures(ArrayList<ImageData> alAllImages) {
        repairTask = new RecoverPhotosAsyncTask(this, alAllImages, myDataHandler);
        repairTask.execute();
    }

    @Override
    public void onBackPressed() {
        // While the scan overlay is visible, back asks for confirmation instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // The interstitial is shown only for non-premium users who have not turned ads off.
            if (prefs.getPremium() == 0 && !prefs.isRemoveAd()) {
                UtilsAds.ShowInterstitialAds(this, SettingsAds.INTERVAL);
            }
            super.onBackPressed();
        }
    }

    private void showCancelDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancelScanLayoutBinding binding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.mtrl_dialog_background));
        binding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly so the activity closes without
                // showing the interstitial.
                MusicRecoveryActivity.super.onBackPressed();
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
        switch (v.getId()) {
            case R.id.btn_recovery:
                // Passes the whole displayed list; which items get restored is decided inside
                // RecoverPhotosAsyncTask, presumably from each item's selection flag.
                repairingPictures(alImageData);
                break;

            case R.id.date_btn:
                /*
                 * This function sort the ArrayList by date.
                 * If dateClicked is true then sort in descending order else
                 * in ascending order
                 * */
                if (dateClicked) {
                    dateClicked = false;
                    // The date sort relies on ImageData's own natural ordering. The first click
                    // applies it as is and the next click reverses it.
                    Collections.sort(alImageData, Collections.reverseOrder());
                    adapter.notifyDataSetChanged();
                } else {
                    dateClicked = true;
                    Collections.sort(alImageData);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.size_btn:
                /*
                 * This function sort the ArrayList by size.
                 * If sizeClicked is true then sort in descending order else
                 * in ascending order
                 * */
                if (sizeClicked) {
                    sizeClicked = false;
                    // The first click sorts with bySizeASC and sets the flag, so the second click
                    // switches to bySize.
                    Collections.sort(alImageData, bySize);
                    adapter.notifyDataSetChanged();
                } else {
                    sizeClicked = true;
                    Collections.sort(alImageData, bySizeASC);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.delete_btn:
                deleteFile();
                break;

            default:
                break;
        }
    }

    /**
     * Removing through the iterator is what lets items be dropped while the list is being walked;
     * removing from alImageData directly here would throw ConcurrentModificationException. Each
     * selected item leaves the list even when deleting the file fails.
     */
    private void deleteFile() {
        for (ListIterator<ImageData> myImageDataListIterator = alImageData.listIterator(); myImageDataListIterator.hasNext(); ) {
            ImageData imageData = myImageDataListIterator.next();

            if (imageData.isSelected()) {
                normalFunctionForDeleteFile(imageData);
                myImageDataListIterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void normalFunctionForDeleteFile(ImageData imageData) {
        // The path is resolved to an absolute path before the existence check. A missing file is
        // only logged.
        File fileToDelete = new File(imageData.getFilePath());

        File delFile = new File(fileToDelete.getAbsolutePath());
        if (delFile.exists()) {
            if (delFile.delete()) {
                // Also drops the item from the recovered cache, so reopening the recovered view
                // does not show a deleted file.
                recoveredList.remove(imageData);
                adapter.notifyDataSetChanged();
            }
        } else {
            Functions.logDMsg("delete failed : " + fileToDelete.getPath());
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, View view, int position, long id) {
        // On selecting a spinner item
        String item = parent.getItemAtPosition(position).toString();

        // The selected view is recoloured white on every selection so the closed spinner stays
        // readable on the toolbar.
        TextView selectedText = (TextView) binding.spinner.getSelectedView();
        selectedText.setTextColor(getResources().getColor(R.color.white));

        mActionBar.setTitle(item);

        // Cleared up front so each branch starts from an empty display list before filling it from
        // its own source.
        alImageData.clear();

        if (item.equals(getString(R.string.recoverable))) {
            mActionBar.setTitle(getString(R.string.music_recovery));
            binding.btnRecovery.setVisibility(View.VISIBLE);
            binding.deleteBtn.setVisibility(View.GONE);

            // An empty mainList means either no scan has run yet or the last scan found nothing;
            // in both cases a new scan starts.
            if (mainList.isEmpty()) {
                RelativeLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
                if (prefs.getPremium() == 0) {
                    if (!prefs.isRemoveAd()) {
                        UtilsAds.ShowMediumNative(this, fl_adplaceholder); // Show_Medium_Native_Frame
                    }
                } else {
                    fl_adplaceholder.setVisibility(View.GONE);
                }
                // A new single-thread executor is made for each scan. Calling shutdown right away
                // still lets the queued task finish, and the handler brings the result back to the
                // main thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {
                    getFilePaths();

                    handler.post(() -> {
                        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
                        setupAdapter();
                        // Sends a copy of mainList, so when the handler later clears alImageData
                        // the cached scan result is left untouched.
                        myDataHandler.obtainMessage(1000, new ArrayList<>(mainList)).sendToTarget();
                    });
                });
                // The thread ends once the scan is done.
                executor.shutdown();
            } else {
                alImageData.addAll(mainList);
                adapter.notifyDataSetChanged();
            }
        } else {
            mActionBar.setTitle(getString(R.string.music_recovered));
            binding.btnRecovery.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.VISIBLE);
            // The restore folder is read only once and then served from recoveredList until
            // message 2000 clears it.
            if (recoveredList.isEmpty()) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                executor.execute(() -> {
                    getRecoveredFile();

                    handler.post(() -> {
                        alImageData.addAll(recoveredList);
                        adapter.notifyDataSetChanged();
                    });
                });
                executor.shutdown();
            } else {
                alImageData.addAll(recoveredList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    private void getRecoveredFile() {
        // Only the top level of the folder named after the app is read. Subfolders are not
        // searched. The files fill recoveredList, and the main thread shows them.
        File sdcardFolder = new File(Environment.getExternalStorageDirectory().toString() + "/" + mContext.getString(R.string.app_name));
        // listFiles returns null when the folder does not exist, which leaves recoveredList empty
        // and the view blank.
        File[] filesInFolder = sdcardFolder.listFiles();
        if (filesInFolder != null && filesInFolder.length > 0) {
            for (File aFilesInFolder : filesInFolder) {
                if (aFilesInFolder.getName().contains(".mp3") || aFilesInFolder.getName().contains(".aac") || aFilesInFolder.getName().contains(".ogg")
                        || aFilesInFolder.getName().contains(".wma") || aFilesInFolder.getName().contains(".wav")) {
                    ImageData imageData = new ImageData();
                    imageData.setFilePath(aFilesInFolder.getPath());
                    imageData.setPath(aFilesInFolder.getAbsolutePath());
                    imageData.setName(aFilesInFolder.getName());
                    imageData.setLastModification(aFilesInFolder.lastModified());
                    imageData.setDate(new Date(aFilesInFolder.lastModified()).toString());
                    recoveredList.add(imageData);
                }
            }
        }
    }

    // Callback 1000 when all data is loaded.
    // Callback 2000 clears the selection.
    @SuppressLint("HandlerLeak")
    public class MyDataHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                // Replaces the displayed list with the scan result. An empty result shows the
                // no-data layout, and the scan overlay is hidden in both cases.
                alImageData.clear();
                ArrayList<ImageData> arrayList = (ArrayList) msg.obj;
                alImageData.addAll(arrayList);
                adapter.notifyDataSetChanged();

                if (arrayList.isEmpty()) {
                    binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
                }

                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
            } else if (msg.what == 2000) {
                // A restore wrote new files, so the recovered folder is read again on its next visit.
                recoveredList.clear();
                // Clears every item's selection after a restore, so the same items are not acted
                // on again by mistake.
                adapter.setAllImagesUnselected();
                adapter.notifyDataSetChanged();
            } else if (msg.what == 3000) {
                msg.obj.toString();
            }
        }
    }
}
