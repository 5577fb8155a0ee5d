/*
 * Inflates or wraps the program-row layout and looks up its ten required child views by ID,
 * exposing them as public final fields so callers skip repeated lookups. Both inflate overloads
 * funnel into bind, which either returns a fully populated instance or throws NullPointerException
 * naming the first ID it could not find. The layout's root must be a LinearLayout, since bind
 * casts it.
 */
package io.norvaza.tvliveplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import io.norvaza.tvliveplayer.R;

public final class PlayerProgramItemLayoutBinding implements ViewBinding {
  /**
   * Root of the row, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView isLive;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final LinearLayout programAdditionalInfo;

  @NonNull
  public final TextView programDescritpion;

  @NonNull
  public final LinearLayout programMainInfo;

  @NonNull
  public final TextView programTime;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  /**
   * Private so instances come only from bind, which has already checked every argument against the
   * view tree.
   */
  private PlayerProgramItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView isLive, @NonNull TextView leftTime,
      @NonNull LinearLayout programAdditionalInfo, @NonNull TextView programDescritpion,
      @NonNull LinearLayout programMainInfo, @NonNull TextView programTime,
      @NonNull TextView programTitle, @NonNull RoundCornerProgressBar progressBar,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.isLive = isLive;
    this.leftTime = leftTime;
    this.programAdditionalInfo = programAdditionalInfo;
    this.programDescritpion = programDescritpion;
    this.programMainInfo = programMainInfo;
    this.programTime = programTime;
    this.programTitle = programTitle;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container; the caller is left to add the view itself.
   */
  @NonNull
  public static PlayerProgramItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerProgramItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the value
    // returned is the row itself rather than the parent. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.player_program_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerProgramItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID for the error message. Reaching the return means all ten views were found,
    // in this fixed order.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.is_live;
      ImageView isLive = ViewBindings.findChildViewById(rootView, id);
      if (isLive == null) {
        break missingId;
      }

      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.program_additional_info;
      LinearLayout programAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (programAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.program_descritpion;
      TextView programDescritpion = ViewBindings.findChildViewById(rootView, id);
      if (programDescritpion == null) {
        break missingId;
      }

      id = R.id.program_main_info;
      LinearLayout programMainInfo = ViewBindings.findChildViewById(rootView, id);
      if (programMainInfo == null) {
        break missingId;
      }

      id = R.id.program_time;
      TextView programTime = ViewBindings.findChildViewById(rootView, id);
      if (programTime == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PlayerProgramItemLayoutBinding((LinearLayout) rootView, divider, isLive, leftTime,
          programAdditionalInfo, programDescritpion, programMainInfo, programTime, programTitle,
          progressBar, timeTextView);
    }
    // Turns the numeric ID into its readable package:type/entry name, so a missing divider is
    // reported with a name ending in id/divider rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
