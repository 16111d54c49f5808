/*
 * Binds ImageData items to grid cells or text rows, depending on the layout passed to the
 * constructor, and keeps a search filter over them. getItemCount rebuilds shown, a list of indices
 * into the caller's list that match the current query. onBindViewHolder maps each adapter position
 * through shown, so the caller's list is neither reordered nor copied. The Filter only stores the
 * lower-cased query and calls notifyDataSetChanged, and the next count applies it.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.ImageData;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid cells (or, in the subclasses, rows) over the activity's own list: each shows the file's
 * name, whether it is selected and, in a cell with a picture view, its picture. The search filter
 * hides the items whose name lacks the query; a tap still reports the item's position in the
 * activity's list.
 */
public class PhotoRecoveryAdapter extends RecyclerView.Adapter<PhotoRecoveryAdapter.ViewHolder> implements Filterable {
    /**
     * Target edge in pixels for decode. Sampling keeps halving the picture while both halved edges
     * still reach this size.
     */
    private static final int PICTURE_SIZE = 256;
    private final Context context;
    private final ArrayList<ImageData> list;
    private final AdapterClickListener listener;
    private final int rowLayout;
    /**
     * Indices into list of the items whose name contains query, kept in list order and rebuilt on
     * every getItemCount.
     */
    private final ArrayList<Integer> shown = new ArrayList<>();
    private String query = "";

    public PhotoRecoveryAdapter(Context context, ArrayList<ImageData> list, AdapterClickListener listener) {
        this(context, list, listener, R.layout.row_photo_recovery);
    }

    PhotoRecoveryAdapter(Context context, ArrayList<ImageData> list, AdapterClickListener listener, int rowLayout) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.rowLayout = rowLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int index = shown.get(position);
        ImageData item = list.get(index);
        holder.name.setText(item.getName());
        holder.selected.setChecked(item.isSelected());
        if (holder.picture != null) {
            holder.picture.setImageBitmap(decode(item.getPath()));
        }
        // index is the item's place in the caller's list, not the adapter position. The caller can
        // therefore act on its own list directly even while the filter hides rows.
        holder.mainLayout.setOnClickListener(v -> listener.onItemClickListener(index, item, v));
    }

    /** Counts the items matching the query, noting their positions in the activity's list. */
    @Override
    public int getItemCount() {
        shown.clear();
        for (int i = 0; i < list.size(); i++) {
            // Both sides are lower-cased with Locale.ROOT, so the query "IMG" becomes "img" and
            // still matches "IMG_001.jpg".
            if (list.get(i).getName().toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(i);
            }
        }
        return shown.size();
    }

    /**
     * Clears selection on every item, including items the filter hides. It does not notify, so the
     * caller must refresh the rows.
     */
    public void setAllImagesUnselected() {
        for (ImageData item : list) {
            item.setSelected(false);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // performFiltering runs off the main thread, so it only computes the query. The
                // shown list is rebuilt on the main thread after publishResults.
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

    /** Reads the picture scaled down to about the cell's size; null when the file is no picture. */
    static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles inSampleSize while the next halving still reaches PICTURE_SIZE on both edges. A
        // 4000×3000 file goes 1, 2, 4, 8 and stops at 8, because 4000/16 = 250, and it decodes at
        // about 500×375. For a file that is not a picture, outWidth stays -1, so the loop does not
        // run and the second decode returns null.
        while (options.outWidth / (options.inSampleSize * 2) >= PICTURE_SIZE
                && options.outHeight / (options.inSampleSize * 2) >= PICTURE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View mainLayout;
        final ImageView picture;
        final TextView name;
        final CheckBox selected;

        ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            picture = itemView.findViewById(R.id.iv_picture);
            name = itemView.findViewById(R.id.tv_name);
            selected = itemView.findViewById(R.id.cb_selected);
        }
    }
}
