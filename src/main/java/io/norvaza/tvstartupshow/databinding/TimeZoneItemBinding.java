/*
 * Binds the time-zone item layout, whose root is itself a TimeZoneRadioItem. bind does no child
 * lookup; it casts the root and stores that one view as both the root and the time field.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.TimeZoneRadioItem;

public final class TimeZoneItemBinding implements ViewBinding {
  @NonNull
  private final TimeZoneRadioItem rootView;

  /**
   * The same object as the root; there is no separate child view.
   */
  @NonNull
  public final TimeZoneRadioItem time;

  private TimeZoneItemBinding(@NonNull TimeZoneRadioItem rootView,
      @NonNull TimeZoneRadioItem time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public TimeZoneRadioItem getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class makes this cast throw ClassCastException. Nothing else about
    // the layout is checked.
    TimeZoneRadioItem time = (TimeZoneRadioItem) rootView;

    return new TimeZoneItemBinding((TimeZoneRadioItem) rootView, time);
  }
}
