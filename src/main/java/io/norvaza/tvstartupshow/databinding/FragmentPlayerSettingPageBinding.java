/*
 * Binds the player settings page: two switches, four two-line setting items and a title, all under
 * a focus-aware linear layout. Inflate the page with one of the inflate overloads, or call bind on
 * an existing view. The root view is also exposed as the contentPlayerSettings field, so both
 * names refer to the same object. bind checks the child ids in order and throws with the name of
 * the first one it cannot find.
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
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusLinearLayout;
import io.norvaza.tvstartupshow.ui.widget.DoubleTextSettingItem;

public final class FragmentPlayerSettingPageBinding implements ViewBinding {
  @NonNull
  private final FocusLinearLayout rootView;

  @NonNull
  public final SwitchMaterial autoplayNextEpisode;

  @NonNull
  public final SwitchMaterial autostartLiveTv;

  /**
   * Always the same object as the root, because bind assigns the cast root here rather than
   * searching for it.
   */
  @NonNull
  public final FocusLinearLayout contentPlayerSettings;

  @NonNull
  public final DoubleTextSettingItem defaultLanguage;

  @NonNull
  public final DoubleTextSettingItem liveTvPlayer;

  @NonNull
  public final MaterialTextView pageTitle;

  @NonNull
  public final DoubleTextSettingItem textSize;

  @NonNull
  public final DoubleTextSettingItem vodPlayer;

  /**
   * Only bind calls this. The rootView and contentPlayerSettings arguments it receives are the
   * same view.
   */
  private FragmentPlayerSettingPageBinding(@NonNull FocusLinearLayout rootView,
      @NonNull SwitchMaterial autoplayNextEpisode, @NonNull SwitchMaterial autostartLiveTv,
      @NonNull FocusLinearLayout contentPlayerSettings,
      @NonNull DoubleTextSettingItem defaultLanguage, @NonNull DoubleTextSettingItem liveTvPlayer,
      @NonNull MaterialTextView pageTitle, @NonNull DoubleTextSettingItem textSize,
      @NonNull DoubleTextSettingItem vodPlayer) {
    this.rootView = rootView;
    this.autoplayNextEpisode = autoplayNextEpisode;
    this.autostartLiveTv = autostartLiveTv;
    this.contentPlayerSettings = contentPlayerSettings;
    this.defaultLanguage = defaultLanguage;
    this.liveTvPlayer = liveTvPlayer;
    this.pageTitle = pageTitle;
    this.textSize = textSize;
    this.vodPlayer = vodPlayer;
  }

  @Override
  @NonNull
  public FocusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerSettingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it directly
   * after inflation.
   */
  @NonNull
  public static FragmentPlayerSettingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_setting_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FocusLinearLayout. The seven looked-up children must all exist, or a
   * NullPointerException names the first one that is missing.
   */
  @NonNull
  public static FragmentPlayerSettingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block to the error report. After that, id
    // identifies the view that was not found.
    missingId: {
      id = R.id.autoplay_next_episode;
      SwitchMaterial autoplayNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (autoplayNextEpisode == null) {
        break missingId;
      }

      id = R.id.autostart_live_tv;
      SwitchMaterial autostartLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (autostartLiveTv == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only the root's children and
      // would not match the root itself. The root is cast directly, so a root of another type
      // throws ClassCastException here, before default_language is checked.
      FocusLinearLayout contentPlayerSettings = (FocusLinearLayout) rootView;

      id = R.id.default_language;
      DoubleTextSettingItem defaultLanguage = ViewBindings.findChildViewById(rootView, id);
      if (defaultLanguage == null) {
        break missingId;
      }

      id = R.id.live_tv_player;
      DoubleTextSettingItem liveTvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (liveTvPlayer == null) {
        break missingId;
      }

      id = R.id.page_title;
      MaterialTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.text_size;
      DoubleTextSettingItem textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.vod_player;
      DoubleTextSettingItem vodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayer == null) {
        break missingId;
      }

      // The same root reference is passed twice: once as the binding's root and once inside
      // contentPlayerSettings.
      return new FragmentPlayerSettingPageBinding((FocusLinearLayout) rootView, autoplayNextEpisode,
          autostartLiveTv, contentPlayerSettings, defaultLanguage, liveTvPlayer, pageTitle, textSize,
          vodPlayer);
    }
    // If, say, text_size is missing while the earlier five ids are found, id is text_size's id.
    // getResourceName turns it into the package:id/text_size form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
