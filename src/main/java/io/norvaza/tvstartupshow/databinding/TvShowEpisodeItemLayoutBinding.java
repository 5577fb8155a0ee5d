/*
 * Binds an episode item layout with a ConstraintLayout root to fifteen typed view references.
 * These are images and cards for the art and the show, texts for titles, descriptions and
 * duration, a RoundCornerProgressBar with a gradient image, and two pairs of a plain View
 * background with a text. inflate creates the layout and always ends in bind, which resolves each
 * child by id in a fixed order. Either every reference is set and the binding is returned, or bind
 * throws, naming the first id it could not find.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.card.MaterialCardView;

import io.norvaza.tvstartupshow.R;

public final class TvShowEpisodeItemLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView artImage;

    public final MaterialCardView artImageFrame;

    /**
     * Declared as a plain View, so callers get only View methods on it; the same holds for
     * tvShowNotAllowedBackground.
     */
    public final View artNotAllowedBackground;

    public final TextView artNotAllowedText;

    public final TextView descriptionText;

    /**
     * RoundCornerProgressBar comes from a third-party library. The layout must use this class for
     * the id, or the assignment in bind fails with ClassCastException.
     */
    public final RoundCornerProgressBar progressBar;

    public final ImageView progressBarGradient;

    public final TextView showDescriptionText;

    public final TextView showDurationText;

    public final TextView showTitleText;

    public final TextView titleText;

    public final ImageView tvShowImage;

    public final MaterialCardView tvShowImageCard;

    public final View tvShowNotAllowedBackground;

    public final TextView tvShowNotAllowedText;

    private TvShowEpisodeItemLayoutBinding(ConstraintLayout rootView, ImageView artImage,
                                           MaterialCardView artImageFrame, View artNotAllowedBackground, TextView artNotAllowedText,
                                           TextView descriptionText, RoundCornerProgressBar progressBar,
                                           ImageView progressBarGradient, TextView showDescriptionText,
                                           TextView showDurationText, TextView showTitleText, TextView titleText,
                                           ImageView tvShowImage, MaterialCardView tvShowImageCard,
                                           View tvShowNotAllowedBackground, TextView tvShowNotAllowedText) {
        this.rootView = rootView;
        this.artImage = artImage;
        this.artImageFrame = artImageFrame;
        this.artNotAllowedBackground = artNotAllowedBackground;
        this.artNotAllowedText = artNotAllowedText;
        this.descriptionText = descriptionText;
        this.progressBar = progressBar;
        this.progressBarGradient = progressBarGradient;
        this.showDescriptionText = showDescriptionText;
        this.showDurationText = showDurationText;
        this.showTitleText = showTitleText;
        this.titleText = titleText;
        this.tvShowImage = tvShowImage;
        this.tvShowImageCard = tvShowImageCard;
        this.tvShowNotAllowedBackground = tvShowNotAllowedBackground;
        this.tvShowNotAllowedText = tvShowNotAllowedText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root has no parent layout params until the caller
     * attaches it.
     */
    public static TvShowEpisodeItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvShowEpisodeItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the item root itself. Attaching is done by
        // addView below when requested, and it throws if parent is null.
        View root = inflater.inflate(R.layout.tv_show_episode_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup leaves the root already added to
        // parent.
        return bind(root);
    }

    public static TvShowEpisodeItemLayoutBinding bind(View rootView) {
        int id;
        // Leaving this block by break means one lookup returned null. id still holds that lookup's
        // id because every step assigns it first.
        missingId: {
            id = R.id.art_image;
            // Each lookup searches the children of rootView and their descendants, not rootView
            // itself.
            ImageView artImage = ViewBindings.findChildViewById(rootView, id);
            if (artImage == null) {
                break missingId;
            }

            id = R.id.art_image_frame;
            MaterialCardView artImageFrame = ViewBindings.findChildViewById(rootView, id);
            if (artImageFrame == null) {
                break missingId;
            }

            id = R.id.art_not_allowed_background;
            View artNotAllowedBackground = ViewBindings.findChildViewById(rootView, id);
            if (artNotAllowedBackground == null) {
                break missingId;
            }

            id = R.id.art_not_allowed_text;
            TextView artNotAllowedText = ViewBindings.findChildViewById(rootView, id);
            if (artNotAllowedText == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = io.norvaza.tvprofiles.R.id.progress_bar;
            RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar_gradient;
            ImageView progressBarGradient = ViewBindings.findChildViewById(rootView, id);
            if (progressBarGradient == null) {
                break missingId;
            }

            id = R.id.show_description_text;
            TextView showDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (showDescriptionText == null) {
                break missingId;
            }

            id = R.id.show_duration_text;
            TextView showDurationText = ViewBindings.findChildViewById(rootView, id);
            if (showDurationText == null) {
                break missingId;
            }

            id = R.id.show_title_text;
            TextView showTitleText = ViewBindings.findChildViewById(rootView, id);
            if (showTitleText == null) {
                break missingId;
            }

            id = io.norvaza.speedtesttv.R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_show_image;
            ImageView tvShowImage = ViewBindings.findChildViewById(rootView, id);
            if (tvShowImage == null) {
                break missingId;
            }

            id = R.id.tv_show_image_card;
            MaterialCardView tvShowImageCard = ViewBindings.findChildViewById(rootView, id);
            if (tvShowImageCard == null) {
                break missingId;
            }

            id = R.id.tv_show_not_allowed_background;
            View tvShowNotAllowedBackground = ViewBindings.findChildViewById(rootView, id);
            if (tvShowNotAllowedBackground == null) {
                break missingId;
            }

            id = R.id.tv_show_not_allowed_text;
            TextView tvShowNotAllowedText = ViewBindings.findChildViewById(rootView, id);
            if (tvShowNotAllowedText == null) {
                break missingId;
            }

            // All fifteen lookups succeeded. The cast requires the item's root element to be a
            // ConstraintLayout.
            return new TvShowEpisodeItemLayoutBinding((ConstraintLayout) rootView,
                    artImage, artImageFrame, artNotAllowedBackground, artNotAllowedText,
                    descriptionText, progressBar, progressBarGradient,
                    showDescriptionText, showDurationText, showTitleText,
                    titleText, tvShowImage, tvShowImageCard,
                    tvShowNotAllowedBackground, tvShowNotAllowedText
            );
        }
        // getResourceName gives package:type/entry. An item without progress_bar_gradient, checked
        // seventh, throws with a message ending in ':id/progress_bar_gradient', even if later ids
        // are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
