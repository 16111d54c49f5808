/*
 * Checks and requests storage and phone-state permissions for one activity through two launchers
 * that the caller supplies. Intent-based requests, meaning the all-files-access settings screen,
 * go through permissionCallback, and runtime permission arrays go through mPermissionResult, so
 * the outcome arrives in the caller's result callbacks. On API 30 and above, storage access is
 * judged by Environment.isExternalStorageManager; below that, it is judged by the read and write
 * runtime permissions. isStoragePermissionGranted follows the same version split as
 * takeStoragePermission.
 */
package com.talrevel.allfilerecovey.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    Activity activity;
    ActivityResultLauncher<Intent> permissionCallback;
    ActivityResultLauncher<String[]> mPermissionResult;
    public static String getPermissionStatus(Activity activity, String androidPermissionName) {
        if (ContextCompat.checkSelfPermission(activity, androidPermissionName) != PackageManager.PERMISSION_GRANTED) {
            // A missing permission with no rationale counts as "blocked". Android also reports no
            // rationale before the first request, so a permission that was never asked for lands
            // here too.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, androidPermissionName)) {
                return "blocked";
            }
            return "denied";
        }
        return "granted";
    }

    /**
     * Both launchers must already be registered, because this class only calls launch on them.
     */
    public PermissionUtils(Activity activity, ActivityResultLauncher<Intent> intentActivityResultLauncher, ActivityResultLauncher<String[]> permissionResult){
        this.activity = activity;
        this.permissionCallback = intentActivityResultLauncher;
        this.mPermissionResult=permissionResult;
    }
    /**
     * From API 30 on, read and write no longer reach every file, so the all-files-access settings
     * screen opens; lower levels ask for read and write through mPermissionResult.
     */
    public void takeStoragePermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                // When access is already held, nothing is launched and no result arrives.
                if (!Environment.isExternalStorageManager()){
                    // The settings screen for this package is tried first, using its package URI;
                    // if launching it throws, the general all-files-access screen opens instead.
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s", activity.getPackageName())));
                        permissionCallback.launch(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        permissionCallback.launch(intent);
                    }
                }
        }
        else {

            String[] storagePermissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            mPermissionResult.launch(storagePermissions);
        }
    }

    public void showStoragePermissionDailog() {

        List<String> permissionStatuses = new ArrayList<>();
        String[] storagePermissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // Statuses come from getPermissionStatus; whichever value appears, the method ends in
        // takeStoragePermission.
        for (String permission : storagePermissions) {
            permissionStatuses.add(PermissionUtils.getPermissionStatus(activity, permission));
        }
        if (permissionStatuses.contains("denied")) {
            takeStoragePermission();
            return;
        }
        takeStoragePermission();
    }

    public void takePhoneStatePermission(){
        String[] storagePermissions = new String[]{
                Manifest.permission.READ_PHONE_STATE
        };
        mPermissionResult.launch(storagePermissions);
    }

    public boolean isStoragePermissionGranted(){
        // Uses the same version split as takeStoragePermission, so a grant from either request
        // path reads as true here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return Environment.isExternalStorageManager();
        }
        else
        {
            int readPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }
}
