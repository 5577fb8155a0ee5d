/*
 * Binds a layout whose only view is the FrameLayout root, used as a third content container.
 * inflate builds it unattached, adds it to a parent only when asked, and calls bind. bind throws
 * on a null root, casts it, and exposes the same object as getRoot() and contentContainer3, so
 * nothing can be reported as a missing view.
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

public final class FragmentSettingPageThirdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer3;

  private FragmentSettingPageThirdContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer3) {
    this.rootView = rootView;
    this.contentContainer3 = contentContainer3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageThirdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageThirdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root rather than the parent, so bind can cast it directly.
    View root = inflater.inflate(R.layout.fragment_setting_page_third_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageThirdContainerBinding bind(@NonNull View rootView) {
    // Catches a null root up front; casting null would not fail, and the holder would otherwise
    // wrap nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself; if the root is not a FrameLayout, ClassCastException is
    // thrown here.
    FrameLayout contentContainer3 = (FrameLayout) rootView;

    return new FragmentSettingPageThirdContainerBinding((FrameLayout) rootView, contentContainer3);
  }
}
