/*
 * Binds the time-zone radio item layout, a FrameLayout root holding a focusable radio button and a
 * right-hand text view. The inflate methods inflate the layout and call bind, which can also wrap
 * an existing root. bind finds both children by ID and throws if either is missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.FocusableMaterialRadioButton;

public final class TimeZoneRadioItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FocusableMaterialRadioButton timeZoneRadio;

  @NonNull
  public final MaterialTextView timeZoneRightText;

  private TimeZoneRadioItemBinding(@NonNull FrameLayout rootView,
      @NonNull FocusableMaterialRadioButton timeZoneRadio,
      @NonNull MaterialTextView timeZoneRightText) {
    this.rootView = rootView;
    this.timeZoneRadio = timeZoneRadio;
    this.timeZoneRightText = timeZoneRightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, provides layout params while false keeps the inflated root as the
    // returned view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.time_zone_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneRadioItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The radio is looked up first. If it is missing, id keeps its ID and the right-hand text is
    // never searched, so only the first absent child is reported.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.time_zone_radio;
      FocusableMaterialRadioButton timeZoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneRadio == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.time_zone_right_text;
      MaterialTextView timeZoneRightText = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneRightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new TimeZoneRadioItemBinding((FrameLayout) rootView, timeZoneRadio, timeZoneRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
