/*
 * Collects Android TV UI helpers: connection guards, D-pad handling for text fields, age-rating
 * drawables, image loading, Paging load-state hooks, lifecycle-bound flow collection, key-code
 * checks and trial-account checks. The connection guards run their block only when NetworkUtils
 * reports a connection. Otherwise they show a ConnectionError alert through the host AbsActivity's
 * errorDialog. The fragment variants cast requireActivity() to AbsActivity, so they need a
 * fragment that is attached to an AbsActivity. The Paging helpers all use pagingDataLoaded to
 * decide that loading has finished.
 */
package io.norvaza.tvcoreui.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.google.android.material.textfield.TextInputEditText
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.interfaces.TrialAccountInfoController
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.isTrue
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.data.enumes.AgeRating
import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.utils.ImageUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * These are View.OnKeyListener results: true consumes the key event and false lets default
 * handling continue.
 */
private const val EVENT_HANDLED = true

private const val EVENT_UNHANDLED = false

fun AbsActivity.ifNetworkConnected(block: () -> Unit) {
    // When offline with a null errorDialog, the block is skipped and nothing is shown.
    if (NetworkUtils.isConnected(this)) block.invoke() else errorDialog?.showDataErrorAlert(
        this,
        DataErrorType.ConnectionError
    )
}

fun AbsFragment.ifNetworkConnected(block: (activity: AbsActivity) -> Unit) {
    // requireActivity throws if the fragment is detached, and the cast throws if the host is not
    // an AbsActivity.
    val activity = requireActivity() as AbsActivity
    if (NetworkUtils.isConnected(activity)) {
        block.invoke(activity)
    } else {
        activity.errorDialog?.showDataErrorAlert(
            activity,
            DataErrorType.ConnectionError
        )
    }
}

/**
 * This mirrors the AbsFragment overload for any Fragment and has the same attach and cast
 * requirements.
 */
fun Fragment.ifNetworkConnected(block: (activity: AbsActivity) -> Unit) {
    val activity = requireActivity() as AbsActivity
    if (NetworkUtils.isConnected(activity)) {
        block.invoke(activity)
    } else {
        activity.errorDialog?.showDataErrorAlert(
            activity,
            DataErrorType.ConnectionError
        )
    }
}

/**
 * Because the block is empty, the only visible effect is the error alert when offline.
 */
fun AbsFragment.checkNetwork() = ifNetworkConnected { }

fun AbsFragment.showNetworkError() {
    (requireActivity() as AbsActivity).let { activity ->
        activity.errorDialog?.showDataErrorAlert(
            activity,
            DataErrorType.ConnectionError
        )
    }
}

fun TextInputEditText.setupInputField(
    onDpadUpAction: () -> Unit = {},
    onDpadDownAction: () -> Unit = {},
    onFocusChangeAction: (Boolean) -> Unit = {}
) {
    // Places the cursor after the existing text, for example at 3 for "abc", and at 0 when text is
    // null.
    setSelection(textLength())
    // Each gain of focus moves the cursor back to the end, so typing appends to the text.
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            setSelection(textLength())
        }
        onFocusChangeAction(hasFocus)
    }
    // Only ACTION_DOWN of up and down is consumed, and the matching ACTION_UP falls through.
    // Because the key is consumed, default focus movement does not happen, so the callbacks must
    // move focus themselves.
    setOnKeyListener { _, keyCode, keyEvent ->
        if (keyEvent.isActionDown()) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    onDpadUpAction()
                    EVENT_HANDLED
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    onDpadDownAction()
                    EVENT_HANDLED
                }
                else -> EVENT_UNHANDLED
            }
        } else EVENT_UNHANDLED
    }
}

private fun TextInputEditText.textLength() = text?.length ?: 0


/**
 * Returns a drawable resource id. A null receiver and NO_RATING both map to the core module's
 * empty drawable.
 */
fun AgeRating?.toDrawable() = when (this) {
    AgeRating.G -> R.drawable.g
    AgeRating.R -> R.drawable.r
    AgeRating.NC_17 -> R.drawable.nc_17
    AgeRating.PG -> R.drawable.pg
    AgeRating.PG_13 -> R.drawable.pg_13
    AgeRating.TV_Y -> R.drawable.tv_y
    AgeRating.TV_Y7 -> R.drawable.tv_y7
    AgeRating.TV_Y7_FV -> R.drawable.tv_y7_fv
    AgeRating.TV_G -> R.drawable.tv_g
    AgeRating.TV_PG -> R.drawable.tv_pg
    AgeRating.TV_14 -> R.drawable.tv_14
    AgeRating.TV_MA -> R.drawable.tv_ma
    AgeRating.NO_RATING -> io.norvaza.core.R.drawable.ic_empty_drawable
    else -> io.norvaza.core.R.drawable.ic_empty_drawable
}

fun ImageView.loadLinkLiveTvImage(
    imageUrl: String?,
    placeHolderCallback: () -> Unit = {},
    successCallback: () -> Unit = {}
) {
    // The placeholder callback runs before any load is started.
    placeHolderCallback.invoke()
    // This width in pixels is passed to the loader.
    val width = context.resources.getDimensionPixelSize(R.dimen.link_live_tv_item_width)
    val placeHolderImageRes = R.drawable.ic_link_livetv_placeholder_background
    // Inside run, this is the Context and this@loadLinkLiveTvImage is the target ImageView.
    context?.run {
        imageUrl?.let {
            ImageUtils.loadWithTransparentLinkLiveTv(
                this,
                it,
                this@loadLinkLiveTvImage,
                width = width,
                centerCrop = true,
                requestListener = { successCallback.invoke() }
            )
        } ?: ImageUtils.loadWithTransparent(this, placeHolderImageRes, this@loadLinkLiveTvImage)
    }
}

val ViewGroup.hasFocusedChild get() = focusedChild != null

/**
 * A refresh in Loading shows the loader. Once pagingDataLoaded holds, the loader is hidden after
 * 100 ms. Any other state leaves the loader as it is.
 */
fun AbsFragment.addPagingLoader(adapter: PagingDataAdapter<*, *>) {
    adapter.addLoadStateListener { state ->
        when {
            state.refresh is LoadState.Loading -> handleLoading(true)
            state.pagingDataLoaded -> launchWithDelay(
                delay = 100,
                block = { handleLoading(false) }
            )
        }
    }
}

/**
 * This can fire on every load-state change while pagingDataLoaded holds. It passes the current
 * snapshot items whether or not they are empty, and the caller checks emptiness.
 */
fun <T : Any> PagingDataAdapter<T, *>.addPagingEmptyDataListener(onEmptyData: (List<T>) -> Unit) {
    this.addLoadStateListener {
        if (it.pagingDataLoaded) {
            onEmptyData(snapshot().items)
        }
    }
}

/**
 * True only when both the presented and the source prepend are NotLoading with the end reached,
 * meaning nothing remains before the first item. Refresh and append are not inspected.
 */
val CombinedLoadStates.pagingDataLoaded: Boolean
    get() =
        prepend is LoadState.NotLoading && prepend.endOfPaginationReached
                && source.prepend is LoadState.NotLoading && source.prepend.endOfPaginationReached

/**
 * Collection runs while the lifecycle is at least CREATED and the call suspends until the
 * lifecycle is destroyed. collectLatest cancels an unfinished result call when a newer value
 * arrives.
 */
suspend fun <T> LifecycleOwner.collectLatest(stateFlow: Flow<T>, result: suspend (T) -> Unit) {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        stateFlow.collectLatest {
            result.invoke(it)
        }
    }
}


suspend fun <T> AbsFragment.handleLatest(stateFlow: Flow<T>, result: suspend (T) -> Unit) {
    // The loader is shown before collection starts. If the flow never emits, the loader stays
    // visible.
    handleLoading(true)
    collectLatest(stateFlow) {
        handleLoading(false)
        result.invoke(it)
    }
}

fun Int.isBackKeyEvent() = this == KeyEvent.KEYCODE_BACK

fun Int.isProgressEvent() = isProgressLeftEvent() || isProgressRightEvent()

/**
 * Matches both the D-pad and rewind, while isMediaProgressLeftEvent matches rewind only.
 */
fun Int.isProgressLeftEvent() = this == KeyEvent.KEYCODE_DPAD_LEFT || this == KeyEvent.KEYCODE_MEDIA_REWIND

fun Int.isProgressRightEvent() = this == KeyEvent.KEYCODE_DPAD_RIGHT || this == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

fun Int.isMediaScrollEvent() = isMediaProgressRightEvent() || isMediaProgressLeftEvent()

fun Int.isMediaProgressRightEvent() = this == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD

fun Int.isMediaProgressLeftEvent() = this == KeyEvent.KEYCODE_MEDIA_REWIND

fun Int.isDpadDownEvent() = this == KeyEvent.KEYCODE_DPAD_DOWN

fun Int.isDpadUpEvent() = this == KeyEvent.KEYCODE_DPAD_UP

fun Int.isDpadRightEvent() = this == KeyEvent.KEYCODE_DPAD_RIGHT

fun Int.isDpadLeftEvent() = this == KeyEvent.KEYCODE_DPAD_LEFT

fun Int.isMediaPlayPauseEvent() = this == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE

fun Int.isDpadVerticalEvent() = isDpadDownEvent() || isDpadUpEvent()

fun Int.isMediaEvent() = isMediaProgressRightEvent() || isMediaProgressLeftEvent() || isMediaPlayPauseEvent()

/**
 * ENTER is treated like DPAD_CENTER so that keyboard confirm also selects.
 */
fun Int.isDpadCenterEvent() = this == KeyEvent.KEYCODE_DPAD_CENTER || this == KeyEvent.KEYCODE_ENTER

fun KeyEvent.isActionUp() = action == KeyEvent.ACTION_UP
fun KeyEvent.isActionDown() = action == KeyEvent.ACTION_DOWN

fun <R> AbsFragment.runWithContext(action: (Context) -> R): R? {
    // Returns null when the fragment has no context, and otherwise returns the action's result.
    return context?.let(action)
}

/**
 * False when the grid has no layout manager or when the view is not inside any item view.
 */
fun BaseGridView.containsView(view: View) = (layoutManager?.findContainingItemView(view)) != null

/**
 * A null id yields null. requireContext throws if the fragment is detached.
 */
fun AbsFragment.getDrawable(@DrawableRes drawableId: Int?) = drawableId?.let {
    ContextCompat.getDrawable(requireContext(), it)
}

/**
 * A context that does not implement TrialAccountInfoController yields null before isTrue is
 * applied.
 */
fun AbsFragment.isTrialAccount() = ((context as? TrialAccountInfoController)?.isTrialAccount()).isTrue()

// Media access level: 0 for trial accounts, 2 otherwise.
fun AbsFragment.getTrialAccessType(): Int {
    return if (isTrialAccount()) {
        0
    } else {
        2
    }
}

fun AbsFragment.ifTrialAccount(action: () -> Unit) {
    if (isTrialAccount()) {
        action.invoke()
    }
}
