/*
 * Binds the launch_speed_test_fragment layout: a ConstraintLayout root with a back button, two
 * MaterialTextView launch entries and two included layouts. bind() looks the children up one by
 * one. For the two included layouts it finds their root views and hands them to
 * QuickTestFragmentBinding.bind and WelcomeSpeedTestLayoutBinding.bind, so a single call wires the
 * whole tree. The first missing id ends the lookups and is reported in a NullPointerException.
 */
package io.norvaza.speedtesttv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.speedtesttv.R;

public final class LaunchSpeedTestFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Not a child: bind() sets it to the root itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final MaterialTextView launchDetailedSpeedTest;

  @NonNull
  public final MaterialTextView launchQuickSpeedTest;

  /**
   * Nested bindings give typed access to the included layouts' own children, for example
   * quickTestFragmentLayout.textSpeed.
   */
  @NonNull
  public final QuickTestFragmentBinding quickTestFragmentLayout;

  @NonNull
  public final WelcomeSpeedTestLayoutBinding welcomeSpeedTestLayout;

  private LaunchSpeedTestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout containerView,
      @NonNull MaterialTextView launchDetailedSpeedTest,
      @NonNull MaterialTextView launchQuickSpeedTest,
      @NonNull QuickTestFragmentBinding quickTestFragmentLayout,
      @NonNull WelcomeSpeedTestLayoutBinding welcomeSpeedTestLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerView = containerView;
    this.launchDetailedSpeedTest = launchDetailedSpeedTest;
    this.launchQuickSpeedTest = launchQuickSpeedTest;
    this.quickTestFragmentLayout = quickTestFragmentLayout;
    this.welcomeSpeedTestLayout = welcomeSpeedTestLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchSpeedTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchSpeedTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_speed_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchSpeedTestFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with id set to the first child view that is not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If back_button and
    // launch_detailed_speed_test are present but launch_quick_speed_test is absent, id ends as
    // launch_quick_speed_test and the included layouts are never checked.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.launch_detailed_speed_test;
      MaterialTextView launchDetailedSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (launchDetailedSpeedTest == null) {
        break missingId;
      }

      id = R.id.launch_quick_speed_test;
      MaterialTextView launchQuickSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (launchQuickSpeedTest == null) {
        break missingId;
      }

      id = R.id.quick_test_fragment_layout;
      // Fetched as a plain View because only its id is known here; its concrete type is settled
      // inside the nested bind().
      View quickTestFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickTestFragmentLayout == null) {
        break missingId;
      }
      // The nested bind() can throw its own NullPointerException for a child missing inside the
      // included layout, naming that inner id rather than quick_test_fragment_layout.
      QuickTestFragmentBinding binding_quickTestFragmentLayout = QuickTestFragmentBinding.bind(quickTestFragmentLayout);

      id = R.id.welcome_speed_test_layout;
      View welcomeSpeedTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSpeedTestLayout == null) {
        break missingId;
      }
      WelcomeSpeedTestLayoutBinding binding_welcomeSpeedTestLayout = WelcomeSpeedTestLayoutBinding.bind(welcomeSpeedTestLayout);

      return new LaunchSpeedTestFragmentBinding((ConstraintLayout) rootView, backButton,
          containerView, launchDetailedSpeedTest, launchQuickSpeedTest,
          binding_quickTestFragmentLayout, binding_welcomeSpeedTestLayout);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
