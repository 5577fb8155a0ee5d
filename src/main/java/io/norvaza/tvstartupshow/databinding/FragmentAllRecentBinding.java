/*
 * Binds the recent-items fragment layout to typed fields. The FrameLayout root holds a background
 * image, a clear button, a content area, a vertical grid, a clock and four included layouts. bind
 * checks nine ids in a fixed order; each include's root is passed straight to its own binding
 * class, and the nested binding is stored in its place. A missing id stops the checks and raises a
 * NullPointerException naming it. Apart from the clear button and clock, the fields mirror the
 * favorites binding, including the same included-layout classes.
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

import io.norvaza.tvcoreui.widget.CurrentTimeClock;
import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;
import io.norvaza.tvstartupshow.ui.widget.RecentVerticalGridView;

public final class FragmentAllRecentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final CardDetailsLayoutBinding cardDetails;

  @NonNull
  public final ImageView clearRecentButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same empty-state binding class that the favorites screen uses.
   */
  @NonNull
  public final FragmentEmptyRecentBinding emptyLayout;

  @NonNull
  public final MainDetailsLayoutBinding mainDetails;

  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final RecentVerticalGridView recentRecyclerView;

  @NonNull
  public final CurrentTimeClock timeClock;

  private FragmentAllRecentBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull CardDetailsLayoutBinding cardDetails,
      @NonNull ImageView clearRecentButton, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentEmptyRecentBinding emptyLayout,
      @NonNull MainDetailsLayoutBinding mainDetails, @NonNull LayoutOfflineBinding offlineLayout,
      @NonNull RecentVerticalGridView recentRecyclerView, @NonNull CurrentTimeClock timeClock) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cardDetails = cardDetails;
    this.clearRecentButton = clearRecentButton;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.mainDetails = mainDetails;
    this.offlineLayout = offlineLayout;
    this.recentRecyclerView = recentRecyclerView;
    this.timeClock = timeClock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; it is not attached at this point.
    View root = inflater.inflate(R.layout.fragment_all_recent, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRecentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.card_details;
      // Only its presence is checked here; the card details binding below resolves the typed
      // children inside it.
      View cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }
      // This runs before clear_recent_button is looked up, so the nested bind happens before any
      // later lookup in this method.
      CardDetailsLayoutBinding binding_cardDetails = CardDetailsLayoutBinding.bind(cardDetails);

      id = R.id.clear_recent_button;
      ImageView clearRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRecentButton == null) {
        break missingId;
      }

      // Like empty_layout and offline_layout, this id comes from another package's R class and
      // must match the id in this layout.
      id = com.bwenterprises.blueboxtv.R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      FragmentEmptyRecentBinding binding_emptyLayout = FragmentEmptyRecentBinding.bind(emptyLayout);

      id = R.id.main_details;
      View mainDetails = ViewBindings.findChildViewById(rootView, id);
      if (mainDetails == null) {
        break missingId;
      }
      MainDetailsLayoutBinding binding_mainDetails = MainDetailsLayoutBinding.bind(mainDetails);

      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      View offlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding binding_offlineLayout = LayoutOfflineBinding.bind(offlineLayout);

      id = R.id.recent_recycler_view;
      RecentVerticalGridView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.time_clock;
      CurrentTimeClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type raises a ClassCastException.
      return new FragmentAllRecentBinding((FrameLayout) rootView, backgroundImage,
          binding_cardDetails, clearRecentButton, contentLayout, binding_emptyLayout,
          binding_mainDetails, binding_offlineLayout, recentRecyclerView, timeClock);
    }
    // id is the last value assigned before the break, that is, the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
