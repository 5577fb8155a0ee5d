/*
 * Binds reminder_item. inflate creates the view tree, bind finds five required children below the
 * FrameLayout root in field order, and the private constructor stores them with the root.
 * reminderLayout is never looked up: it is the root itself, so reminderLayout and getRoot return
 * the same view. The first missing child stops bind with a NullPointerException naming its id, so
 * no partly filled binding is ever returned.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class ReminderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconReminder;

  @NonNull
  public final MaterialTextView programTime;

  @NonNull
  public final MaterialTextView programTitle;

  @NonNull
  public final FrameLayout reminderLayout;

  private ReminderItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelLogo,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconReminder,
      @NonNull MaterialTextView programTime, @NonNull MaterialTextView programTitle,
      @NonNull FrameLayout reminderLayout) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.contentLayout = contentLayout;
    this.iconReminder = iconReminder;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.reminderLayout = reminderLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and addView does the attaching. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run channel_logo, content_layout, icon_reminder, program_time, then
      // program_title. If channel_logo is present but content_layout is missing, id still holds
      // content_layout when the block breaks, so that is the name reported.
      id = R.id.channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_reminder;
      ImageView iconReminder = ViewBindings.findChildViewById(rootView, id);
      if (iconReminder == null) {
        break missingId;
      }

      id = R.id.program_time;
      // programTime and programTitle are typed MaterialTextView. A view of another class with this
      // id fails the assignment cast with ClassCastException, not the null check.
      MaterialTextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      MaterialTextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // reminderLayout reuses rootView without a lookup, so it can never be reported missing. A
      // root that is not a FrameLayout throws ClassCastException here.
      FrameLayout reminderLayout = (FrameLayout) rootView;

      return new ReminderItemBinding((FrameLayout) rootView, channelLogo, contentLayout, iconReminder, programTime, programTitle,
          reminderLayout);
    }
    // id is the lookup that returned null, since every earlier one passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
