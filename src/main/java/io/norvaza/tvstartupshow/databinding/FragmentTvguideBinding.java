/*
 * Binds the fragment_tvguide layout, whose root is a FrameLayout, to typed fields for the guide
 * view, its metadata panel, the reminder and sort buttons, a spinner with its container, and a
 * nested offline layout. Inflation flows through inflate into bind. bind resolves each child by ID
 * in order and builds the LayoutOfflineBinding from the offline_layout child before continuing.
 * Any absent child ends binding with a NullPointerException naming that ID, so a returned binding
 * has every field set.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.spinner.Spinner;
import io.norvaza.tvguideview.TvGuideView;
import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.TvGuideMetadataView;

public final class FragmentTvguideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding built in bind from the offline_layout child, giving typed access to that
   * included layout's own views.
   */
  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final ImageView reminderButton;

  @NonNull
  public final ImageView sortButton;

  /**
   * This is io.norvaza.spinner.Spinner, not android.widget.Spinner; the generic lookup in bind
   * casts to this class, so a view of another type under that ID fails with a ClassCastException.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final TvGuideMetadataView tvGuideMetadata;

  @NonNull
  public final TvGuideView tvguide;

  private FragmentTvguideBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutOfflineBinding offlineLayout,
      @NonNull ImageView reminderButton, @NonNull ImageView sortButton, @NonNull Spinner spinner,
      @NonNull FrameLayout spinnerContainer, @NonNull TvGuideMetadataView tvGuideMetadata,
      @NonNull TvGuideView tvguide) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.offlineLayout = offlineLayout;
    this.reminderButton = reminderButton;
    this.sortButton = sortButton;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.tvGuideMetadata = tvGuideMetadata;
    this.tvguide = tvguide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root manually, so parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentTvguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tvguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null check breaks out with id set to the view just looked up. For example, if sort_button
   * is absent, content_layout, offline_layout and reminder_button have already been found, id
   * holds R.id.sort_button, and the message reports that name.
   */
  @NonNull
  public static FragmentTvguideBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      id = R.id.reminder_button;
      ImageView reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      FrameLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.tv_guide_metadata;
      TvGuideMetadataView tvGuideMetadata = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideMetadata == null) {
        break missingId;
      }

      id = R.id.tvguide;
      TvGuideView tvguide = ViewBindings.findChildViewById(rootView, id);
      if (tvguide == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; the cast requires the layout's root to
      // be a FrameLayout.
      return new FragmentTvguideBinding((FrameLayout) rootView, contentLayout, binding_offlineLayout,
          reminderButton, sortButton, spinner, spinnerContainer, tvGuideMetadata, tvguide);
    }
    // Turns the failing integer ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
