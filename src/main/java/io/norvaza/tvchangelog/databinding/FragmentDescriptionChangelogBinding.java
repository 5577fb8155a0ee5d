/*
 * Binds the fragment_description_changelog layout: a ConstraintLayout with a banner image in a
 * card, a title and a description. inflate builds the tree and hands its root to bind. bind
 * searches under that root for the four ids in order and returns a binding only if every view is
 * found. These ids also appear in the main changelog binding, but each bind call resolves them
 * only inside the root it is given, so the two layouts never share views.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvchangelog.R;

public final class FragmentDescriptionChangelogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  @NonNull
  public final CardView bannerLayout;

  /**
   * Unlike the main changelog layout, this one has no close or discover control. Only text and
   * banner fields are exposed.
   */
  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentDescriptionChangelogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull CardView bannerLayout,
      @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDescriptionChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is left detached and receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDescriptionChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns this layout's root. The addView step
    // below does the attaching only when asked. A null parent combined with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_description_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDescriptionChangelogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      // Order matters only for the error message. The first absent id among banner_image,
      // banner_layout, description_text_view and title_text_view is the one reported.
      id = R.id.banner_image;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      CardView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with another root type fails this cast after
      // all four lookups succeed.
      return new FragmentDescriptionChangelogBinding((ConstraintLayout) rootView, bannerImage,
          bannerLayout, descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
