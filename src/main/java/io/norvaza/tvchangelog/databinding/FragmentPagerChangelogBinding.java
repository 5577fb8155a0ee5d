/*
 * Binds the fragment_pager_changelog layout. Its FrameLayout root holds a ViewPager2, previous and
 * next arrows, a close image, an update control and a page counter text. bind resolves the six
 * views in a fixed order and wraps them only if all of them are present; otherwise it throws for
 * the first id that is missing. Both inflate overloads feed bind, so the same checks apply
 * whichever one is used.
 */
package io.norvaza.tvchangelog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import io.norvaza.tvchangelog.R;

public final class FragmentPagerChangelogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Any TextView or subclass of TextView satisfies this field; the view with id counter_viw_pager
   * must match that type.
   */
  @NonNull
  public final TextView counterViwPager;

  /**
   * Declared as a plain ImageView, so the layout may use ImageView or any subclass such as
   * AppCompatImageView. A view of an unrelated class fails the assignment in bind.
   */
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView previousButton;

  /**
   * Held as a text view even though it acts as a control, so clicks on it have to be wired by
   * callers.
   */
  @NonNull
  public final AppCompatTextView updateButton;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPagerChangelogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull TextView counterViwPager,
      @NonNull ImageView nextButton, @NonNull ImageView previousButton,
      @NonNull AppCompatTextView updateButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.counterViwPager = counterViwPager;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.updateButton = updateButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerChangelogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerChangelogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. The addView below performs
    // the attachment when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pager_changelog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerChangelogBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view is reported by its own name.
    int id;
    missingId: {
      // The six lookups run as close_button, counter_viw_pager, next_button, previous_button,
      // update_button, view_pager. For example, if view_pager alone is absent, five lookups
      // succeed, id ends at R.id.view_pager, and the exception names that id.
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.counter_viw_pager;
      TextView counterViwPager = ViewBindings.findChildViewById(rootView, id);
      if (counterViwPager == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.update_button;
      AppCompatTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Every argument passed in has been checked
      // non-null above.
      return new FragmentPagerChangelogBinding((FrameLayout) rootView, closeButton, counterViwPager,
          nextButton, previousButton, updateButton, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
