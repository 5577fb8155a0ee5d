/*
 * Binds the search bar layout, a FrameLayout root holding an EditText and an ImageView, so callers
 * reach both through final fields instead of repeated lookups. inflate builds the tree and calls
 * bind. bind looks up the two children in order and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEdittext;

  @NonNull
  public final ImageView searchIcon;

  private SearchBarBinding(@NonNull FrameLayout rootView, @NonNull EditText searchEdittext,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.searchEdittext = searchEdittext;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, while attaching stays with the addView call,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out with id set to the missing child; the edit text is checked first,
    // so its ID is the one reported when both children are absent.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.search_edittext;
      EditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new SearchBarBinding((FrameLayout) rootView, searchEdittext, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
