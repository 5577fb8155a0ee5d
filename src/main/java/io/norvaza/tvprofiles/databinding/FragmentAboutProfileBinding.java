/*
 * Binds the fragment_about_profile layout, a ConstraintLayout holding a continue button, three
 * text views and an image, to typed fields. The inflate overloads create the view tree and pass it
 * to bind. bind looks up the five children in a fixed order and builds the binding only when it
 * finds all of them. Otherwise it throws for the first one missing.
 */
package io.norvaza.tvprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvprofiles.R;

public final class FragmentAboutProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView mainDescriptionText;

  @NonNull
  public final ImageView multiProfilesImage;

  @NonNull
  public final TextView subDescriptionText;

  @NonNull
  public final TextView subtitleText;

  private FragmentAboutProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueButton, @NonNull TextView mainDescriptionText,
      @NonNull ImageView multiProfilesImage, @NonNull TextView subDescriptionText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.mainDescriptionText = mainDescriptionText;
    this.multiProfilesImage = multiProfilesImage;
    this.subDescriptionText = subDescriptionText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. addView
    // below then attaches it, so attachToParent=true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutProfileBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id naming exactly the missing view.
      // For example, if main_description_text is absent, continueButton is found, id holds
      // R.id.main_description_text, and the message names it.
      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.main_description_text;
      TextView mainDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (mainDescriptionText == null) {
        break missingId;
      }

      id = R.id.multi_profiles_image;
      ImageView multiProfilesImage = ViewBindings.findChildViewById(rootView, id);
      if (multiProfilesImage == null) {
        break missingId;
      }

      id = R.id.sub_description_text;
      TextView subDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout therefore
      // throws ClassCastException here, only after all five children were found.
      return new FragmentAboutProfileBinding((ConstraintLayout) rootView, continueButton,
          mainDescriptionText, multiProfilesImage, subDescriptionText, subtitleText);
    }
    // This is reached only through a break. The resource name makes the error show the id's name
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
