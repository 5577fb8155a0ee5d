/*
 * Wraps the programme-guide panel layout: a header with channel image and title, a divider, a
 * centre guideline, a fading-edge grid for the programme list, a loading spinner and a shadow
 * view. The player-screen bindings call bind on the included guide subtree, and the inflate
 * methods let it be inflated on its own. bind looks up all eight children in a fixed order and
 * throws on the first absent one, so every field of a returned object is non-null. The root is
 * held as a ConstraintLayout.
 */
package io.norvaza.tvliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvcoreui.widget.gridview.FadingEdgeVerticalGridView;
import io.norvaza.tvliveplayer.R;

public final class LayoutTvGuidePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelImage;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout headerView;

  /**
   * A ConstraintLayout guideline; it draws nothing and serves only as an anchor for the
   * constraints of other children.
   */
  @NonNull
  public final Guideline middleGuideline;

  /**
   * Custom grid view from the shared UI library that lists the programmes.
   */
  @NonNull
  public final FadingEdgeVerticalGridView programsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar tvGuideLoader;

  /**
   * Also a plain View, like divider.
   */
  @NonNull
  public final View tvGuideShadow;

  private LayoutTvGuidePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelImage, @NonNull View divider, @NonNull LinearLayout headerView,
      @NonNull Guideline middleGuideline, @NonNull FadingEdgeVerticalGridView programsRecyclerView,
      @NonNull TextView titleTextView, @NonNull ProgressBar tvGuideLoader,
      @NonNull View tvGuideShadow) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.divider = divider;
    this.headerView = headerView;
    this.middleGuideline = middleGuideline;
    this.programsRecyclerView = programsRecyclerView;
    this.titleTextView = titleTextView;
    this.tvGuideLoader = tvGuideLoader;
    this.tvGuideShadow = tvGuideShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTvGuidePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTvGuidePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added below only on request, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tv_guide_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTvGuidePlayerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.channel_image;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.programs_recycler_view;
      // The stored type must match the layout element, or this assignment fails with a
      // ClassCastException instead of the missing-view exception.
      FadingEdgeVerticalGridView programsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (programsRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_guide_loader;
      ProgressBar tvGuideLoader = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLoader == null) {
        break missingId;
      }

      id = R.id.tv_guide_shadow;
      View tvGuideShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideShadow == null) {
        break missingId;
      }

      // Eight lookups passed; the root must be a ConstraintLayout or this cast fails.
      return new LayoutTvGuidePlayerBinding((ConstraintLayout) rootView, channelImage, divider,
          headerView, middleGuideline, programsRecyclerView, titleTextView, tvGuideLoader,
          tvGuideShadow);
    }
    // Only the first missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
