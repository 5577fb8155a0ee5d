/*
 * Binds the main settings page: a MainFocusLayout root holding a NestedScrollView and fourteen
 * MaterialTextView entries for the settings actions. inflate builds the tree from
 * R.layout.fragment_setting_main_page without attaching it, adds it to a parent only when asked,
 * and passes the root to bind. bind resolves each entry by id in a fixed order and stops at the
 * first absent one with a NullPointerException naming its resource. The root is returned by
 * getRoot() and is also stored as mainSettingPage.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.MainFocusLayout;

/**
 * The public final fields give direct access to every entry; the holder keeps no other state, so
 * any listeners or text must be set by callers on these views.
 */
public final class FragmentSettingMainPageBinding implements ViewBinding {
  @NonNull
  private final MainFocusLayout rootView;

  @NonNull
  public final MaterialTextView accountInfoSetting;

  @NonNull
  public final MaterialTextView appLanguageSetting;

  @NonNull
  public final MaterialTextView audioSetting;

  @NonNull
  public final MaterialTextView clearCache;

  @NonNull
  public final MaterialTextView clearCategorySearchHistory;

  @NonNull
  public final MaterialTextView clearUserAllData;

  @NonNull
  public final MaterialTextView contentSetting;

  @NonNull
  public final MaterialTextView dateTimeSetting;

  @NonNull
  public final MaterialTextView launchSpeedTest;

  @NonNull
  public final MaterialTextView logOutButton;

  /**
   * Same object as rootView, exposed under the layout's own name for the root.
   */
  @NonNull
  public final MainFocusLayout mainSettingPage;

  @NonNull
  public final MaterialTextView openChangelog;

  @NonNull
  public final MaterialTextView playerSetting;

  @NonNull
  public final MaterialTextView rememberProfileSetting;

  @NonNull
  public final MaterialTextView saveLogInSetting;

  /**
   * Found by id like the entries; bind does not check whether the entries sit inside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * bind passes the views by position, so the argument order must match that call; swapping two
   * MaterialTextView parameters would still compile but would bind the wrong views.
   */
  private FragmentSettingMainPageBinding(@NonNull MainFocusLayout rootView,
      @NonNull MaterialTextView accountInfoSetting, @NonNull MaterialTextView appLanguageSetting,
      @NonNull MaterialTextView audioSetting, @NonNull MaterialTextView clearCache,
      @NonNull MaterialTextView clearCategorySearchHistory,
      @NonNull MaterialTextView clearUserAllData, @NonNull MaterialTextView contentSetting,
      @NonNull MaterialTextView dateTimeSetting, @NonNull MaterialTextView launchSpeedTest,
      @NonNull MaterialTextView logOutButton, @NonNull MainFocusLayout mainSettingPage,
      @NonNull MaterialTextView openChangelog, @NonNull MaterialTextView playerSetting,
      @NonNull MaterialTextView rememberProfileSetting, @NonNull MaterialTextView saveLogInSetting,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.accountInfoSetting = accountInfoSetting;
    this.appLanguageSetting = appLanguageSetting;
    this.audioSetting = audioSetting;
    this.clearCache = clearCache;
    this.clearCategorySearchHistory = clearCategorySearchHistory;
    this.clearUserAllData = clearUserAllData;
    this.contentSetting = contentSetting;
    this.dateTimeSetting = dateTimeSetting;
    this.launchSpeedTest = launchSpeedTest;
    this.logOutButton = logOutButton;
    this.mainSettingPage = mainSettingPage;
    this.openChangelog = openChangelog;
    this.playerSetting = playerSetting;
    this.rememberProfileSetting = rememberProfileSetting;
    this.saveLogInSetting = saveLogInSetting;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public MainFocusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root; attaching, when requested, is the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_setting_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingMainPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // A break out of this block marks a failed lookup; only the statements after the block handle
    // it.
    missingId: {
      // Example: if clear_cache were absent, id would hold R.id.clear_cache at the break, and the
      // entries after it would never be looked up.
      id = R.id.account_info_setting;
      MaterialTextView accountInfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoSetting == null) {
        break missingId;
      }

      id = R.id.app_language_setting;
      MaterialTextView appLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageSetting == null) {
        break missingId;
      }

      id = R.id.audio_setting;
      MaterialTextView audioSetting = ViewBindings.findChildViewById(rootView, id);
      if (audioSetting == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      MaterialTextView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      // The same id name is used as a FrameLayout in the search layout; the lookup searches only
      // the given root, so each layout gets its own view with its own type.
      id = R.id.clear_category_search_history;
      MaterialTextView clearCategorySearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearCategorySearchHistory == null) {
        break missingId;
      }

      id = R.id.clear_user_all_data;
      MaterialTextView clearUserAllData = ViewBindings.findChildViewById(rootView, id);
      if (clearUserAllData == null) {
        break missingId;
      }

      id = R.id.content_setting;
      MaterialTextView contentSetting = ViewBindings.findChildViewById(rootView, id);
      if (contentSetting == null) {
        break missingId;
      }

      id = R.id.date_time_setting;
      MaterialTextView dateTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSetting == null) {
        break missingId;
      }

      id = R.id.launch_speed_test;
      MaterialTextView launchSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (launchSpeedTest == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      MaterialTextView logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      // The root, taken by a cast rather than a lookup, so it never triggers the missing-view
      // path; a root of another type throws ClassCastException.
      MainFocusLayout mainSettingPage = (MainFocusLayout) rootView;

      id = R.id.open_changelog;
      MaterialTextView openChangelog = ViewBindings.findChildViewById(rootView, id);
      if (openChangelog == null) {
        break missingId;
      }

      id = R.id.player_setting;
      MaterialTextView playerSetting = ViewBindings.findChildViewById(rootView, id);
      if (playerSetting == null) {
        break missingId;
      }

      id = R.id.remember_profile_setting;
      MaterialTextView rememberProfileSetting = ViewBindings.findChildViewById(rootView, id);
      if (rememberProfileSetting == null) {
        break missingId;
      }

      id = R.id.save_log_in_setting;
      MaterialTextView saveLogInSetting = ViewBindings.findChildViewById(rootView, id);
      if (saveLogInSetting == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's parameter order.
      return new FragmentSettingMainPageBinding((MainFocusLayout) rootView, accountInfoSetting,
          appLanguageSetting, audioSetting, clearCache, clearCategorySearchHistory,
          clearUserAllData, contentSetting, dateTimeSetting, launchSpeedTest, logOutButton,
          mainSettingPage, openChangelog, playerSetting, rememberProfileSetting, saveLogInSetting,
          scrollView);
    }
    // Runs only after a break, turning the id left in place by the failed lookup into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
