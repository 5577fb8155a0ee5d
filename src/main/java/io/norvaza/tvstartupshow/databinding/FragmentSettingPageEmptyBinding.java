/*
 * Binds a layout made of a single FrameLayout root that serves as an empty container. inflate
 * creates it unattached, optionally adds it to a parent, and passes it to bind. bind checks only
 * for null, casts the root, and stores it both as getRoot() and as emptyContainer, with no id
 * lookups that could fail.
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

public final class FragmentSettingPageEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyContainer;

  private FragmentSettingPageEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned as is, since attach is false; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_setting_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPageEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the container is the root, and the cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout emptyContainer = (FrameLayout) rootView;

    return new FragmentSettingPageEmptyBinding((FrameLayout) rootView, emptyContainer);
  }
}
