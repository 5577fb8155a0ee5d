/*
 * Binds a layout whose views are merged straight into a parent that the caller supplies, and
 * exposes its gradient and background ImageViews. inflate attaches the layout's children to that
 * parent and then binds the parent itself. The binding therefore has no root of its own, and
 * getRoot returns the parent.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class BackgroundImageLayoutBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, or whatever view was passed to bind; it stays a plain
   * View because bind makes no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView gradientToTop;

  @NonNull
  public final ImageView imageBackground;

  private BackgroundImageLayoutBinding(@NonNull View rootView, @NonNull ImageView gradientToTop,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.gradientToTop = gradientToTop;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, because the views need somewhere to be merged; a null
   * parent throws NullPointerException("parent") before any inflation.
   */
  @NonNull
  public static BackgroundImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, so the layout's views become descendants of
    // parent, where the bind call below finds them.
    inflater.inflate(R.layout.background_image_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BackgroundImageLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.gradient_to_top;
      ImageView gradientToTop = ViewBindings.findChildViewById(rootView, id);
      if (gradientToTop == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // Any view type is accepted as the root, since it is stored uncast.
      return new BackgroundImageLayoutBinding(rootView, gradientToTop, imageBackground);
    }
    // id names whichever of the two IDs was missing, checked with gradient_to_top first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
