/*
 * Copies the selected images of a list into a folder named after the app at the external storage
 * root, off the main thread. onPreExecute shows a progress dialog that can't be cancelled.
 * doInBackground walks the list and copies each selected item's path with
 * copyFileToInternalStorage. onPostExecute then shows a toast, closes the dialog and notifies the
 * handler. A failed copy does not stop the loop; it only sets the result message.
 */
package com.talrevel.allfilerecovey.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RecoverPhotosAsyncTask extends AsyncTask<String, String, String> {
    private final Context mContext;
    private final Handler handler;
    /**
     * Read during the background loop; only entries whose isSelected is true are copied.
     */
    private final ArrayList<ImageData> alImageData;
    private ProgressDialog progressDialog;

    public RecoverPhotosAsyncTask(Context mContext, ArrayList<ImageData> arrayList, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
        this.alImageData = arrayList;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Restoring");
        progressDialog.show();
    }

    /**
     * Returns null when every selected item was copied, and the failure message otherwise.
     */
    @Override
    protected String doInBackground(String... strings) {
        String result = null;
        for(int i = 0; i < alImageData.size(); i++){
            if(alImageData.get(i).isSelected()){
                try {
                    Uri selectedImageUri = Uri.parse(alImageData.get(i).getPath());
                    copyFileToInternalStorage(selectedImageUri, mContext.getString(R.string.app_name));
                } catch (IOException e) {
                    e.printStackTrace();
                    Functions.logDMsg("exception : " + e.toString());
                    // Later successful copies do not clear this, so a single failure anywhere in
                    // the list yields the failure message.
                    result = "Restore failed";
                }
            }
        }
        return result;
    }

    private void copyFileToInternalStorage(Uri uri, String newDirName) throws IOException {

        try {
            // The item's path string is used directly as a file path, and the copy keeps its last
            // name component.
            File currentFile = new File(uri.toString());
            String exactFilename = currentFile.getName();

            String folderToSavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + newDirName;

            File dir = new File(folderToSavePath);
            if (!dir.exists()) {
                // Creates only the last folder level, under the external storage root.
                dir.mkdir();
            }

            // A file of the same name already in that folder is overwritten, since
            // FileOutputStream truncates it.
            File destinationFile = new File(dir, exactFilename);

            if (currentFile.exists()) {

                // Both streams are closed however the copy ends.
                try (InputStream in = new FileInputStream(currentFile);
                     OutputStream out = new FileOutputStream(destinationFile)) {

                    byte[] buf = new byte[1024];
                    int len;
                    // read returns -1 at the end of the file, which ends the loop; each pass
                    // writes only the len bytes just read.
                    while ((len = in.read(buf)) > 0) {
                        out.write(buf, 0, len);
                    }
                }

                Functions.logDMsg("currentFile : " + currentFile.getPath());
            } else {
                Functions.logDMsg("Video saving failed. Source file missing");
                // This exception is caught by the catch below and wrapped again, so the caller
                // sees an IOException for every failure inside the try.
                throw new IOException("Source file missing");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Functions.logDMsg("e at save file : " + e.getMessage());
            // The caller learns that this file was not restored.
            throw new IOException(e);
        }
    }

    public String getFileName(int position) {
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US);
        // Joins the formatted time, the position with no separator, and ".png", so position 3
        // gives a name whose seconds are followed directly by "3.png".
        return df.format(c) + position + ".png";
    }

    @Override
    protected void onPostExecute(String result) {
        // Shown once the loop ends; a failed copy turns it into the failure message.
        Toast.makeText(mContext, result == null ? "Restored successfully" : result, Toast.LENGTH_SHORT).show();
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        if (handler != null) {
            Message message = Message.obtain();
            // The handler must check what == 2000; obj is doInBackground's result.
            message.what = 2000;
            message.obj = result;
            handler.sendMessage(message);
        }
        super.onPostExecute(result);
    }

}
