/*
 * Wraps one option row holding an icon and a label in a LinearLayout root. bind finds the icon and
 * then the text by ID. It constructs the binding only when both are present and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class OptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionText;

  private OptionItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIcon,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionIcon = optionIcon;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching below keeps the return value the row's LinearLayout, which
    // bind casts.
    View root = inflater.inflate(R.layout.option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // If option_icon is missing, the text lookup never runs, so the message names option_icon
    // whatever the state of the text view.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.option_icon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of any other type.
      return new OptionItemLayoutBinding((LinearLayout) rootView, optionIcon, optionText);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception then takes the place of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
