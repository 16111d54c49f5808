/*
 * Lists FileDetails entries as rows of name, path and a check box that mirrors isChecked, passing
 * each row tap to the listener with the entry's current position. The caller's list is kept by
 * reference, so the caller edits or removes entries and then notifies. CleanerActivity does this,
 * toggling isChecked on a tap and removing deleted files.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.databinding.ItemEmptyFolderBinding;

import java.util.ArrayList;

// Rows of the found folders or files, over the very list the activity edits
public class EmptyFolderAdapter extends RecyclerView.Adapter<EmptyFolderAdapter.ViewHolder> {
    Context context;
    ArrayList<FileDetails> files;
    AdapterClickListener listener;

    public EmptyFolderAdapter(Context context, ArrayList<FileDetails> files, AdapterClickListener listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmptyFolderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileDetails file = files.get(position);
        holder.binding.tvName.setText(file.getFileName());
        holder.binding.tvPath.setText(file.getFilePath());
        // Set on every bind because holders are reused, and a recycled row would otherwise keep
        // the previous entry's check state.
        holder.binding.cbChecked.setChecked(file.isChecked());
        holder.binding.mainLayout.setOnClickListener(view -> {
            // Taken when tapped, not at bind time, so after removals the tap maps to the entry now
            // shown in that row.
            int pos = holder.getAdapterPosition();
            listener.onItemClickListener(pos, files.get(pos), view);
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemEmptyFolderBinding binding;

        ViewHolder(ItemEmptyFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
