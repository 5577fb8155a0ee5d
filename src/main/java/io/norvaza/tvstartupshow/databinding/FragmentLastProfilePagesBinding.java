/*
 * Binds the last profile pages layout, a ConstraintLayout holding an image view and a page
 * description text view, to final typed fields. Inflating delegates to bind, which resolves the
 * two children in a fixed order. It builds the binding only when both exist, and otherwise throws
 * with the resource name of the first one missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class FragmentLastProfilePagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView pageDescription;

  private FragmentLastProfilePagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView pageDescription) {
    this.rootView = rootView;
    this.image = image;
    this.pageDescription = pageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastProfilePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastProfilePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params sized for
    // that parent while the caller decides placement. attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_last_profile_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLastProfilePagesBinding bind(@NonNull View rootView) {
    int id;
    // When image is found but page_description is not, id was last set to R.id.page_description.
    // getResourceName below then reports that entry in package:type/entry form.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_description;
      MaterialTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      return new FragmentLastProfilePagesBinding((ConstraintLayout) rootView, image,
          pageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
