/*
 * Provides the shared logic for a TV details screen whose item type must be identifiable,
 * favorable, rateable and hold main details, additional details and a trailer. initViews wires
 * focus handling, rating, read-more, play, trailer and my-list buttons. initViewModels collects
 * the view model's detailsFlow and sends each state through updateUIState. A loaded item goes to
 * onData, which stores it in data and fills the views. The click handlers read data, so they do
 * nothing until onData has run. Every view is looked up through view on each access, so it
 * resolves to null when the fragment has no view.
 */
package io.norvaza.tvstartupshow.ui.fragment.details

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.bosphere.fadingedgelayout.FadingEdgeLayout

import io.norvaza.core.error.DataErrorType
import io.norvaza.core.stateflow.DetailsFlowState
import io.norvaza.core.utils.BrandingUtils
import io.norvaza.core.utils.LifecycleBuffer
import io.norvaza.core.utils.NetworkUtils
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.showFavoriteSnackBar
import io.norvaza.core.viewmodel.details.AbsDetailsViewModel
import io.norvaza.core.viewmodel.update.favorite.AbsUpdateFavoriteViewModel
import io.norvaza.core.viewmodel.update.rating.AbsUpdateRatingViewModel
import io.norvaza.data.interfaces.AdditionalDetailsHolder
import io.norvaza.data.interfaces.Favorable
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.MainDetailsHolder
import io.norvaza.data.interfaces.Rateable
import io.norvaza.data.interfaces.TrailerHolder
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.ui.base.AbsRefreshableFragment
import io.norvaza.tvcoreui.ui.isTrialAccount
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvcoreui.utils.showForSubscribersOnlyDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.YouTubeUtils
import io.norvaza.tvstartupshow.ui.activity.MainActivity
import io.norvaza.tvstartupshow.ui.dialog.FullDetailsDialog
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.FocusDetailsLinearLayout
import io.norvaza.tvstartupshow.ui.viewholder.AdditionalDetailsViewHolder
import io.norvaza.tvstartupshow.ui.widget.OptionItemView
import io.norvaza.tvstartupshow.ui.widget.PlaybackInfoItemView
import io.norvaza.tvstartupshow.ui.widget.UserRatingView

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Subclasses supply the view models, the buffer key, the focus listener and how playback starts.
 */
abstract class AbsDetailsFragment<T>(contentLayoutId: Int) :
    AbsRefreshableFragment(contentLayoutId) where T : Identifiable, T : Favorable, T : MainDetailsHolder, T : AdditionalDetailsHolder, T : TrailerHolder, T : Rateable {

    protected abstract val viewModel: AbsDetailsViewModel<T>
    /**
     * Key under which the item is saved to LifecycleBuffer when it leaves My List, and removed
     * when it is added back.
     */
    protected abstract val bufferKey: String

    protected abstract val favoriteViewModel: AbsUpdateFavoriteViewModel<T>

    protected abstract val ratingViewModel: AbsUpdateRatingViewModel<T>

    /**
     * Set when the like button gains focus and cleared by DPAD_UP on the play button; while false,
     * focus landing on the double-like button is redirected to the rating container.
     */
    private var focusOnRatingButtons = false

    /**
     * Null until onData runs; initViewModels asks for a load only if it is already set at that
     * point.
     */
    protected var data: T? = null

    protected var isContentUnavailable = false

    /**
     * Reset to false in initViews and before each play-button click.
     */
    protected var playFromBeginning = false

    private var shouldSaveFocus = false

    private val focusButtonLayout
        get() = view?.findViewById<FocusDetailsLinearLayout>(R.id.focus_button_layout)

    /**
     * Not read or written anywhere in this class.
     */
    private var descriptionIsCollapsed = true

    protected abstract val focusListener: ViewTreeObserver.OnGlobalFocusChangeListener?

    private val plotText
        get() = view?.findViewById<TextView>(R.id.description_text)

    private val detailsAdditional
        get() = view?.findViewById<View>(R.id.details_additional)

    protected val detailsMain
        get() = view?.findViewById<View>(R.id.details_top)

    private val readMore
        get() = view?.findViewById<TextView>(R.id.read_more)

    private val myListButton
        get() = view?.findViewById<OptionItemView>(R.id.my_list_button)

    private val bannerImage
        get() = view?.findViewById<ImageView>(R.id.banner_image)

    private val trailerButton
        get() = view?.findViewById<OptionItemView>(R.id.trailer_button)

    protected val felLayout
        get() = view?.findViewById<FadingEdgeLayout>(R.id.fel_layout)

    protected val playButton
        get() = view?.findViewById<PlaybackInfoItemView>(R.id.play_button)

    protected val playFromBeginningButton
        get() = view?.findViewById<OptionItemView>(R.id.play_from_beginning_button)

    private val castLayout
        get() = view?.findViewById<View>(R.id.cast_text)

    private val ratingButtons
        get() = view?.findViewById<UserRatingView>(R.id.rating_buttons)

    private val userRatingDoubleLikeButton
        get() = view?.findViewById<ImageButton>(R.id.user_rating_doublelike_button)

    private val userRatingLikeButton
        get() = view?.findViewById<ImageButton>(R.id.user_rating_like_button)

    private var title = ""

    private var description = ""

    /**
     * repeatOnLifecycle restarts collection each time the view lifecycle reaches STARTED and
     * cancels it on stop, so states are not applied to a stopped screen.
     */
    override fun initViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.detailsFlow.collectLatest(::updateUIState)
            }
        }
        data?.let {
            viewModel.update(it, true)
        }
    }

    override fun initViews() {
        focusButtonLayout?.apply {
            // Stores the play button's view id as the remembered position, or
            // DEFAULT_FOCUSABLE_INDEX when no play button is present.
            lastSelectedPos = (
                playButton?.id ?: DEFAULT_FOCUSABLE_INDEX
            )
            // onDestroyView removes the listener, which only matches if focusListener yields the
            // same instance both times.
            viewTreeObserver?.addOnGlobalFocusChangeListener(focusListener)
        }

        // Offline: the content is hidden and the early return leaves every click and key handler
        // below unattached.
        if (!NetworkUtils.isConnected(requireContext())) {
            view?.findViewById<View>(R.id.offline_layout)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.content_layout)?.visibility = View.GONE
            return
        }

        ratingButtons?.apply {
            onButtonClick = {
                data?.apply {
                    // Clicking the already selected rating removes it
                    when (userRating) {
                        // A click on the rating equal to the current userRating deletes it; any
                        // other value replaces userRating before it is posted.
                        it -> {
                            ratingViewModel.deleteRating(this)
                            userRating = null
                            clearRatedButtons()
                        }

                        else -> {
                            userRating = it
                            ratingViewModel.postRating(this)
                        }
                    }
                }
            }
        }

        playFromBeginning = false

        // Without a brand color the buttons keep their layout backgrounds; each button gets its
        // own StateListDrawable, because a drawable holds the state of one view.
        BrandingUtils.color?.let { color ->
            playButton?.background = getOptionItemFrame(color)
            playFromBeginningButton?.background = getOptionItemFrame(color)
            trailerButton?.background = getOptionItemFrame(color)
            myListButton?.background = getOptionItemFrame(color)
        }

        userRatingLikeButton?.applyFocusWithShadow { _, hasFocus ->
            if (hasFocus) {
                focusOnRatingButtons = true
            }
        }

        userRatingDoubleLikeButton?.applyFocusWithShadow { _, hasFocus ->
            if (hasFocus && !focusOnRatingButtons) {
                // Entering the rating row from below lands on the container instead of the
                // double-like button directly.
                ratingButtons?.requestFocus()
            }
        }

        readMore?.apply {
            setOnClickListener {
                FullDetailsDialog(
                    context = requireContext(),
                    title = title,
                    description = description,
                ).show()
            }
            // Focused text uses the brand color, or colorAccent when none is set; unfocused text
            // is white.
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    val color = if (hasFocus)
                        BrandingUtils.color ?: ContextCompat.getColor(context, R.color.colorAccent)
                    else
                        ContextCompat.getColor(context, R.color.white_tv)

                    setTextColor(color)
                }
            // Keep focus from moving to the right
            setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
            }
        }

        playButton?.apply {
            playFromBeginning = false

            setOnClickListener {
                data?.apply {
                    this@AbsDetailsFragment.playFromBeginning = false
                    this@AbsDetailsFragment.play(context, this)
                }
            }
            // Returns false so DPAD_UP still moves focus normally; it only re-arms the redirect to
            // the rating container.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    focusOnRatingButtons = false
                }
                false
            }
        }

        playFromBeginningButton?.apply {
            setOnClickListener {
                data?.apply {
                    this@AbsDetailsFragment.playFromBeginning(context, this)
                }
            }
        }

        trailerButton?.apply {
            setOnClickListener {
                // Connectivity is checked at click time; offline clicks show a ConnectionError
                // alert instead of opening the trailer.
                if (NetworkUtils.isConnected(requireContext())) {
                    data?.apply { YouTubeUtils.tryShow(requireContext(), this) }
                } else {
                    (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                        requireContext(), DataErrorType.ConnectionError
                    )
                }
            }
        }
    }

    abstract fun play(context: Context, data: Identifiable)

    abstract fun playFromBeginning(context: Context, data: Identifiable)

    protected abstract fun updatePlayButton()

    /**
     * The order sets precedence: loading wins over error, error over movie, and movie over tvShow.
     * A state with none of these set changes nothing, and a movie or show is cast to T without a
     * check.
     */
    internal fun updateUIState(state: DetailsFlowState) {
        when {
            state.isLoading -> handleLoading(true)

            state.error != null -> {
                handleLoading(false)
                state.error?.apply { handleError(this) }
            }

            state.movie != null -> {
                handleLoading(false)
                state.movie?.apply { onData(this as T) }
            }

            state.tvShow != null -> {
                handleLoading(false)
                state.tvShow?.apply { onData(this as T) }
            }
        }
    }

    /**
     * The activity's spinner focus is switched off while this fragment is started and switched
     * back on in onStop.
     */
    override fun onStart() {
        super.onStart()
        (activity as? MainActivity)?.shouldFocusSpinner = false
    }

    override fun onResume() {
        super.onResume()
        focusButtonLayout?.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.shouldFocusSpinner = true
    }

    /**
     * Runs before super so that focusButtonLayout can still reach the view.
     */
    override fun onDestroyView() {
        focusButtonLayout?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        super.onDestroyView()
    }

    /**
     * Reloads after REFRESH_DELAY, passing false where initViewModels passes true; nothing happens
     * if no item has loaded yet.
     */
    override fun refresh() {
        activity?.mainLooper?.apply {
            launchWithDelay(REFRESH_DELAY) {
                data?.let { viewModel.update(it, false) }
            }
        }
    }

    protected open fun onData(data: T) {
        this.data = data
        setupPlotText()

        // Loading is posted so that it runs after the banner view is attached. The inner lookup
        // repeats because the view may be gone by then, and default_image_banner_big is shown if
        // loading fails.
        bannerImage?.post {
            bannerImage?.let {
                ImageUtils.loadWithDrawable(
                    requireContext(),
                    data.bannerUrl,
                    it,
                    errorDrawable = R.drawable.default_image_banner_big
                )
            }
        }

        castLayout?.isVisible = data.cast != null
        detailsAdditional?.let { AdditionalDetailsViewHolder(it).update(data) }

        title = data.title
        // A null description becomes an empty string, so the full-details dialog always gets text.
        description = data.description ?: ""
        ratingButtons?.checkRatedButton(data.userRating)
        // The trailer button stays hidden when the fragment has no context.
        trailerButton?.isVisible = context?.let { YouTubeUtils.canShow(it, data) } ?: false
        focusButtonLayout?.isVisible = true

        updatePlayButton()

        updateMyListButton()
    }

    /**
     * Example: a description that lays out to 4 lines under maxLines 5 gives lineCount 4, which is
     * over 3, so read-more is shown and the text is then clipped to 3. A 2-line description hides
     * read-more.
     */
    private fun setupPlotText() {
        plotText?.apply {
            // Lay out with extra lines to find out whether the text exceeds three lines
            maxLines = MORE_THAN_THREE_LINES
            text = data?.description
            doOnLayout {
                readMore?.isVisible = lineCount > THREE_LINES
                maxLines = THREE_LINES
            }
        }
    }

    /**
     * The click first checks connectivity and then the trial account, and either one stops the
     * action. Only then does it toggle the favorite through the view model.
     */
    private fun updateMyListButton() {
        data?.let { nonNullData ->
            myListButton?.apply {
                update(this, nonNullData)

                setOnClickListener {
                    val context = it.context
                    if (!NetworkUtils.isConnected(context)) {
                        (activity as AbsActivity).errorDialog?.showDataErrorAlert(
                            requireContext(), DataErrorType.ConnectionError
                        )
                        return@setOnClickListener
                    }

                    if (isTrialAccount()) {
                        showForSubscribersOnlyDialog(context)
                        return@setOnClickListener
                    }

                    favoriteViewModel.toggleFavorite(nonNullData)

                    // The local flag is flipped without waiting for the view model, so the label,
                    // snackbar and buffer below all use the new value.
                    nonNullData.isFavorite = !nonNullData.isFavorite

                    update(this, nonNullData)
                    this@AbsDetailsFragment.showFavoriteSnackBar(nonNullData)

                    // Example: removing the item makes isFavorite false, so the item is saved
                    // under bufferKey; adding it back removes that entry.
                    LifecycleBuffer.get(this@AbsDetailsFragment).apply {
                        if (nonNullData.isFavorite) {
                            remove(bufferKey)
                        } else {
                            save(bufferKey, nonNullData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Label and icon both follow isFavorite: a filled star with a remove label for favorites, and
     * an outlined star with an add label otherwise.
     */
    private fun update(button: OptionItemView, item: T) {
        val stringId = if (item.isFavorite) {
            R.string.button_remove_from_my_list
        } else {
            R.string.button_add_to_my_list
        }

        val iconId = if (item.isFavorite) {
            R.drawable.ic_star
        } else {
            R.drawable.ic_star_border
        }

        button.apply {
            setText(getString(stringId))
            setIcon(iconId)
        }
    }

    /**
     * Stroke width comes from the stroke_width dimension, and the focus color is passed straight
     * through.
     */
    protected fun getOptionItemFrame(focusColor: Int): StateListDrawable {
        return DrawableUtils.getOptionItemFrame(
            resources.getDimensionPixelSize(R.dimen.stroke_width),
            focusColor,
            10f
        )
    }

    companion object {

        /**
         * Used only to measure the text; the visible description is clamped to THREE_LINES
         * afterwards.
         */
        private const val MORE_THAN_THREE_LINES = 5
        private const val THREE_LINES = 3

        private const val REFRESH_DELAY = 100L

        /**
         * Fallback for lastSelectedPos when the layout has no play button.
         */
        private const val DEFAULT_FOCUSABLE_INDEX = 3
    }
}
