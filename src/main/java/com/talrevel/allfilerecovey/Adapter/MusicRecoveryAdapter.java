package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;

import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;

/** Rows of recoverable music: the name and whether it is selected, filtered by name. */
public class MusicRecoveryAdapter extends PhotoRecoveryAdapter {
    public MusicRecoveryAdapter(Context context, ArrayList<ImageData> list, AdapterClickListener listener) {
        super(context, list, listener, R.layout.row_file_recovery);
    }
}
