/*
 * Shows one chip per SetModel, labelled through the dup_set_label string with the model's group id
 * and styled by isSelected. A tap reports the chip's current position and SetModel to the
 * listener. The listener picks the shown set, updates the selected flags and notifies, and the
 * adapter changes no model itself.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.SetModel;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;

/**
 * The strip of duplicate-set chips, "Set N", the selected one marked; a tap goes to the listener.
 */
public class SetValueAdapter extends RecyclerView.Adapter<SetValueAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<SetModel> list;
    private final AdapterClickListener listener;

    public SetValueAdapter(Context context, ArrayList<SetModel> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duplicate_set, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SetModel model = list.get(position);
        // The group id string is passed as the format argument of dup_set_label.
        holder.chip.setText(context.getString(R.string.dup_set_label, model.getGroupId()));
        // Both the selected state and the background are set: the state for any state-aware
        // drawable or text colour, and the background as an explicit swap between the two
        // drawables.
        holder.chip.setSelected(model.isSelected());
        holder.chip.setBackgroundResource(model.isSelected() ? R.drawable.dup_chip_selected : R.drawable.dup_chip);
        holder.chip.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            // Taps on a chip with no position, such as one being removed, are ignored.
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
        final TextView chip;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.main_layout);
        }
    }
}
