/*
 * Gives typed access to the fragment_changelog_main layout. It is a ConstraintLayout holding a
 * banner image inside a card, a title, a description, a discover button and a close image. bind
 * resolves all six views in a fixed order and builds the binding only when every one of them is
 * present. Otherwise it reports the first id that is missing. Both inflate overloads end in bind,
 * so a binding made either way holds the same checked references.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvchangelog.R;

public final class FragmentChangelogMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  /**
   * The card around the banner. bannerImage is searched for from the root as well, not from inside
   * this card.
   */
  @NonNull
  public final CardView bannerLayout;

  /**
   * Held as an image view rather than a button type, so any click handling has to be attached to
   * it by callers.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatButton discoverButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentChangelogMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerImage, @NonNull CardView bannerLayout,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatButton discoverButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerLayout = bannerLayout;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.discoverButton = discoverButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangelogMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangelogMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added to parent by hand. This way bind always
    // receives this layout's root rather than the parent, which inflate would return if
    // attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_changelog_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangelogMainBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      // Lookups run in the order banner_image, banner_layout, close_button, description_text_view,
      // discover_button, title_text_view. For example, if only close_button is absent, id equals
      // R.id.close_button at the break, the message names close_button, and the last three lookups
      // never run.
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

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.discover_button;
      AppCompatButton discoverButton = ViewBindings.findChildViewById(rootView, id);
      if (discoverButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Each argument has already been checked non-null,
      // which keeps the @NonNull field contract.
      return new FragmentChangelogMainBinding((ConstraintLayout) rootView, bannerImage,
          bannerLayout, closeButton, descriptionTextView, discoverButton, titleTextView);
    }
    // Only reached through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
