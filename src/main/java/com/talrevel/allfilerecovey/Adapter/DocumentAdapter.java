package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;

import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;

import java.util.ArrayList;

/** The rows of a duplicate set of documents, the same rows as the audio and other files'. */
public class DocumentAdapter extends MusicDuplicateAdapter {
    public DocumentAdapter(Context context, ArrayList<FileDetails> list, AdapterClickListener listener) {
        super(context, list, listener);
    }
}
