/*
 * Binds the live TV coordinator screen: a FrameLayout root holding a background image, a content
 * ConstraintLayout, a fragment container frame, reminder and sort image views, and three included
 * sub-layouts. For each included sub-layout, bind finds the include's root view and passes it to
 * that layout's own binding class, so those fields expose nested bindings rather than raw views.
 * inflate creates the tree and delegates to bind. bind walks the children in declaration order and
 * either returns a binding with every field set or throws naming the first missing id.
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

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;

public final class FragmentLivetvCoordinatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  /**
   * Nested binding created by CategoryEmptyLayoutBinding.bind from the category_empty_layout child
   * view.
   */
  @NonNull
  public final CategoryEmptyLayoutBinding categoryEmptyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout coordinatorFragmentContainer;

  @NonNull
  public final HomeDetailInfoBinding homeDetailInfo;

  @NonNull
  public final CardDetailsLayoutBinding mainDetails;

  @NonNull
  public final ImageView reminderButton;

  @NonNull
  public final ImageView sortButton;

  private FragmentLivetvCoordinatorBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage,
      @NonNull CategoryEmptyLayoutBinding categoryEmptyLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout coordinatorFragmentContainer,
      @NonNull HomeDetailInfoBinding homeDetailInfo, @NonNull CardDetailsLayoutBinding mainDetails,
      @NonNull ImageView reminderButton, @NonNull ImageView sortButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.categoryEmptyLayout = categoryEmptyLayout;
    this.contentLayout = contentLayout;
    this.coordinatorFragmentContainer = coordinatorFragmentContainer;
    this.homeDetailInfo = homeDetailInfo;
    this.mainDetails = mainDetails;
    this.reminderButton = reminderButton;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivetvCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivetvCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent's layout params while preventing a second
    // attachment; attaching is done explicitly next.
    View root = inflater.inflate(R.layout.fragment_livetv_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivetvCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after any break id names the view not found.
    // For example, if home_detail_info is missing, the message names it and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.category_empty_layout;
      View categoryEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before later siblings are checked, so it works on the included view
      // as soon as it is found. It receives the include's root, not rootView.
      CategoryEmptyLayoutBinding bindingCategoryEmptyLayout = CategoryEmptyLayoutBinding.bind(categoryEmptyLayout);

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_fragment_container;
      FrameLayout coordinatorFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorFragmentContainer == null) {
        break missingId;
      }

      id = R.id.home_detail_info;
      View homeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailInfo == null) {
        break missingId;
      }
      // As with the empty layout, the child is wrapped in its own binding before the search
      // continues.
      HomeDetailInfoBinding bindingHomeDetailInfo = HomeDetailInfoBinding.bind(homeDetailInfo);

      id = R.id.main_details;
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      CardDetailsLayoutBinding bindingMainDetails = CardDetailsLayoutBinding.bind(mainDetails);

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

      // Only the nested bindings, not the raw included views, reach the constructor. The root cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentLivetvCoordinatorBinding((FrameLayout) rootView, backgroundImage,
          bindingCategoryEmptyLayout, contentLayout, coordinatorFragmentContainer,
          bindingHomeDetailInfo, bindingMainDetails, reminderButton, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
