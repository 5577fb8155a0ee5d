/*
 * Binds the category_item_layout tree: a FrameLayout root, also exposed as container, with a
 * banner image, a blackout view and a title text beneath it. inflate creates the tree, optionally
 * adds it to a parent and hands it to bind. bind resolves the children in a fixed order and throws
 * NullPointerException carrying the resource name of the first one that is missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class CategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final View blackout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView titleText;

  private CategoryItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImage,
      @NonNull View blackout, @NonNull FrameLayout container,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.blackout = blackout;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is set before
    // each search, so the message names the failing view. For example, a missing blackout is
    // reported as blackout even though banner_image was found.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.blackout;
      View blackout = ViewBindings.findChildViewById(rootView, id);
      if (blackout == null) {
        break missingId;
      }

      // container is the root itself, so it is cast rather than searched for and cannot be
      // missing. The cast requires the root to be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = io.norvaza.speedtesttv.R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as container, so both fields reference
      // the same FrameLayout.
      return new CategoryItemLayoutBinding((FrameLayout) rootView, bannerImage, blackout, container,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
