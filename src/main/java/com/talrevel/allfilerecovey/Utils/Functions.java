/*
 * Small UI helpers: a short toast, one loader dialog kept in a static field, and a byte-count
 * formatter. showLoader replaces any loader that is already showing, and cancelLoader closes
 * whichever loader the shared field holds.
 */
package com.talrevel.allfilerecovey.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Toast;

import com.talrevel.allfilerecovey.R;

import java.text.DecimalFormat;

public class Functions {


    /**
     * Shared by showLoader and cancelLoader; cancelLoader closes the dialog but leaves this
     * reference set.
     */
    static Dialog dialog;

    public static void showToast(Context context, String message) {
        // Prefixing "" turns a null message into the text "null" instead of passing null.
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }


    /**
     * cancelOnTouchOutside false stops outside touches from cancelling; backable false also stops
     * the back key.
     */
    public static void showLoader(Context context, boolean cancelOnTouchOutside, boolean backable) {
        if (dialog != null) {
            cancelLoader();
            dialog = null;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loader_dialog);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.d_round_corner_white_bkg));
        if (!cancelOnTouchOutside) dialog.setCanceledOnTouchOutside(false);
        if (!backable) dialog.setCancelable(false);
        dialog.show();
    }

    public static void cancelLoader() {
        if (dialog != null) {
            dialog.cancel();
            dialog.dismiss();
        }
    }


    public static String formatSize(float size) {
        double kb = size / 1024;
        double mb = kb / 1024;
        double gb = mb / 1024;
        double terra = gb / 1024;
        DecimalFormat dec = new DecimalFormat("0.00");
        // Each unit needs a value strictly above 1, so 1536 bytes gives kb 1.5 and "1.50 KB",
        // while exactly 1024 bytes stays "1024.00 Bytes".
        if (terra > 1) {
            return dec.format(terra).concat(" TB");
        }
        if (gb > 1) {
            return dec.format(gb).concat(" GB");
        }
        if (mb > 1) {
            return dec.format(mb).concat(" MB");
        }
        if (kb > 1) {
            return dec.format(kb).concat(" KB");
        }
        return dec.format(size).concat(" Bytes");
    }

    public static void logDMsg(String message) {

    }
}
