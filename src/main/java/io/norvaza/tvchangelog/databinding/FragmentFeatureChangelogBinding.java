/*
 * Binds the fragment_feature_changelog layout, whose FrameLayout root holds a features container,
 * an info text and a title text. inflate creates the tree and passes its root to bind. bind
 * resolves features_layout, info_text_view and title_text_view in that order. It throws on the
 * first one it cannot find and otherwise returns a binding with all three references.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvchangelog.R;

public final class FragmentFeatureChangelogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayoutCompat container. The binding only resolves it as a view; nothing in this class
   * adds children to it.
   */
  @NonNull
  public final LinearLayoutCompat featuresLayout;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentFeatureChangelogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat featuresLayout, @NonNull AppCompatTextView infoTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.featuresLayout = featuresLayout;
    this.infoTextView = infoTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately so that bind gets
    // the fragment's own root.
    View root = inflater.inflate(R.layout.fragment_feature_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureChangelogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      // If features_layout exists but info_text_view does not, the break leaves id at
      // R.id.info_text_view. The exception then names info_text_view, and the title is never
      // looked up.
      id = R.id.features_layout;
      LinearLayoutCompat featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      AppCompatTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root class throws ClassCastException here.
      return new FragmentFeatureChangelogBinding((FrameLayout) rootView, featuresLayout,
          infoTextView, titleTextView);
    }
    // getResourceName resolves the id through the root's resources into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
