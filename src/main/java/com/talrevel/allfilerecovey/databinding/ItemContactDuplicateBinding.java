/*
 * Binds one row of the item_contact_duplicate layout: a selection checkbox and text views for
 * name, number and type. The row's root view doubles as mainLayout. inflate inflates the row and
 * hands it to bind, or bind can be called on a recycled or already inflated view. A missing child
 * makes bind throw a NullPointerException naming its id.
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

public final class ItemContactDuplicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * The same object as the root view, not a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private ItemContactDuplicateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.mainLayout = mainLayout;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching is left to addView so that bind
    // gets the row itself.
    View root = inflater.inflate(R.layout.item_contact_duplicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDuplicateBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws a
    // ClassCastException before any missing id is checked.
    LinearLayout mainLayout = (LinearLayout) rootView;
    int id;
    // id is set before each lookup, so a break leaves the first missing child's id. The order is
    // checkbox, name, number, type.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same view, so getRoot and mainLayout return one
      // object.
      return new ItemContactDuplicateBinding((LinearLayout) rootView, cbSelected, mainLayout,
          tvName, tvNumber, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
