/*
 * Binds a layout whose only view is a FrameLayout root used as a content container. inflate builds
 * it unattached, adds it to a parent only when asked, and calls bind. bind does no child lookups:
 * it rejects a null root, casts it, and exposes it both as getRoot() and as contentContainer, so
 * it never reports a missing view.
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

public final class FragmentSettingPageContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  private FragmentSettingPageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_setting_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageContainerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and end up
    // stored in the final fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new FragmentSettingPageContainerBinding((FrameLayout) rootView, contentContainer);
  }
}
