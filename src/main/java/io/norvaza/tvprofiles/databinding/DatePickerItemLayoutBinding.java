/*
 * Binds the date_picker_item_layout layout, a FrameLayout root holding one dateText TextView, to
 * typed fields. The inflate overloads create the tree and pass it to bind. bind also works on a
 * tree inflated elsewhere, and it throws a NullPointerException naming the id if dateText is
 * absent.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class DatePickerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  private DatePickerItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates detached with no parent, so layout attributes on the root
    // in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new DatePickerItemLayoutBinding((FrameLayout) rootView, dateText);
    }
    // The id is turned into its resource name, e.g. one ending in id/date_text, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
