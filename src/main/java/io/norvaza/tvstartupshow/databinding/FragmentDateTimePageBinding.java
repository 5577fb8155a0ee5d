/*
 * Binds the date and time settings page layout to typed fields: a title, a time zone item, and the
 * root. inflate builds the view tree and optionally attaches it, then passes the root to bind.
 * bind finds the two children in order and throws naming the first missing id. The root also fills
 * timeZoneSettings.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem;

public final class FragmentDateTimePageBinding implements ViewBinding {
  @NonNull
  private final FocusLinearLayout rootView;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final DoubleTextSettingItem timeZone;

  /**
   * Refers to the same object as the root; bind assigns it from the cast root.
   */
  @NonNull
  public final FocusLinearLayout timeZoneSettings;

  private FragmentDateTimePageBinding(@NonNull FocusLinearLayout rootView,
      @NonNull MaterialTextView pageTitle, @NonNull DoubleTextSettingItem timeZone,
      @NonNull FocusLinearLayout timeZoneSettings) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.timeZone = timeZone;
    this.timeZoneSettings = timeZoneSettings;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateTimePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateTimePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root fitting layout params; when attachToParent is true
    // it must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_date_time_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateTimePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.time_zone;
      DoubleTextSettingItem timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      // Comes after both lookups, so a missing child is reported before a root of the wrong class
      // would throw ClassCastException.
      FocusLinearLayout timeZoneSettings = (FocusLinearLayout) rootView;

      return new FragmentDateTimePageBinding((FocusLinearLayout) rootView, pageTitle, timeZone,
          timeZoneSettings);
    }
    // Only page_title and time_zone can reach this line; whichever is checked first and absent is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
