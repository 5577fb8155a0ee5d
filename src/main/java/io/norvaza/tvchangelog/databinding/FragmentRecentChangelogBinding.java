/*
 * Binds the fragment_recent_changelog layout: a FrameLayout root that holds a ComposeView. inflate
 * builds the tree and passes its root to bind. bind looks up only compose_view, because the frame
 * field is the root itself. Callers get the compose host and the frame from a single binding
 * object.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvchangelog.R;

public final class FragmentRecentChangelogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Refers to the same object as rootView, so getRoot() and frame are interchangeable.
   */
  @NonNull
  public final FrameLayout frame;

  private FragmentRecentChangelogBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching, so no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own FrameLayout. The parent, if
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_recent_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentChangelogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      // compose_view is the only id that is looked up. A layout without it throws with that id
      // named.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // No lookup is done for frame, because that id belongs to the root view itself. It is taken
      // by casting rootView, which throws ClassCastException if the root is not a FrameLayout.
      FrameLayout frame = (FrameLayout) rootView;

      return new FragmentRecentChangelogBinding((FrameLayout) rootView, composeView, frame);
    }
    // Reached only when compose_view was not found, so id always holds R.id.compose_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
