/*
 * Binds the animation settings page: a FocusLinearLayout root holding a SwitchMaterial and a title
 * text view. inflate builds the tree unattached, adds it to a parent only when asked, and calls
 * bind. bind looks up the switch and then the title, stops at the first one missing, and throws
 * with that view's resource name. The root is exposed both as getRoot() and as contentAnimation.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout;

public final class FragmentSettingAnimationPageBinding implements ViewBinding {
  @NonNull
  private final FocusLinearLayout rootView;

  @NonNull
  public final SwitchMaterial animation;

  @NonNull
  public final FocusLinearLayout contentAnimation;

  @NonNull
  public final MaterialTextView pageTitle;

  private FragmentSettingAnimationPageBinding(@NonNull FocusLinearLayout rootView,
      @NonNull SwitchMaterial animation, @NonNull FocusLinearLayout contentAnimation,
      @NonNull MaterialTextView pageTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.contentAnimation = contentAnimation;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingAnimationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingAnimationPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_setting_animation_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingAnimationPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Set before the lookup so that a break reports the animation switch.
      id = R.id.animation;
      SwitchMaterial animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root itself, obtained by a cast rather than a lookup, so it can never send control to
      // the missing-view path; a root of another type throws ClassCastException.
      FocusLinearLayout contentAnimation = (FocusLinearLayout) rootView;

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      return new FragmentSettingAnimationPageBinding((FocusLinearLayout) rootView, animation,
          contentAnimation, pageTitle);
    }
    // Reached only after a break, with id holding either R.id.animation or R.id.page_title,
    // whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
