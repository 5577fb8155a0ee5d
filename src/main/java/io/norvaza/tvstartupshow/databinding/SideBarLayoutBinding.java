/*
 * Binds the sidebar layout. Its ConstraintLayout root holds a button group, a divider, a logo
 * image and the navigation buttons: ten SidebarButton views, one SidebarProfileButton and one
 * SidebarTrialButton. inflate creates the tree and calls bind, which looks up the fifteen children
 * in a fixed order and hands them, with the root, to the private constructor. Callers reach the
 * views only through these final, non-null fields, so a binding never exists with a child missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.sidebar.SidebarButton;
import io.norvaza.tvstartupshow.ui.widget.sidebar.SidebarProfileButton;
import io.norvaza.tvstartupshow.ui.widget.sidebar.SidebarTrialButton;

public final class SideBarLayoutBinding implements ViewBinding {
  /**
   * Same object as the public root field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonGroupLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final SidebarButton liveTvButton;

  @NonNull
  public final SidebarButton logOutButton;

  @NonNull
  public final SidebarButton moviesButton;

  @NonNull
  public final SidebarButton myListButton;

  @NonNull
  public final SidebarProfileButton profileButton;

  @NonNull
  public final SidebarButton recentButton;

  @NonNull
  public final ImageView resellerLogo;

  /**
   * Holds the root itself, cast in bind rather than looked up, so it refers to the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SidebarButton searchButton;

  @NonNull
  public final SidebarButton settingsButton;

  @NonNull
  public final SidebarButton sportsVodButton;

  @NonNull
  public final SidebarTrialButton trialAccountButton;

  @NonNull
  public final SidebarButton tvGuideButton;

  @NonNull
  public final SidebarButton tvShowsButton;

  private SideBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonGroupLayout, @NonNull View divider,
      @NonNull SidebarButton liveTvButton, @NonNull SidebarButton logOutButton,
      @NonNull SidebarButton moviesButton, @NonNull SidebarButton myListButton,
      @NonNull SidebarProfileButton profileButton, @NonNull SidebarButton recentButton,
      @NonNull ImageView resellerLogo, @NonNull ConstraintLayout root,
      @NonNull SidebarButton searchButton, @NonNull SidebarButton settingsButton,
      @NonNull SidebarButton sportsVodButton, @NonNull SidebarTrialButton trialAccountButton,
      @NonNull SidebarButton tvGuideButton, @NonNull SidebarButton tvShowsButton) {
    this.rootView = rootView;
    this.buttonGroupLayout = buttonGroupLayout;
    this.divider = divider;
    this.liveTvButton = liveTvButton;
    this.logOutButton = logOutButton;
    this.moviesButton = moviesButton;
    this.myListButton = myListButton;
    this.profileButton = profileButton;
    this.recentButton = recentButton;
    this.resellerLogo = resellerLogo;
    this.root = root;
    this.searchButton = searchButton;
    this.settingsButton = settingsButton;
    this.sportsVodButton = sportsVodButton;
    this.trialAccountButton = trialAccountButton;
    this.tvGuideButton = tvGuideButton;
    this.tvShowsButton = tvShowsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parent is null, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static SideBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the root is not added twice;
    // adding a view that already has a parent would throw, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.side_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup jumps past the return to the error path with id naming that child. The order
    // below decides what is reported: e.g. if divider and tv_shows_button are both missing, only
    // divider is named, because it is checked second.
    missingId: {
      id = R.id.button_group_layout;
      LinearLayout buttonGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.live_tv_button;
      SidebarButton liveTvButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTvButton == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      SidebarButton logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.movies_button;
      SidebarButton moviesButton = ViewBindings.findChildViewById(rootView, id);
      if (moviesButton == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.my_list_button;
      SidebarButton myListButton = ViewBindings.findChildViewById(rootView, id);
      if (myListButton == null) {
        break missingId;
      }

      id = R.id.profile_button;
      // The profile button has its own type, SidebarProfileButton, unlike most entries here, which
      // use SidebarButton.
      SidebarProfileButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.recent_button;
      SidebarButton recentButton = ViewBindings.findChildViewById(rootView, id);
      if (recentButton == null) {
        break missingId;
      }

      id = R.id.reseller_logo;
      ImageView resellerLogo = ViewBindings.findChildViewById(rootView, id);
      if (resellerLogo == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, in the middle of the sequence; a root that is
      // not a ConstraintLayout throws ClassCastException here, before search_button and the later
      // IDs are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.search_button;
      SidebarButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      SidebarButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.sports_vod_button;
      SidebarButton sportsVodButton = ViewBindings.findChildViewById(rootView, id);
      if (sportsVodButton == null) {
        break missingId;
      }

      id = R.id.trial_account_button;
      // The lookup's generic result is cast to SidebarTrialButton on assignment, so a different
      // view class at this ID fails with ClassCastException rather than the missing-view error.
      SidebarTrialButton trialAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (trialAccountButton == null) {
        break missingId;
      }

      id = R.id.tv_guide_button;
      SidebarButton tvGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideButton == null) {
        break missingId;
      }

      id = R.id.tv_shows_button;
      SidebarButton tvShowsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvShowsButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, once as rootView
      // and once as root.
      return new SideBarLayoutBinding((ConstraintLayout) rootView, buttonGroupLayout, divider,
          liveTvButton, logOutButton, moviesButton, myListButton, profileButton, recentButton,
          resellerLogo, root, searchButton, settingsButton, sportsVodButton, trialAccountButton,
          tvGuideButton, tvShowsButton);
    }
    // getResourceName gives the package:type/entry form of the failing ID, and the
    // NullPointerException carries it, so a layout and binding that disagree show which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
