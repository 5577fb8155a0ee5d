/*
 * Binds the top-level settings screen layout to typed fields for its ViewPager2, a shutter view
 * and a constraint container. bind casts the root to ConstraintLayout, then requires
 * settings_shutter and view_pager in that order. If one is missing, it throws a
 * NullPointerException with the name of the first missing id. noRoots is the root itself, so it
 * and getRoot return the same view.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noRoots;

  /**
   * Typed as a plain View, so the lookup accepts any widget that carries the settings_shutter id.
   */
  @NonNull
  public final View settingsShutter;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noRoots, @NonNull View settingsShutter,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.noRoots = noRoots;
    this.settingsShutter = settingsShutter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
    // before any child is checked.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.settings_shutter;
      View settingsShutter = ViewBindings.findChildViewById(rootView, id);
      if (settingsShutter == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as noRoots.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, rootView_, settingsShutter,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
