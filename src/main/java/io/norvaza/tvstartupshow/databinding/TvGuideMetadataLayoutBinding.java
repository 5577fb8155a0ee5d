/*
 * Holds typed references to the views of the guide metadata layout: a channel image, several text
 * views, and a media player view with a shutter frame and a card container. Callers either inflate
 * the layout through one of the inflate overloads, which always end in bind, or pass an already
 * inflated root straight to bind. bind looks up every required child by id in a fixed order and
 * builds the instance only when all of them are found; otherwise it throws. After construction the
 * references never change, and getRoot returns the same root that was bound.
 */
package io.norvaza.tvstartupshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.norvaza.tvstartupshow.R;

public final class TvGuideMetadataLayoutBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy. It is kept private so callers reach it only through getRoot,
     * which narrows the ViewBinding return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView channelImage;

    public final TextView currentDescription;

    public final MaterialTextView currentInLive;

    public final MaterialTextView currentTitle;

    public final MaterialTextView durationText;

    public final FrameLayout playerShutter;

    public final PlayerView playerView;

    public final MaterialCardView playerViewContainer;

    public final MaterialTextView titleText;

    private TvGuideMetadataLayoutBinding(ConstraintLayout rootView, ImageView channelImage,
                                         TextView currentDescription, MaterialTextView currentInLive, MaterialTextView currentTitle,
                                         MaterialTextView durationText, FrameLayout playerShutter, PlayerView playerView,
                                         MaterialCardView playerViewContainer, MaterialTextView titleText) {
        this.rootView = rootView;
        this.channelImage = channelImage;
        this.currentDescription = currentDescription;
        this.currentInLive = currentInLive;
        this.currentTitle = currentTitle;
        this.durationText = durationText;
        this.playerShutter = playerShutter;
        this.playerView = playerView;
        this.playerViewContainer = playerViewContainer;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment, so the new root gets no layout params
     * from a parent and the caller must add it somewhere.
     */
    public static TvGuideMetadataLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvGuideMetadataLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the new root rather than
        // the parent, and the root is added by hand below. If attachToParent is true, parent must
        // be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.tv_guide_metadata_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child still throws even though the root was
        // already added to parent.
        return bind(root);
    }

    public static TvGuideMetadataLayoutBinding bind(View rootView) {
        // Holds the id being looked up. Each step writes it before searching, so when a lookup
        // fails and the block is left, it names the view that was missing.
        int id;
        // The labeled block only serves to skip the constructor call; leaving it by break always
        // means some lookup returned null.
        missingId: {
            id = com.bwenterprises.blueboxtv.R.id.channel_image;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. A view of the wrong class for an id fails with ClassCastException
            // at this assignment.
            ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
            if (channelImage == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.current_description;
            TextView currentDescription = ViewBindings.findChildViewById(rootView, id);
            if (currentDescription == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.current_in_live;
            MaterialTextView currentInLive = ViewBindings.findChildViewById(rootView, id);
            if (currentInLive == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.current_title;
            MaterialTextView currentTitle = ViewBindings.findChildViewById(rootView, id);
            if (currentTitle == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.duration_text;
            MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.player_shutter;
            FrameLayout playerShutter = ViewBindings.findChildViewById(rootView, id);
            if (playerShutter == null) {
                break missingId;
            }

            id = com.bwenterprises.blueboxtv.R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.player_view_container;
            MaterialCardView playerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerViewContainer == null) {
                break missingId;
            }

            id = io.norvaza.speedtesttv.R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout. A root of another type throws ClassCastException
            // here, even though every lookup succeeded.
            return new TvGuideMetadataLayoutBinding((ConstraintLayout) rootView, channelImage, currentDescription,
                    currentInLive, currentTitle, durationText, playerShutter, playerView, playerViewContainer,
                    titleText);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // layout without current_in_live fails with a message ending in ':id/current_in_live'.
        // Order matters: if both channel_image and title_text are missing, only channel_image is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
