/*
 * Binds the favorites coordinator layout, which has a ConstraintLayout root, to typed fields.
 * These include two nested bindings, one for the detail info and one for the offline layout, plus
 * containers, buttons and a clock. inflate builds the tree and passes the root to bind, attaching
 * it to a parent only on request. bind checks the six ids in order, builds nested bindings from
 * the children it finds, and throws naming the first id that is absent.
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

public final class FragmentCoordinatorFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose root is the child with id home_detail_info, not a view of this class.
   */
  @NonNull
  public final HomeDetailInfoBinding homeDetailInfo;

  @NonNull
  public final FrameLayout myListFragmentContainer;

  /**
   * A nested binding built from the child with id offline_layout; its own fields are resolved
   * inside that child.
   */
  @NonNull
  public final LayoutOfflineBinding offlineLayout;

  @NonNull
  public final ImageView reminderButton;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final CurrentTimeClock timeClock;

  private FragmentCoordinatorFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeDetailInfoBinding homeDetailInfo,
      @NonNull FrameLayout myListFragmentContainer, @NonNull LayoutOfflineBinding offlineLayout,
      @NonNull ImageView reminderButton, @NonNull ImageView sortButton,
      @NonNull CurrentTimeClock timeClock) {
    this.rootView = rootView;
    this.homeDetailInfo = homeDetailInfo;
    this.myListFragmentContainer = myListFragmentContainer;
    this.offlineLayout = offlineLayout;
    this.reminderButton = reminderButton;
    this.sortButton = sortButton;
    this.timeClock = timeClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoordinatorFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoordinatorFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater never attaches the view; the parent still shapes the root's
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_coordinator_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoordinatorFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if this id is missing, it is the one reported even when later ids are
      // missing as well.
      id = R.id.home_detail_info;
      View viewhomeDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewhomeDetailInfo == null) {
        break missingId;
      }
      HomeDetailInfoBinding homeDetailInfo = HomeDetailInfoBinding.bind(viewhomeDetailInfo);

      id = R.id.my_list_fragment_container;
      FrameLayout myListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myListFragmentContainer == null) {
        break missingId;
      }

      // This id and the two button ids below come from another package's R class; each must still
      // match a child in this layout, or bind throws naming it.
      id = com.bwenterprises.blueboxtv.R.id.offline_layout;
      View viewofflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewofflineLayout == null) {
        break missingId;
      }
      LayoutOfflineBinding offlineLayout = LayoutOfflineBinding.bind(viewofflineLayout);

      id = com.bwenterprises.blueboxtv.R.id.reminder_button;
      ImageView reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.sort_button;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.time_clock;
      CurrentTimeClock timeClock = ViewBindings.findChildViewById(rootView, id);
      if (timeClock == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is cast to ConstraintLayout here, so a
      // root of another class throws ClassCastException at this point.
      return new FragmentCoordinatorFavoriteBinding((ConstraintLayout) rootView, homeDetailInfo,
          myListFragmentContainer, offlineLayout, reminderButton, sortButton, timeClock);
    }
    // id still holds the value from the failed lookup, so the message ends with that id's resource
    // name, for example the name for sort_button when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
