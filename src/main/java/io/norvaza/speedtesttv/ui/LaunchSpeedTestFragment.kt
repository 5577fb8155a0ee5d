/*
 * Runs a quick download speed test on a TV screen and offers a button that opens a detailed test
 * elsewhere. A Dagger component cached in the companion object injects the navigation action and
 * builds the view model through a saved-state factory. The fetch listener is registered in onStart
 * and removed in onStop. Every state the view model emits while the view exists goes through
 * onScreenStateChanged, which updates errors, progress, finish text, speed value and colour, and
 * switches the buttons between their downloading and default looks.
 */
package io.norvaza.speedtesttv.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.core.di.actions.tv.GoToOldSpeedTestAction
import io.norvaza.core.di.depsproviders.ApplicationTvProvider
import io.norvaza.core.di.depsproviders.TvApplication
import io.norvaza.core.di.viewmodel.SavedStateViewModelFactory
import io.norvaza.core.error.DataErrorType
import io.norvaza.core.utils.SnackBarUtils
import io.norvaza.core.utils.getBrandColor
import io.norvaza.core.utils.getDimension
import io.norvaza.core.utils.getDimensionFloat
import io.norvaza.speedtesttv.R
import io.norvaza.speedtesttv.databinding.LaunchSpeedTestFragmentBinding
import io.norvaza.speedtesttv.di.DaggerSpeedTestPlayerComponent
import io.norvaza.speedtesttv.di.SpeedTestPlayerComponent
import io.norvaza.speedtesttv.extentions.onFocusColor
import io.norvaza.speedtesttv.viewmodels.SpeedTestViewModel
import io.norvaza.speedtesttv.viewmodels.State
import io.norvaza.tvcoreui.ui.base.AbsFragment
import io.norvaza.tvcoreui.ui.ifNetworkConnected
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.RoundRectOutlineProvider
import io.norvaza.tvcoreui.utils.applyFocusWithShadow

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class LaunchSpeedTestFragment : AbsFragment(R.layout.launch_speed_test_fragment) {

    companion object {
        fun create() =  LaunchSpeedTestFragment()

        /**
         * Shared by every instance of this fragment in the process: the first lookup builds it and
         * later lookups reuse it.
         */
        private var component: SpeedTestPlayerComponent? = null

        /**
         * onAttach and the view model factory both call this, so the injected action and the view
         * model come from the same component graph. Example: first call with an empty cache builds
         * through the factory and stores the result via also, and a second call returns that same
         * object.
         */
        internal fun getSpeedTestComponent(applicationProvider: ApplicationTvProvider): SpeedTestPlayerComponent {
            return component ?: DaggerSpeedTestPlayerComponent.factory()
                .create(applicationProvider)
                .also { component = it }
        }
    }

    /**
     * Bound to the fragment's view, so it is only usable between view creation and destruction.
     */
    private val binding by viewBinding(LaunchSpeedTestFragmentBinding::bind)

    /**
     * Set by inject in onAttach; a click on the detailed test button before that would throw,
     * because the property is lateinit.
     */
    @Inject
    lateinit var goToOldSpeedTestAction: GoToOldSpeedTestAction

    /**
     * Created lazily on first access; the SavedStateHandle supplied by the factory is passed to
     * the component's view model factory, which needs the fragment attached to an activity.
     */
    private val speedTestViewModel: SpeedTestViewModel by viewModels {
        SavedStateViewModelFactory(this) { handle ->
            getSpeedTestComponent((requireActivity().application as TvApplication).applicationProvider)
                .speedTestDownloadViewModelFactory()
                .create(handle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on every attach, before any click handler can read
        // goToOldSpeedTestAction.
        getSpeedTestComponent((requireActivity().application as TvApplication).applicationProvider).inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with removeFetchListener in onStop, so the listener is registered only while the
        // fragment is started.
        speedTestViewModel.initFetchListener()
        // Focus moves to the detailed test button every time the fragment starts.
        binding.launchDetailedSpeedTest.requestFocus()
    }

    override fun initViewModels() {
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collection running until the view is destroyed, so states still render
            // while the fragment is stopped; collectLatest drops an unfinished render when a newer
            // state arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                speedTestViewModel.state.collectLatest {
                    onScreenStateChanged(it)
                }
            }
        }
    }

    override fun initViews() {
        binding.launchQuickSpeedTest.apply {
            onFocusColor(
                ContextCompat.getColor(context, R.color.white_tv),
                context.getBrandColor()
            )
            requestFocus()
            setOnClickListener {
                // Both branches run only when the network check passes.
                this@LaunchSpeedTestFragment.ifNetworkConnected {
                    // The button acts as a toggle that reads the current state value: when idle it
                    // swaps the welcome layout for the quick test layout, starts the download and
                    // relabels itself Stop, and while downloading it stops the test.
                    if (!speedTestViewModel.state.value.isDownloading) {
                        binding.welcomeSpeedTestLayout.welcomeSpeedTestLayout.visibility = View.GONE
                        binding.welcomeSpeedTestLayout.welcomeSpeedTestLayout.animate().alpha(0f)
                        binding.quickTestFragmentLayout.quickTestFragmentBind.visibility =
                            View.VISIBLE
                        // The download needs a Context, so it is skipped if the fragment has lost
                        // its context.
                        context?.let { speedTestViewModel.startDownload(it) }
                        binding.launchQuickSpeedTest.text = getText(R.string.stop_speed_test)
                    } else {
                        speedTestViewModel.stopSpeedTest()
                    }
                }
            }
        }

        binding.launchDetailedSpeedTest.apply {
            onFocusColor(
                ContextCompat.getColor(context, R.color.white_tv),
                context.getBrandColor()
            )
            setOnClickListener {
                this@LaunchSpeedTestFragment.ifNetworkConnected {
                    // Downloaded test data is deleted before the app leaves for the detailed test.
                    speedTestViewModel.deleteDownloadedData()
                    context?.let { ctx ->
                        goToOldSpeedTestAction.navigate(ctx)
                    }
                }
            }
        }
        binding.backButton.applyFocusWithShadow(outlineProvider = RoundRectOutlineProvider)
        binding.backButton.apply {
            // A StateListDrawable uses the first entry that matches, so the focused entry (brand
            // stroke) comes before the unfocused one (light_black stroke); both entries have a
            // black fill.
            val stateDrawable = StateListDrawable()
            stateDrawable.addState(
                intArrayOf(android.R.attr.state_focused),
                DrawableUtils.getColoredStrokeDrawable(
                    strokeColor = context.getBrandColor(),
                    strokeWidth = getDimension(R.dimen.profile_focused_stroke_width),
                    cornerRadius = getDimensionFloat(R.dimen.default_corner_radius),
                    solid = Color.BLACK
                )
            )
            stateDrawable.addState(
                intArrayOf(-android.R.attr.state_focused),
                DrawableUtils.getColoredStrokeDrawable(
                    strokeColor = ContextCompat.getColor(requireContext(), R.color.light_black),
                    strokeWidth = getDimension(R.dimen.profile_focused_stroke_width),
                    cornerRadius = getDimensionFloat(R.dimen.default_corner_radius),
                    solid = Color.BLACK
                )
            )

            background = stateDrawable
            // ColorStateList matches states to colors by index, so the icon is tinted with the
            // brand colour when focused and white otherwise.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val colors = intArrayOf(
                context.getBrandColor(),
                ContextCompat.getColor(requireContext(), R.color.white_tv)
            )
            imageTintList = ColorStateList(states, colors)

            setOnClickListener{
                activity?.onBackPressed()
            }
        }

        context?.let { mContext ->
            binding.quickTestFragmentLayout.downloadProgressBar.progressTintList =
                ColorStateList.valueOf(mContext.getBrandColor())
            // An alpha of 51 out of 255 gives the progress track the brand colour at 20% opacity.
            binding.quickTestFragmentLayout.downloadProgressBar.progressBackgroundTintList =
                ColorStateList.valueOf(ColorUtils.setAlphaComponent(mContext.getBrandColor(), 51))
            binding.quickTestFragmentLayout.finishedText.setTextColor(mContext.getBrandColor())
        }

        binding.launchQuickSpeedTest.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        // The test is stopped before the fetch listener is removed whenever the fragment leaves
        // the started state.
        speedTestViewModel.stopSpeedTest()
        speedTestViewModel.removeFetchListener()
    }

    /**
     * Nothing is rendered while the fragment has no context; otherwise the state is applied in
     * four steps: error, progress, finished flag, speed.
     */
    internal fun onScreenStateChanged(state: State) {
        context?.let {
            state.error?.let { error ->
                run {
                    // API, auth and server errors show their code (for example code 503 gives
                    // "Error 503"), and any other error type shows a generic message; every
                    // emitted state that carries an error builds the snackbar again.
                    val text = when (error) {
                        is DataErrorType.ApiError -> "Error ${error.code}"
                        is DataErrorType.AuthError -> "Error ${error.code}"
                        is DataErrorType.ServerError -> "Error ${error.code}"
                        else -> "Speed test failed"
                    }
                    SnackBarUtils.Builder(requireContext()).apply {
                        setMessage(text)
                        build()
                    }
                }
            }

            // Progress is truncated toward zero, so 45.9 becomes 45.
            binding.quickTestFragmentLayout.downloadProgressBar.setProgress(state.progress.toInt())
            // A finished test shows the finished text and relabels the quick button Restart.
            // Otherwise the text becomes INVISIBLE, which keeps its layout space, and the speed
            // text goes back to white.
            if (state.isFinished) {
                binding.quickTestFragmentLayout.finishedText.visibility = View.VISIBLE
                binding.launchQuickSpeedTest.text =
                    getText(R.string.restart_speed_test)
            } else {
                binding.quickTestFragmentLayout.finishedText.visibility = View.INVISIBLE
                binding.quickTestFragmentLayout.textSpeed.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white_tv
                    )
                )
                binding.quickTestFragmentLayout.textMbs.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.white_tv
                    )
                )
            }

            // The speed text changes only while downloading; after that it keeps the last value
            // and is recoloured by the bands below.
            if (state.isDownloading) {
                setIsDownloadingButtonsState()
                // String.format uses the default locale, so 12.345 becomes "12.35" in some locales
                // and "12,35" in others before the replacement below.
                val valueSpeedTest = String.format("%.2f", state.bytesPerSecSpeed)
                // Locale-specific decimal separators are shown as a dot
                val valuWithDotSpeedTest = valueSpeedTest.replace(",", ".")
                    .replace("٫", ".")
                binding.quickTestFragmentLayout.textSpeed.text = valuWithDotSpeedTest
            } else {
                setDefaultColorsButtons()
                // Colour bands: from 1 up to but not including 11 is red, from 11 up to but not
                // including 31 is yellow, 31 and above is green, and anything below 1 stays white.
                // Example: 10.99 is red and 11.0 is yellow. NaN fails every comparison and falls
                // to white.
                when {
                    state.bytesPerSecSpeed >= 1.0 && state.bytesPerSecSpeed < 11.0 -> {
                        binding.quickTestFragmentLayout.textSpeed.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.bright_red
                            )
                        )
                        binding.quickTestFragmentLayout.textMbs.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.bright_red
                            )
                        )
                    }
                    state.bytesPerSecSpeed >= 11.0 && state.bytesPerSecSpeed < 31.0 -> {
                        binding.quickTestFragmentLayout.textSpeed.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.bright_yellow
                            )
                        )
                        binding.quickTestFragmentLayout.textMbs.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.bright_yellow
                            )
                        )
                    }
                    state.bytesPerSecSpeed >= 31.0 -> {
                        binding.quickTestFragmentLayout.textSpeed.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.darker_green
                            )
                        )

                        binding.quickTestFragmentLayout.textMbs.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.darker_green
                            )
                        )
                    }
                    else -> {
                        binding.quickTestFragmentLayout.textSpeed.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white_tv
                            )
                        )
                        binding.quickTestFragmentLayout.textMbs.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.white_tv
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on every downloading state, building new drawables each time.
     */
    private fun setIsDownloadingButtonsState() {
        context?.let { mContext ->
            binding.launchQuickSpeedTest.apply {
                // Only a focused entry is added, so the quick button shows its light_red
                // background only while it has focus.
                val stateDrawable = StateListDrawable()
                stateDrawable.addState(
                    intArrayOf(android.R.attr.state_focused),
                    DrawableUtils.getColoredStrokeDrawable(
                        strokeColor = ContextCompat.getColor(mContext, R.color.light_red),
                        strokeWidth = getDimension(R.dimen.profile_focused_stroke_width),
                        cornerRadius = getDimensionFloat(R.dimen.default_corner_radius),
                        solid = ContextCompat.getColor(mContext, R.color.light_red)
                    )
                )

                background = stateDrawable
                onFocusColor(
                    ContextCompat.getColor(mContext, R.color.white_tv),
                    ContextCompat.getColor(mContext, R.color.light_red)
                )
            }

            binding.launchDetailedSpeedTest.apply {
                // The detailed button can be neither clicked nor reached with the D-pad during a
                // download.
                isEnabled = false
                isFocusable = false
                onFocusColor(
                    ContextCompat.getColor(mContext, R.color.gray),
                    ContextCompat.getColor(mContext, R.color.gray)
                )
                val stateDrawable = StateListDrawable()
                stateDrawable.addState(
                    intArrayOf(-android.R.attr.state_focused),
                    DrawableUtils.getColoredStrokeDrawable(
                        strokeColor = ContextCompat.getColor(mContext, R.color.gray),
                        strokeWidth = getDimension(R.dimen.profile_focused_stroke_width),
                        cornerRadius = getDimensionFloat(R.dimen.default_corner_radius),
                        solid = ContextCompat.getColor(mContext, R.color.gray)
                    )
                )

                background = stateDrawable
            }
        }
    }

    /**
     * Runs on every non-downloading state, restoring brand focus colours on both buttons and
     * making the detailed test button clickable and focusable again.
     */
    private fun setDefaultColorsButtons() {
        context?.let { mContext ->
            binding.launchQuickSpeedTest.onFocusColor(
                ContextCompat.getColor(mContext, R.color.white_tv),
                mContext.getBrandColor()
            )
            binding.launchDetailedSpeedTest.onFocusColor(
                ContextCompat.getColor(mContext, R.color.white_tv),
                mContext.getBrandColor()
            )
            binding.launchDetailedSpeedTest.isEnabled = true
            binding.launchDetailedSpeedTest.isFocusable = true
        }
    }
}
