/*
 * Binds one season item view, a FrameLayout holding a single MaterialTextView, which is created
 * through inflate or wrapped with bind. Because there is only one child to check, bind uses a
 * plain if instead of a labelled block. It throws a NullPointerException naming the resource when
 * the text view is absent.
 */
package io.norvaza.tvshowplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvshowplayer.R;

public final class LinkSeasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView linkSeasonItemText;

  private LinkSeasonItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView linkSeasonItemText) {
    this.rootView = rootView;
    this.linkSeasonItemText = linkSeasonItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkSeasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkSeasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only if asked. For RecyclerView rows, pass false for
    // attachToParent, because RecyclerView adds item views itself and adding one twice fails.
    View root = inflater.inflate(R.layout.link_season_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkSeasonItemLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.link_season_item_text;
    MaterialTextView linkSeasonItemText = ViewBindings.findChildViewById(rootView, id);
    if (linkSeasonItemText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the item layout's root is a FrameLayout; any other root type throws a
    // ClassCastException.
    return new LinkSeasonItemLayoutBinding((FrameLayout) rootView, linkSeasonItemText);
  }
}
