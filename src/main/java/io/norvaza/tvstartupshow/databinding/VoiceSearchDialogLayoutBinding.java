/*
 * Binds a voice search dialog layout whose FrameLayout root holds two image views, a circle and
 * its background, and exposes both as fields. inflate inflates the layout and passes its root to
 * bind. bind finds the circle and then the background by id. If either is absent, bind throws a
 * NullPointerException carrying that id's resource name instead of returning a binding.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class VoiceSearchDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView voiceCircle;

  @NonNull
  public final ImageView voiceCircleBackground;

  private VoiceSearchDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView voiceCircle, @NonNull ImageView voiceCircleBackground) {
    this.rootView = rootView;
    this.voiceCircle = voiceCircle;
    this.voiceCircleBackground = voiceCircleBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.voice_search_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the missing view, e.g.
    // voice_circle_background when only the circle is found.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.voice_circle;
      ImageView voiceCircle = ViewBindings.findChildViewById(rootView, id);
      if (voiceCircle == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.voice_circle_background;
      ImageView voiceCircleBackground = ViewBindings.findChildViewById(rootView, id);
      if (voiceCircleBackground == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new VoiceSearchDialogLayoutBinding((FrameLayout) rootView, voiceCircle,
          voiceCircleBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
