/*
 * Displays each ProcessorModel of the caller's list as a row of title and value. Rows take no
 * taps, and the adapter keeps no state beyond the list reference, so the caller changes the list
 * and notifies to update it.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.ProcessorModel;
import com.talrevel.allfilerecovey.databinding.ItemProcessorBinding;

import java.util.ArrayList;

/**
 * Rows of processor values over the very list the activity passes in.
 */
public class ProccessorAdapter extends RecyclerView.Adapter<ProccessorAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, so getItemCount reads the list's current size.
     */
    ArrayList<ProcessorModel> cpuList;

    public ProccessorAdapter(Context context, ArrayList<ProcessorModel> cpuList) {
        this.context = context;
        this.cpuList = cpuList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemProcessorBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProcessorModel model = cpuList.get(position);
        holder.binding.tvCpuTitle.setText(model.getTitle());
        // Both texts are replaced on every bind, since a reused holder still shows the previous
        // row's text.
        holder.binding.tvCpuValue.setText(model.getValue());
    }

    @Override
    public int getItemCount() {
        return cpuList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemProcessorBinding binding;

        public ViewHolder(ItemProcessorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
