/*
 * Binds the trial button layout, a FrameLayout root holding one label TextView. Either inflate
 * method or a direct call to bind reaches the same lookup. The lookup fails fast if the label is
 * missing.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class SideBarTrialButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView trialAccountLabel;

  private SideBarTrialButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView trialAccountLabel) {
    this.rootView = rootView;
    this.trialAccountLabel = trialAccountLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarTrialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarTrialButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_bar_trial_button_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarTrialButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.trial_account_label;
      TextView trialAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (trialAccountLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new SideBarTrialButtonLayoutBinding((FrameLayout) rootView, trialAccountLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
