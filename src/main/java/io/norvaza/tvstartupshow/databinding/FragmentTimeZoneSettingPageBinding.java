/*
 * Binds the time-zone settings page layout. inflate builds the tree from
 * fragment_time_zone_setting_page, and bind finds the page title and the time zone grid under the
 * root. The root itself also fills the timeZoneSettings field, so getRoot and timeZoneSettings
 * return the same LinearLayoutCompat. A missing child makes bind throw a NullPointerException that
 * carries the resource name.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvcoreui.widget.SmoothVerticalGridView;
import io.norvaza.tvstartupshow.R;

public final class FragmentTimeZoneSettingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView pageTitle;

  /**
   * Same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final LinearLayoutCompat timeZoneSettings;

  @NonNull
  public final SmoothVerticalGridView timeZones;

  private FragmentTimeZoneSettingPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView pageTitle, @NonNull LinearLayoutCompat timeZoneSettings,
      @NonNull SmoothVerticalGridView timeZones) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.timeZoneSettings = timeZoneSettings;
    this.timeZones = timeZones;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeZoneSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeZoneSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned; attaching, when requested, is
    // done by addView.
    View root = inflater.inflate(R.layout.fragment_time_zone_setting_page, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeZoneSettingPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If page_title is found but time_zones is not, id holds R.id.time_zones when the block is
    // left.
    missingId: {
      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // The root serves as this field, so it is cast rather than looked up; id is left unchanged
      // because this step cannot break out, and a root of another type throws ClassCastException.
      LinearLayoutCompat timeZoneSettings = (LinearLayoutCompat) rootView;

      id = R.id.time_zones;
      SmoothVerticalGridView timeZones = ViewBindings.findChildViewById(rootView, id);
      if (timeZones == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as timeZoneSettings.
      return new FragmentTimeZoneSettingPageBinding(timeZoneSettings, pageTitle,
          timeZoneSettings, timeZones);
    }
    // Converts the id into its package:type/entry name so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
