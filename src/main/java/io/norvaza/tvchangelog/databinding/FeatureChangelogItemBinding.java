/*
 * Wraps the feature_changelog_item layout in a binding object: a LinearLayout holding a title and
 * a description text view. inflate creates the views and passes the root to bind. bind resolves
 * the description first and the title second, and stops at the first view it cannot find. The
 * binding keeps direct references, so callers can set text on both fields without repeating the
 * lookups.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvchangelog.R;

public final class FeatureChangelogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FeatureChangelogItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureChangelogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached item with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureChangelogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With attachToRoot true, inflate returns
    // the parent instead of the item. Adding the view by hand keeps bind working on the item's own
    // root.
    View root = inflater.inflate(R.layout.feature_changelog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureChangelogItemBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      id = R.id.description_text_view;
      // findChildViewById has a generic return type. A view that has this id but is of another
      // class fails with ClassCastException at this assignment instead of yielding null.
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout for this cast to
      // hold.
      return new FeatureChangelogItemBinding((LinearLayout) rootView, descriptionTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
