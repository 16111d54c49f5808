/*
 * Binds each FileDetails of a duplicate set to a cell whose check image follows isChecked. The
 * picture is the file decoded at reduced size or, when it cannot be decoded as an image, a video
 * thumbnail. Only the check image takes taps, and the listener receives the current position and
 * the FileDetails. The adapter never changes isChecked itself, so the listener toggles it and
 * notifies.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.FileDetails;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.R;

import java.util.ArrayList;

/**
 * The grid of a duplicate set's pictures (or video frames), each with its check mark; a tap on
 * the mark (checkbox_layout) goes to the listener.
 */
public class DuplicateImageAdapter extends RecyclerView.Adapter<DuplicateImageAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<FileDetails> list;
    private final AdapterClickListener listener;

    public DuplicateImageAdapter(Context context, ArrayList<FileDetails> list, AdapterClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_duplicate_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FileDetails details = list.get(position);
        // Each bind decodes the file again, and nothing is cached between binds.
        holder.picture.setImageBitmap(decode(details.getFilePath()));
        holder.check.setImageResource(details.isChecked() ? R.drawable.dup_check_on : R.drawable.dup_check_off);
        holder.check.setOnClickListener(v -> {
            // The position is read at tap time. NO_POSITION means the cell is being removed or the
            // data changed and has not been laid out yet, so the tap is dropped.
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                listener.onItemClickListener(pos, list.get(pos), v);
            }
        });
    }

    /** The picture scaled down as in the recovery grid; for a video, a frame of it; null if neither. */
    private static Bitmap decode(String path) {
        Bitmap bitmap = PhotoRecoveryAdapter.decode(path);
        if (bitmap == null) {
            // Reached when the image decode returned null. createVideoThumbnail also returns null
            // when no frame can be read, and the cell is then left without a picture.
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final ImageView check;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.iv_picture);
            check = itemView.findViewById(R.id.checkbox_layout);
        }
    }
}
