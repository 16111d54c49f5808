/*
 * Binds one row of the item_empty_folder layout: a checkbox plus name and path text views. The
 * row's root is also exposed as mainLayout. inflate inflates the row and passes it to bind. bind
 * looks up each child in order and throws a NullPointerException naming the first missing id, so a
 * returned instance never has a null field.
 */
package com.talrevel.allfilerecovey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevel.allfilerecovey.R;

public final class ItemEmptyFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  private ItemEmptyFolderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChecked,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvName, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.mainLayout = mainLayout;
    this.tvName = tvName;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row root, not the parent, and the parent only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.item_empty_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyFolderBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws a ClassCastException before any child
    // lookup.
    LinearLayout mainLayout = (LinearLayout) rootView;
    int id;
    // Each id is stored before its lookup, so after a break id names the missing view. The
    // checkbox is checked first, then name, then path.
    missingId: {
      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast root fills both the root and
      // mainLayout slots.
      return new ItemEmptyFolderBinding((LinearLayout) rootView, cbChecked, mainLayout, tvName,
          tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
