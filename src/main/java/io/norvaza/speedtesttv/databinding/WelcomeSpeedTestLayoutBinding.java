/*
 * Binds the welcome_speed_test_layout, a ConstraintLayout root holding an image, a
 * LinearLayoutCompat, a MaterialTextView description and a TextView. bind() finds the four
 * children by id in order, stops at the first one missing and throws a NullPointerException
 * carrying its resource name. Otherwise it returns a binding whose welcomeSpeedTestLayout field is
 * the root itself. LaunchSpeedTestFragmentBinding calls this bind() on the root of its included
 * welcome layout.
 */
package io.norvaza.speedtesttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.speedtesttv.R;

public final class WelcomeSpeedTestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final MaterialTextView pageDescription;

  @NonNull
  public final TextView textView;

  /**
   * Same object as getRoot(); bind() assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout welcomeSpeedTestLayout;

  private WelcomeSpeedTestLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull MaterialTextView pageDescription, @NonNull TextView textView,
      @NonNull ConstraintLayout welcomeSpeedTestLayout) {
    this.rootView = rootView;
    this.image = image;
    this.linearLayoutCompat = linearLayoutCompat;
    this.pageDescription = pageDescription;
    this.textView = textView;
    this.welcomeSpeedTestLayout = welcomeSpeedTestLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSpeedTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSpeedTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the layout's own root, not the parent, reaches bind(). A
    // null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.welcome_speed_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSpeedTestLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first child view that is not found.
    int id;
    // Example: with image and linearLayoutCompat present but page_description absent, id ends as
    // page_description, textView is not looked up, and the thrown message names page_description.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.page_description;
      MaterialTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      ConstraintLayout welcomeSpeedTestLayout = (ConstraintLayout) rootView;

      // rootView and welcomeSpeedTestLayout are passed as the same view, cast the same way.
      return new WelcomeSpeedTestLayoutBinding((ConstraintLayout) rootView, image,
          linearLayoutCompat, pageDescription, textView, welcomeSpeedTestLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
