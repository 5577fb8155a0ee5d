/*
 * Binds the reminders screen: a background, a clock, a clear button, a title, a live TV header,
 * program title, time and description text, a reminder grid, a state icon and an included
 * empty-state layout. Inflate the screen with one of the inflate overloads, or call bind on an
 * existing view. bind exposes the root view as both the root and the fragmentLayout field. It
 * wraps the empty-state view in its own binding and throws with the resource name of the first
 * required view it cannot find.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bosphere.fadingedgelayout.FadingEdgeLayout;

import io.norvaza.tvcoreui.widget.CurrentTimeClock;
import io.norvaza.tvcoreui.widget.gridview.BaseVerticalGridView;
import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.BackgroundImage;

/**
 * All references are final and come from bind. The binding adds no behavior beyond holding them.
 */
public final class FragmentReminderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BackgroundImage backgroundImage;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final CurrentTimeClock clock;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding built from the view found under empty_layout, so its children are reached
   * through this object.
   */
  @NonNull
  public final FragmentEmptyRemindersBinding emptyLayout;

  @NonNull
  public final FadingEdgeLayout felLayout;

  /**
   * The same FrameLayout object as the root, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final AppCompatTextView fragmentTitle;

  @NonNull
  public final ImageView liveTvImage;

  @NonNull
  public final AppCompatTextView liveTvTitle;

  @NonNull
  public final AppCompatTextView programDescription;

  @NonNull
  public final AppCompatTextView programTime;

  @NonNull
  public final AppCompatTextView programTitle;

  @NonNull
  public final BaseVerticalGridView reminderGridView;

  @NonNull
  public final ImageView reminderState;

  /**
   * Receives the root twice, as rootView and as fragmentLayout, and stores every argument
   * unchanged.
   */
  private FragmentReminderBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundImage backgroundImage, @NonNull ImageView clearButton,
      @NonNull CurrentTimeClock clock, @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentEmptyRemindersBinding emptyLayout, @NonNull FadingEdgeLayout felLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull AppCompatTextView fragmentTitle,
      @NonNull ImageView liveTvImage, @NonNull AppCompatTextView liveTvTitle,
      @NonNull AppCompatTextView programDescription, @NonNull AppCompatTextView programTime,
      @NonNull AppCompatTextView programTitle, @NonNull BaseVerticalGridView reminderGridView,
      @NonNull ImageView reminderState) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.clearButton = clearButton;
    this.clock = clock;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.felLayout = felLayout;
    this.fragmentLayout = fragmentLayout;
    this.fragmentTitle = fragmentTitle;
    this.liveTvImage = liveTvImage;
    this.liveTvTitle = liveTvTitle;
    this.programDescription = programDescription;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.reminderGridView = reminderGridView;
    this.reminderState = reminderState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout params that fit that parent. The attach
    // flag is false so the add below stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. Fourteen child ids must each be present, and they are checked
   * in field order, so only the first missing one is ever reported.
   */
  @NonNull
  public static FragmentReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null result breaks out of this labeled block. The return at its end runs only when every
    // lookup has succeeded.
    missingId: {
      id = R.id.background_image;
      BackgroundImage backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.clock;
      CurrentTimeClock clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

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
      // The empty_layout view is wrapped in its nested binding as soon as it is found, before the
      // lookups from fel_layout onward.
      FragmentEmptyRemindersBinding binding_emptyLayout = FragmentEmptyRemindersBinding.bind(emptyLayout);

      id = com.bwenterprises.blueboxtv.R.id.fel_layout;
      FadingEdgeLayout felLayout = ViewBindings.findChildViewById(rootView, id);
      if (felLayout == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, since findChildViewById checks only
      // descendants of the root. A root that is not a FrameLayout throws ClassCastException here,
      // before fragment_title is checked.
      FrameLayout fragmentLayout = (FrameLayout) rootView;

      id = R.id.fragment_title;
      AppCompatTextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.live_tv_image;
      ImageView liveTvImage = ViewBindings.findChildViewById(rootView, id);
      if (liveTvImage == null) {
        break missingId;
      }

      id = R.id.live_tv_title;
      AppCompatTextView liveTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTvTitle == null) {
        break missingId;
      }

      id = R.id.program_description;
      AppCompatTextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.program_time;
      AppCompatTextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.program_title;
      AppCompatTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.reminder_grid_view;
      BaseVerticalGridView reminderGridView = ViewBindings.findChildViewById(rootView, id);
      if (reminderGridView == null) {
        break missingId;
      }

      id = R.id.reminder_state;
      ImageView reminderState = ViewBindings.findChildViewById(rootView, id);
      if (reminderState == null) {
        break missingId;
      }

      // The root appears both as the binding's root and as the fragmentLayout argument.
      return new FragmentReminderBinding((FrameLayout) rootView, backgroundImage, clearButton,
          clock, contentLayout, binding_emptyLayout, felLayout, fragmentLayout, fragmentTitle,
          liveTvImage, liveTvTitle, programDescription, programTime, programTitle, reminderGridView,
          reminderState);
    }
    // id holds the id of the failed lookup. For example, if reminder_grid_view is missing while
    // all earlier ids were found, the message ends with its package:id/reminder_grid_view name,
    // and reminder_state is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
