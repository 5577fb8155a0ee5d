/*
 * Binds the side-bar profile button layout, a LinearLayout root holding a profile icon, a name
 * text, a change-profile text and a nested text container, and exposes each child as a final
 * field. Both inflate methods end in bind, and callers can also pass an existing root to bind
 * directly. bind looks up all four children by ID before the private constructor stores them, so
 * every field is non-null once an instance exists.
 */
package io.norvaza.tvstartupshow.databinding;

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

import io.norvaza.tvstartupshow.R;

public final class SideBarProfileButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeProfileText;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearLayout sideText;

  private SideBarProfileButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeProfileText, @NonNull ImageView profileIcon,
      @NonNull TextView profileName, @NonNull LinearLayout sideText) {
    this.rootView = rootView;
    this.changeProfileText = changeProfileText;
    this.profileIcon = profileIcon;
    this.profileName = profileName;
    this.sideText = sideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarProfileButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarProfileButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the parent's type
    // while still returning the inflated root. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.side_bar_profile_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarProfileButtonLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each lookup that succeeds falls through to the next. A null result breaks out with id still
    // holding the ID that failed. For example, if profile_icon is absent, id stays at that ID and
    // profile_name is never searched.
    missingId: {
      id = com.bwenterprises.blueboxtv.R.id.change_profile_text;
      TextView changeProfileText = ViewBindings.findChildViewById(rootView, id);
      if (changeProfileText == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = com.bwenterprises.blueboxtv.R.id.side_text;
      LinearLayout sideText = ViewBindings.findChildViewById(rootView, id);
      if (sideText == null) {
        break missingId;
      }

      return new SideBarProfileButtonLayoutBinding((LinearLayout) rootView, changeProfileText,
          profileIcon, profileName, sideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
