/*
 * Holds typed references to the five required views of the login screen layout, so each is looked
 * up once. Both inflate overloads build the layout and pass its root to bind, which resolves every
 * view by ID in field order. A binding is returned only when all five views were found; otherwise
 * bind throws and names the first missing ID. getRoot returns the ConstraintLayout that contains
 * the bound views.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.norvaza.tvstartupshow.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final TextView versionText;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView loginTitle,
      @NonNull ImageView logo, @NonNull LinearLayout noContentLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loginTitle = loginTitle;
    this.logo = logo;
    this.noContentLayout = noContentLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view separately, because attaching here would make
    // LayoutInflater return the parent instead of the layout root, and bind would get the wrong
    // view; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_content_layout;
      LinearLayout noContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContentLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here even after all five children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, fragmentContainer, loginTitle,
          logo, noContentLayout, versionText);
    }
    // Reached only through a break, so id still holds the ID that failed; a missing login_title
    // gives a message ending in id/login_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
