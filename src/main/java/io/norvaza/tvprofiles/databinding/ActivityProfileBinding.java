/*
 * Wraps the activity_profile layout, whose root FrameLayout is itself the fragment container, in
 * typed fields so callers skip id lookups. Both inflate overloads build the view tree and pass it
 * to bind, which can also wrap a tree inflated elsewhere.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.norvaza.tvprofiles.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityProfileBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params set on the root in XML are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for parent
    // without adding it, so attachToParent=true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so fragmentContainer and rootView are the same object; a root
    // that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityProfileBinding((FrameLayout) rootView, fragmentContainer);
  }
}
