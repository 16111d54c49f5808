/*
 * Binds each FileDetails of a duplicate set to a text row showing its name and path, with a check
 * image chosen from isChecked. A tap anywhere on the row reports the current position and entry to
 * the listener, which does the toggling. The list belongs to the caller, so changes made there
 * appear once the caller notifies. DocumentAdapter reuses this class unchanged.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;

/**
 * The rows of a duplicate set of audio, documents or other files: name, path and check mark; a
 * row tap goes to the listener.
 */
public class MusicDuplicateAdapter extends RecyclerView.Adapter<MusicDuplicateAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<FileDetails> list;
    private final AdapterClickListener listener;

    public MusicDuplicateAdapter(Context context, ArrayList<FileDetails> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duplicate_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileDetails details = list.get(position);
        holder.name.setText(details.getFileName());
        holder.path.setText(details.getFilePath());
        // The mark is an image, not a checkable view, so it changes only when the model changes
        // and the row is bound again.
        holder.check.setImageResource(details.isChecked() ? R.drawable.dup_check_on : R.drawable.dup_check_off);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Dropped when the row has no adapter position, as during a removal, so list.get is
            // never called with -1.
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClickListener(pos, list.get(pos), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView path;
        final ImageView check;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            path = itemView.findViewById(R.id.tv_path);
            check = itemView.findViewById(R.id.iv_check);
        }
    }
}
