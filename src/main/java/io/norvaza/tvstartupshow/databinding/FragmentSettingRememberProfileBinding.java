/*
 * Binds the remember-profile settings page layout to typed fields for its title, the
 * remember-profile switch and the content container. Callers inflate through either inflate method
 * or pass an existing root to bind, and every path ends in bind. bind casts the root, then
 * requires page_title and remember_profile. It returns a complete instance only when both exist,
 * and otherwise throws a NullPointerException with the resource name of the first missing id.
 * contentRememberProfile and getRoot refer to the same view.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingRememberProfileBinding implements ViewBinding {
  @NonNull
  private final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView;

  /**
   * Holds the cast root rather than a looked-up child, since the child lookup in bind does not
   * match the root itself.
   */
  @NonNull
  public final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentRememberProfile;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final SwitchMaterial rememberProfile;

  private FragmentSettingRememberProfileBinding(
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView,
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentRememberProfile,
      @NonNull MaterialTextView pageTitle, @NonNull SwitchMaterial rememberProfile) {
    this.rootView = rootView;
    this.contentRememberProfile = contentRememberProfile;
    this.pageTitle = pageTitle;
    this.rememberProfile = rememberProfile;
  }

  @Override
  @NonNull
  public io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingRememberProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingRememberProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_remember_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingRememberProfileBinding bind(@NonNull View rootView) {
    // A root of any other type fails here with ClassCastException, ahead of the missing-view
    // checks.
    io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView_ = (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.remember_profile;
      SwitchMaterial rememberProfile = ViewBindings.findChildViewById(rootView, id);
      if (rememberProfile == null) {
        break missingId;
      }

      return new FragmentSettingRememberProfileBinding(
          (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView, rootView_,
          pageTitle, rememberProfile);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, it is
    // remember_profile when the title exists but the switch does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
