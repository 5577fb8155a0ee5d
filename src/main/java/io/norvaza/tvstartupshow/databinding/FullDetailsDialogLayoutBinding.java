/*
 * Binds the full_details_dialog_layout, a FrameLayout root holding three TextViews labelled back,
 * description and title. inflate creates the tree and hands it to bind. bind looks the three text
 * views up by ID in that order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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

public final class FullDetailsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fullInfoBackText;

  @NonNull
  public final TextView fullInfoDescriptionText;

  @NonNull
  public final TextView fullInfoTitleText;

  private FullDetailsDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fullInfoBackText, @NonNull TextView fullInfoDescriptionText,
      @NonNull TextView fullInfoTitleText) {
    this.rootView = rootView;
    this.fullInfoBackText = fullInfoBackText;
    this.fullInfoDescriptionText = fullInfoDescriptionText;
    this.fullInfoTitleText = fullInfoTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null; inflation itself never attaches.
   */
  @NonNull
  public static FullDetailsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_details_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks are sequential, so at most one missing ID is reported: if both description and title
   * are absent, only full_info_description_text appears in the message.
   */
  @NonNull
  public static FullDetailsDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.full_info_back_text;
      TextView fullInfoBackText = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoBackText == null) {
        break missingId;
      }

      id = R.id.full_info_description_text;
      TextView fullInfoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoDescriptionText == null) {
        break missingId;
      }

      id = R.id.full_info_title_text;
      TextView fullInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fullInfoTitleText == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires the layout's root element to be a
      // FrameLayout.
      return new FullDetailsDialogLayoutBinding((FrameLayout) rootView, fullInfoBackText,
          fullInfoDescriptionText, fullInfoTitleText);
    }
    // Only reached through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
