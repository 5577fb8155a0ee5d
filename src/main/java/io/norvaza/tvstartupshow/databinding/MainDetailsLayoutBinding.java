/*
 * Wraps the main details layout and exposes its description text, its watched-episodes counter and
 * a nested binding for the included top section. bind finds each child by ID in order. For the
 * included section it calls DetailsTopLayoutBinding.bind, so the nested section is processed
 * before this binding exists. A missing child of this layout ends in a NullPointerException naming
 * its ID.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class MainDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * This field is a binding object rather than a view, so the included section's children are
   * reached through its own fields.
   */
  @NonNull
  public final DetailsTopLayoutBinding detailsTopLayout;

  @NonNull
  public final TextView watchedEpisodesCounter;

  private MainDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView descriptionText, @NonNull DetailsTopLayoutBinding detailsTopLayout,
      @NonNull TextView watchedEpisodesCounter) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.detailsTopLayout = detailsTopLayout;
    this.watchedEpisodesCounter = watchedEpisodesCounter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is kept unattached during inflation so the returned view is the LinearLayoutCompat
    // root that bind casts.
    View root = inflater.inflate(R.layout.main_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.details_top_layout;
      // The included section is found as a plain View and then handed to its own binding's bind
      // method, which resolves its children.
      View detailsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTopLayout == null) {
        break missingId;
      }
      // This runs before the counter lookup. Any exception from the nested bind propagates from
      // here, and the counter is then never checked.
      DetailsTopLayoutBinding binding_detailsTopLayout = DetailsTopLayoutBinding.bind(detailsTopLayout);

      id = R.id.watched_episodes_counter;
      TextView watchedEpisodesCounter = ViewBindings.findChildViewById(rootView, id);
      if (watchedEpisodesCounter == null) {
        break missingId;
      }

      return new MainDetailsLayoutBinding((LinearLayoutCompat) rootView, descriptionText,
          binding_detailsTopLayout, watchedEpisodesCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
