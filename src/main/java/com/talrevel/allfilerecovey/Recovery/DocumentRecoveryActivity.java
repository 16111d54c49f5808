/*
 * Lists document files for recovery and for handling files already recovered, with a spinner
 * switching between the two. Choosing the recoverable entry the first time runs a background scan.
 * MediaStore supplies the folder of every known file, and any subfolder whose path contains
 * "cache" is searched for names with document extensions, filling mainList. The main thread then
 * builds the adapter and sends a copy of that list to MyDataHandler, which puts it into
 * alImageData, the list on screen. The recovered entry reads the app-named folder into
 * recoveredList, and the buttons sort, delete selected files or start a RecoverPhotosAsyncTask
 * given the same handler.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.talrevel.allfilerecovey.Adapter.DocumentRecoveryAdapter;
import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.Prefs;
import com.talrevel.allfilerecovey.R;
import com.talrevel.allfilerecovey.Utils.Functions;
import com.talrevel.allfilerecovey.Utils.RecoverPhotosAsyncTask;
import com.talrevel.allfilerecovey.Utils.SettingsAds;
import com.talrevel.allfilerecovey.Utils.UtilsAds;
import com.talrevel.allfilerecovey.databinding.ActivityDocumentRecoveryBinding;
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

/**
 * Serves as click listener for the four buttons and as the spinner's selection listener, both
 * wired in init.
 */
public class DocumentRecoveryActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    ActivityDocumentRecoveryBinding binding;
    Context mContext;
    ActionBar mActionBar;
    Prefs prefs;
    /**
     * Holds only the most recently started recovery task, which is the one onDestroy cancels.
     */
    RecoverPhotosAsyncTask repairTask;

    /**
     * This orders by file length in whole thousands of bytes, smallest first.
     * Lengths that fall in the same thousand tie: 1500 and 1999 bytes both give 1. Missing files
     * have length 0, so they sort first.
     */
    final Comparator<ImageData> bySizeASC = (ImageData a, ImageData b) -> {

        // Each comparison reads both files' lengths from disk, so sorting n items makes on the
        // order of n log n length calls.
        long aSize = new File(a.getPath()).length();
        long bSize = new File(b.getPath()).length();

        int bThousands = (int) (bSize / 1000);
        int aThousands = (int) (aSize / 1000);

        return ((Integer) aThousands).compareTo(bThousands);
    };
    /**
     * This is the same size key as bySizeASC, in reverse, so the largest files come first.
     */
    final Comparator<ImageData> bySize = (ImageData a, ImageData b) -> {

        long aSize = new File(a.getPath()).length();
        long bSize = new File(b.getPath()).length();

        int bThousands = (int) (bSize / 1000);
        int aThousands = (int) (aSize / 1000);

        return ((Integer) bThousands).compareTo(aThousands);
    };

    private DocumentRecoveryAdapter adapter;
    /**
     * The list on screen: the adapter is built over it, and every tab switch clears it and refills
     * it from mainList or recoveredList.
     */
    private final ArrayList<ImageData> alImageData = new ArrayList<>();
    /**
     * Scan result for the recoverable tab, filled off the main thread by getFilePaths and read
     * later on the main thread.
     */
    private final ArrayList<ImageData> mainList = new ArrayList<>();
    /**
     * Files found in the recovered folder; message 2000 clears it so the next visit reads the
     * folder again, and a successful delete removes the entry.
     */
    private final ArrayList<ImageData> recoveredList = new ArrayList<>();

    /**
     * Each press of the date or size button flips its flag and sorts in the other direction from
     * the last press.
     */
    private boolean dateClicked = false;
    private boolean sizeClicked = false;
    private NativeAd nativeAd;

    /**
     * Running count of matches shown on the scan overlay; it is never reset, so a repeat scan
     * continues from the previous count.
     */
    int counter = 0;
    /**
     * Created in init on the main thread, and the no-argument Handler constructor binds it to that
     * thread's looper, so handleMessage may touch views.
     */
    private MyDataHandler myDataHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentRecoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        setUpActionBar();
        init();

        // prefs is assigned after init; onItemSelected and onBackPressed read it, so they must not
        // run before onCreate returns.
        prefs = new Prefs(this);
    }

    public void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        // onItemSelected replaces this title with the document title of whichever tab is chosen.
        mActionBar.setTitle(getString(R.string.photo_recovery));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        EditText etSearch = searchView.findViewById(R.id.search_src_text);
        etSearch.setTextColor(getResources().getColor(R.color.white));
        etSearch.setHintTextColor(getResources().getColor(R.color.white));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happens on each change of text.
                return false;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onQueryTextChange(String newText) {
                // adapter stays null until the first scan's posted step builds it, so text typed
                // before then filters nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    public void setupAdapter() {
        adapter = new DocumentRecoveryAdapter(DocumentRecoveryActivity.this, alImageData, new AdapterClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClickListener(int pos, Object obj, View v) {
                // Only clicks on the row's main_layout toggle selection; other view ids passed to
                // the callback are ignored.
                if (v.getId() == R.id.main_layout) {
                    ImageData data = (ImageData) obj;
                    if (data.isSelected()) {
                        data.setSelected(false);
                    } else {
                        data.setSelected(true);
                    }
                    // The toggled item goes back at the same index, so the order is kept; its
                    // selection flag is what deleteFile later reads.
                    alImageData.remove(pos);
                    alImageData.add(pos, data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(DocumentRecoveryActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.gvGallery.setLayoutManager(manager);
        binding.gvGallery.setAdapter(adapter);
    }

    public void init() {
        //spinner
        binding.spinner.setOnItemSelectedListener(this);
        // Position 0 is the recoverable entry and 1 the recovered entry; onItemSelected compares
        // the chosen text with these same strings.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.recoverable));
        typeList.add(getString(R.string.recovered));
        ArrayAdapter<String> mDataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, typeList);
        mDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(mDataAdapter);

        binding.deleteBtn.setOnClickListener(this);
        binding.btnRecovery.setOnClickListener(this);
        binding.sizeBtn.setOnClickListener(this);
        binding.dateBtn.setOnClickListener(this);

        myDataHandler = new MyDataHandler();
    }

    @SuppressLint("SetTextI18n")
    public ArrayList<ImageData> getFilePaths() {

        Cursor mCursor = null;
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.MediaColumns.DATA};

        String[] directories;
        SortedSet<String> dirList = new TreeSet<>();

        if (uri != null) {
            mCursor = getContentResolver().query(uri, projection, null, null, null);
        }

        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                String tempDir = mCursor.getString(0);
                // Cutting at the last slash keeps the parent folder, e.g.
                // /storage/emulated/0/Download/a.pdf gives /storage/emulated/0/Download; the
                // TreeSet drops repeats, so each folder is searched once, in sorted order.
                tempDir = tempDir.substring(0, tempDir.lastIndexOf("/"));
                try {
                    dirList.add(tempDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (mCursor.moveToNext());

            directories = new String[dirList.size()];
            dirList.toArray(directories);
        } else {
            directories = null;
        }


        // When the cursor is empty, dirList has size 0, so directories (null then) is never
        // indexed.
        for (int i = 0; i < dirList.size(); i++) {
            File f = new File(directories[i]);

            // listFiles returns null for a folder that is gone or unreadable, and that folder is
            // skipped.
            File[] list = f.listFiles();
            if (list != null) {
                for (File file : list) {
                    // Each entry is guarded on its own, so a failure on one folder, such as a null
                    // listing below, is logged and the loop goes on to the next entry.
                    try {
                        // Look for document files inside cache folders
                        if (file.isDirectory() && file.getPath().contains("cache")) {
                            Functions.logDMsg("file : " + file.getPath());

                            // The "cache" test is on the full path, so if the parent folder's path
                            // already contains it, every subfolder matches; only one level inside
                            // is read.
                            File[] file_array = file.listFiles();
                            for (File document : file_array) {
                                // Names match by substring, not by ending: report.docx already
                                // passes through .doc, and notes.txt.bak passes through .txt.
                                if (document.getName().contains(".doc") || document.getName().contains(".docx") || document.getName().contains(".xlsx") || document.getName().contains(".txt") || document.getName().contains(".ppt") || document.getName().contains(".pdf") || document.getName().contains(".pptx")) {

                                    // counter++ yields the old value, so the first match shows 0
                                    // and the second 1; the count is copied to a final local
                                    // because the lambda runs later while counter keeps changing.
                                    String count = "" + counter++;
                                    runOnUiThread(() -> binding.scannLayout.tvCounter.setText(count));
                                    ImageData imageData = new ImageData();
                                    imageData.setFilePath(document.getPath());
                                    imageData.setPath(document.getAbsolutePath());
                                    imageData.setName(document.getName());
                                    imageData.setLastModification(document.lastModified());
                                    imageData.setDate(new Date(document.lastModified()).toString());
                                    // mainList keeps the scan result; the main thread shows it, and
                                    // later tab switches refill alImageData from it without
                                    // scanning again.
                                    mainList.add(imageData);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Functions.logDMsg("e at recovery : " + e.toString());
                    }
                }


            }


        }

        if (mCursor != null) {
            // Once the scan ends, the counter gives way to a waiting message until the posted step
            // on the main thread hides the overlay.
            runOnUiThread(() -> binding.scannLayout.tvCounter.setText("Please wait.."));
            mCursor.close();
        }

        Functions.logDMsg("file size : " + mainList.size());

        return alImageData;
    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (repairTask != null) {
            // cancel(true) also allows the task's worker thread to be interrupted if it is
            // running.
            repairTask.cancel(true);
        }
        super.onDestroy();
    }

    public void repairingPictures(ArrayList<ImageData> imageDataArrayList) {
        // A new task is made on each call and given the whole list now on screen, selected or not,
        // together with myDataHandler.
        repairTask = new RecoverPhotosAsyncTask(DocumentRecoveryActivity.this, imageDataArrayList, myDataHandler);
        repairTask.execute();
    }

    @Override
    public void onBackPressed() {
        // While the scan overlay is visible, back asks for confirmation instead of leaving.
        if (binding.scannLayout.scanMainLayout.getVisibility() == View.VISIBLE) {
            showCancelDialog();
        } else {
            // The interstitial is shown only when premium is 0 and ads have not been removed.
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
        DialogCancelScanLayoutBinding dialogBinding = DialogCancelScanLayoutBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.mtrl_dialog_background));
        dialogBinding.dialogButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling the superclass method skips this class's override, so confirming neither
                // reopens this dialog nor shows an interstitial.
                DocumentRecoveryActivity.super.onBackPressed();
                dialog.dismiss();
            }
        });
        dialogBinding.dialogButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recovery:
                repairingPictures(alImageData);
                break;

            case R.id.date_btn:
                // The first press sorts by ImageData's own natural order and the next by its
                // reverse, alternating after that; the list is sorted in place.
                if (dateClicked) {
                    dateClicked = false;
                    Collections.sort(alImageData, Collections.reverseOrder());
                    adapter.notifyDataSetChanged();
                } else {
                    dateClicked = true;
                    Collections.sort(alImageData);
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.delete_btn:
                deleteFile();
                break;

            case R.id.size_btn:

                // The first press sorts smallest first, the next largest first, using the
                // thousand-byte keys of the two comparators.
                if (sizeClicked) {
                    sizeClicked = false;
                    Collections.sort(alImageData, bySize);
                    adapter.notifyDataSetChanged();
                } else {
                    sizeClicked = true;
                    Collections.sort(alImageData, bySizeASC);
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    private void deleteFile() {
        // Removing through the ListIterator lets items be dropped during the walk without a
        // ConcurrentModificationException.
        ListIterator<ImageData> iter = alImageData.listIterator();

        while (iter.hasNext()) {
            ImageData user = iter.next();
            if (user.isSelected()) {
                normalFunctionForDeleteFile(user);
                // The item leaves the displayed list whether or not its file was actually deleted.
                iter.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void normalFunctionForDeleteFile(ImageData imageData) {
        File file = new File(imageData.getFilePath());
        File f = new File(file.getAbsolutePath());

        if (f.exists()) {
            if (f.delete()) {
                // recoveredList is pruned only after a successful delete, through List.remove,
                // which finds the entry by equals.
                recoveredList.remove(imageData);
                adapter.notifyDataSetChanged();
            }
        } else {
            Functions.logDMsg("delete failed : " + file.getPath());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedValue = parent.getItemAtPosition(position).toString();
        // getSelectedView is the view shown in the closed spinner; its text is recoloured on every
        // selection.
        TextView selectedTextView = (TextView) binding.spinner.getSelectedView();
        selectedTextView.setTextColor(getResources().getColor(R.color.white)); // Change text color to white

        // The displayed list is emptied first, and each branch then refills it from its source,
        // either at once or after a background load.
        alImageData.clear();

        if (selectedValue.equals(getString(R.string.recoverable))) {
            mActionBar.setTitle(getString(R.string.doc_recovery));
            binding.btnRecovery.setVisibility(View.VISIBLE);
            binding.deleteBtn.setVisibility(View.GONE);


            // mainList stays empty after a scan that found nothing, so in that case every visit to
            // this tab scans again.
            if (mainList.isEmpty()) {

                RelativeLayout adplaceholder = findViewById(R.id.fl_adplaceholder);

                if (prefs.getPremium() == 0) {
                    if (!prefs.isRemoveAd()) {
                        UtilsAds.ShowMediumNative(this, adplaceholder);
                    }
                } else {
                    adplaceholder.setVisibility(View.GONE);
                }

                // A fresh single-thread executor is used per scan; views are changed only through
                // runOnUiThread or this main-looper handler, never from the worker.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                executor.execute(() -> {
                    //Background work here
                    getFilePaths();


                    // The adapter is created and the overlay hidden on the main thread, after
                    // getFilePaths has filled mainList.
                    handler.post(() -> {
                        binding.scannLayout.scanMainLayout.setVisibility(View.GONE);
                        setupAdapter();
                        // Message 1000 carries a copy of mainList, so the list handleMessage reads
                        // is a separate object from the one the scan filled.
                        myDataHandler.obtainMessage(1000, new ArrayList<>(mainList)).sendToTarget();
                    });
                });
                // The thread ends once the scan is done.
                executor.shutdown();
            } else {
                // Results kept from the first scan are shown again without scanning.
                alImageData.addAll(mainList);
                adapter.notifyDataSetChanged();
            }

        } else {
            mActionBar.setTitle(getString(R.string.doc_recovered));
            binding.btnRecovery.setVisibility(View.GONE);
            binding.deleteBtn.setVisibility(View.VISIBLE);

            // An empty recoveredList, either never read or cleared by message 2000, makes this
            // visit read the folder again.
            if (recoveredList.isEmpty()) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                executor.execute(() -> {
                    //Background work here
                    getRecoveredFile();

                    handler.post(() -> {
                        // The results join alImageData only on the main thread, after
                        // getRecoveredFile has finished on the worker.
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

        // Recovered files are looked up in a folder named after the app, at the root of external
        // storage. They fill recoveredList, and the main thread shows them.
        String sdPath = Environment.getExternalStorageDirectory().toString() + "/" + mContext.getString(R.string.app_name);

        File f = new File(sdPath);

        // listFiles gives null when the folder is missing or unreadable, and then nothing is
        // added; only files directly inside are checked, with the same name test as the scan.
        File[] file_array = f.listFiles();

        if (file_array != null && file_array.length > 0) {

            for (File document : file_array) {
                if (document.getName().contains(".doc") || document.getName().contains(".docx") || document.getName().contains(".xlsx") || document.getName().contains(".txt") || document.getName().contains(".ppt") || document.getName().contains(".pdf") || document.getName().contains(".pptx")) {
                    ImageData imageData = new ImageData();
                    imageData.setFilePath(document.getPath());
                    imageData.setPath(document.getAbsolutePath());
                    imageData.setName(document.getName());
                    imageData.setLastModification(document.lastModified());
                    imageData.setDate(new Date(document.lastModified()).toString());

                    recoveredList.add(imageData);
                }
            }
        }
    }

    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public class MyDataHandler extends Handler {

        @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                // The old rows are dropped before the new list is copied in, so a repeated message
                // does not duplicate rows.
                alImageData.clear();

                ArrayList<ImageData> imageDataArrayList = (ArrayList<ImageData>) msg.obj;
                alImageData.addAll(imageDataArrayList);

                adapter.notifyDataSetChanged();

                // With no matches the no-data layout is shown; the scan overlay is hidden in
                // either case.
                if (imageDataArrayList.isEmpty()) {
                    binding.noDataLayout.mainLayout.setVisibility(View.VISIBLE);
                }

                binding.scannLayout.scanMainLayout.setVisibility(View.GONE);

            } else if (msg.what == 2000) {
                // For what 2000, a restore is done: every item's selection is cleared, and the
                // recovered folder, which now holds new files, is read again on its next visit.
                recoveredList.clear();
                adapter.setAllImagesUnselected();
                adapter.notifyDataSetChanged();

            } else if (msg.what == 3000) {
                msg.obj.toString();
            }
        }
    }
}
