/*
 * Binds the category_buttons layout, a LinearLayout root with five CategoryButton children, to
 * typed fields. Callers either call inflate, which builds the view tree, optionally adds it to a
 * parent and then binds it, or call bind on a tree that already exists. bind looks up each child
 * by id in a fixed order and throws on the first one it cannot find. Because the private
 * constructor is reached only after every lookup succeeds, each instance holds five non-null
 * buttons.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.widget.CategoryButton;

public final class CategoryButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CategoryButton allButton;

  @NonNull
  public final CategoryButton livetvButton;

  @NonNull
  public final CategoryButton moviesButton;

  @NonNull
  public final CategoryButton sporteventsButton;

  @NonNull
  public final CategoryButton tvshowsButton;

  private CategoryButtonsBinding(@NonNull LinearLayout rootView, @NonNull CategoryButton allButton,
      @NonNull CategoryButton livetvButton, @NonNull CategoryButton moviesButton,
      @NonNull CategoryButton sporteventsButton, @NonNull CategoryButton tvshowsButton) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.livetvButton = livetvButton;
    this.moviesButton = moviesButton;
    this.sporteventsButton = sporteventsButton;
    this.tvshowsButton = tvshowsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, but parent is still passed so its layout
    // params apply to the root. Attaching happens separately below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.category_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryButtonsBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so a break out of the labeled block reports exactly the
    // view that was missing. For example, if movies_button is absent, all_button and livetv_button
    // resolve, id is left at movies_button, and the message names it.
    int id;
    missingId: {
      id = R.id.all_button;
      CategoryButton allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.livetv_button;
      CategoryButton livetvButton = ViewBindings.findChildViewById(rootView, id);
      if (livetvButton == null) {
        break missingId;
      }

      id = R.id.movies_button;
      CategoryButton moviesButton = ViewBindings.findChildViewById(rootView, id);
      if (moviesButton == null) {
        break missingId;
      }

      id = R.id.sportevents_button;
      CategoryButton sporteventsButton = ViewBindings.findChildViewById(rootView, id);
      if (sporteventsButton == null) {
        break missingId;
      }

      id = R.id.tvshows_button;
      CategoryButton tvshowsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvshowsButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new CategoryButtonsBinding((LinearLayout) rootView, allButton, livetvButton,
          moviesButton, sporteventsButton, tvshowsButton);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
