/*
 * Binds the item_processor layout to a title and a value text view. inflate inflates the layout
 * and passes the root to bind, which can also bind an existing view. A missing text view makes
 * bind throw a NullPointerException naming its id, so both fields are non-null on any returned
 * instance.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ItemProcessorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCpuTitle;

  @NonNull
  public final TextView tvCpuValue;

  private ItemProcessorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCpuTitle,
      @NonNull TextView tvCpuValue) {
    this.rootView = rootView;
    this.tvCpuTitle = tvCpuTitle;
    this.tvCpuValue = tvCpuValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the addView below does any attaching, so that
    // bind receives the item root.
    View root = inflater.inflate(R.layout.item_processor, parent, false);
    // Attaching with a null parent fails, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves the id of the missing view; the
    // title is checked before the value.
    missingId: {
      id = R.id.tv_cpu_title;
      TextView tvCpuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTitle == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after both
      // lookups succeed.
      return new ItemProcessorBinding((LinearLayout) rootView, tvCpuTitle, tvCpuValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
