/*
 * Shows each PhoneContact of the given list as a row with its name, number, type and a check box,
 * and hands row taps to the listener. The list is held by reference, not copied, so the activity
 * changes entries and then notifies this adapter. The adapter itself never changes a selection.
 */
package com.talrevel.allfilerecovey.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrevel.allfilerecovey.DataModel.PhoneContact;
import com.talrevel.allfilerecovey.Interface.AdapterClickListener;
import com.talrevel.allfilerecovey.databinding.ItemContactDuplicateBinding;

import java.util.ArrayList;

// Rows of the duplicate contacts, over the very list the activity edits
public class ContactDuplicateAdapter extends RecyclerView.Adapter<ContactDuplicateAdapter.ViewHolder> {
    Context context;
    ArrayList<PhoneContact> contacts;
    AdapterClickListener listener;

    public ContactDuplicateAdapter(Context context, ArrayList<PhoneContact> contacts, AdapterClickListener listener) {
        this.context = context;
        this.contacts = contacts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemContactDuplicateBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhoneContact contact = contacts.get(position);
        holder.binding.tvName.setText(contact.getContactName());
        holder.binding.tvNumber.setText(contact.getContactNumber());
        holder.binding.tvType.setText(contact.getContactType());
        // The box only mirrors isSelected. Toggling is left to the listener, which must notify the
        // adapter before the box changes.
        holder.binding.cbSelected.setChecked(contact.isSelected());
        holder.binding.mainLayout.setOnClickListener(view -> {
            // The position is read at tap time rather than captured at bind time, so a row that
            // has moved since binding still reports the entry it now shows.
            int pos = holder.getAdapterPosition();
            listener.onItemClickListener(pos, contacts.get(pos), view);
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemContactDuplicateBinding binding;

        ViewHolder(ItemContactDuplicateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
