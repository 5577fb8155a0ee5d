/*
 * Visual states of a profile card, driven by focus and D-pad keys.
 */
package io.norvaza.tvprofiles.ui.viewholder

enum class ProfileViewHolderState {
    NOT_FOCUSED,
    FOCUSED_AVATAR,
    FOCUSED_EDIT_BUTTON
}
