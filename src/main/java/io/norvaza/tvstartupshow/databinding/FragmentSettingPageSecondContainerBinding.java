/*
 * Binds a layout whose only view is the FrameLayout root, used as a second content container.
 * inflate creates the tree unattached, adds it to a parent only when asked, and hands it to bind.
 * bind rejects a null root, casts it, and exposes the same object as getRoot() and
 * contentContainer2; with no child lookups, there is no missing-view error.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingPageSecondContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer2;

  private FragmentSettingPageSecondContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer2) {
    this.rootView = rootView;
    this.contentContainer2 = contentContainer2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageSecondContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageSecondContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_setting_page_second_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageSecondContainerBinding bind(@NonNull View rootView) {
    // Explicit check, because a null would otherwise pass the casts below unnoticed and leave both
    // fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are one object; a root of another type fails here with
    // ClassCastException.
    FrameLayout contentContainer2 = (FrameLayout) rootView;

    return new FragmentSettingPageSecondContainerBinding((FrameLayout) rootView, contentContainer2);
  }
}
