package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Rows over the activity's own list: each shows the file's name and whether it is selected. The
 * search filter hides the items whose name lacks the query; a tap still reports the item's
 * position in the activity's list.
 */
public class DocumentRecoveryAdapter extends RecyclerView.Adapter<DocumentRecoveryAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<ImageData> list;
    private final AdapterClickListener listener;
    private final ArrayList<Integer> shown = new ArrayList<>();
    private String query = "";

    public DocumentRecoveryAdapter(Context context, ArrayList<ImageData> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_document_recovery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int index = shown.get(position);
        ImageData item = list.get(index);
        holder.name.setText(item.getName());
        holder.selected.setChecked(item.isSelected());
        holder.mainLayout.setOnClickListener(v -> listener.onItemClickListener(index, item, v));
    }

    /** Counts the items matching the query, noting their positions in the activity's list. */
    @Override
    public int getItemCount() {
        shown.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(i);
            }
        }
        return shown.size();
    }

    public void setAllImagesUnselected() {
        for (ImageData item : list) {
            item.setSelction(false);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                query = (String) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View mainLayout;
        final TextView name;
        final CheckBox selected;

        ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            name = itemView.findViewById(R.id.tv_name);
            selected = itemView.findViewById(R.id.cb_selected);
        }
    }
}
