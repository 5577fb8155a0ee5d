/*
 * Binds the save-login settings page layout to typed fields for the page title, the save-login
 * switch and the content container. The two inflate methods inflate the layout detached,
 * optionally attach it to a parent, and hand the root to bind. bind casts the root and then looks
 * up page_title followed by save_login. It returns a full instance when both exist, and otherwise
 * throws a NullPointerException naming the first one missing. contentSaveLogin is the root under
 * another name.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class FragmentSettingSaveLoginPageBinding implements ViewBinding {
  @NonNull
  private final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView;

  /**
   * Set from the cast root in bind, so it is the same object getRoot returns, not a nested
   * container.
   */
  @NonNull
  public final io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentSaveLogin;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final SwitchMaterial saveLogin;

  private FragmentSettingSaveLoginPageBinding(
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView,
      @NonNull io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout contentSaveLogin,
      @NonNull MaterialTextView pageTitle, @NonNull SwitchMaterial saveLogin) {
    this.rootView = rootView;
    this.contentSaveLogin = contentSaveLogin;
    this.pageTitle = pageTitle;
    this.saveLogin = saveLogin;
  }

  @Override
  @NonNull
  public io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSaveLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSaveLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout parameters. When attachToParent
    // is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_setting_save_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSaveLoginPageBinding bind(@NonNull View rootView) {
    io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout rootView_ = (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Checked second, so a missing switch is reported only when page_title was found. If both
      // are absent, the message names page_title.
      id = R.id.save_login;
      SwitchMaterial saveLogin = ViewBindings.findChildViewById(rootView, id);
      if (saveLogin == null) {
        break missingId;
      }

      return new FragmentSettingSaveLoginPageBinding(
          (io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout) rootView, rootView_,
          pageTitle, saveLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
