/*
 * Shows the details of a selected guide program above a live player preview. onProgramSelected
 * fills the text fields and the live badge through setCurrentMetadata, then lets updateCurrentLive
 * decide whether the badge shows and whether it becomes a reminder bell. setPlayer moves one
 * shared listener onto the new player, and once that player is ready a shutter overlay fades from
 * black to transparent. lastPlayingAnimation holds the running fade, and each new fade disposes of
 * it before starting, so only one fade drives the shutter at a time.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import io.norvaza.core.utils.launchWithDelay
import io.norvaza.core.utils.textAppearance
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.enumes.TvGuideFontSize
import io.norvaza.tvstartupshow.R
import kotlinx.android.synthetic.main.tv_guide_metadata_layout.view.*

class TvGuideMetadataView(
    context: Context, attrs: AttributeSet? = null
) : TvGuideMetadata(context, attrs) {

    // Null until the first fade; a later fade disposes of it so two animators never both write the
    // shutter color.
    private var lastPlayingAnimation: ValueAnimator? = null

    // One lazily built instance, so removeListener gets the same object that addListener got; NONE
    // skips locking, so only one thread may touch it.
    private val playerListener by lazy(LazyThreadSafetyMode.NONE) {
        object : Player.Listener {
            /**
             * Only STATE_READY fades the preview in; buffering, ended and idle leave the shutter
             * as it is.
             */
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    fadeInPlayerPreview()
                }
            }
        }
    }

    init {
        ConstraintLayout.inflate(context, R.layout.tv_guide_metadata_layout, this)

        // Selection is cleared first and set again after TEXT_DELAY (1500 ms). setCurrentMetadata
        // repeats this each time new text arrives.
        title_text.isSelected = false
        current_title.isSelected = false
        title_text.launchWithDelay(TEXT_DELAY) {
            title_text.isSelected = true
        }
        current_title.launchWithDelay(TEXT_DELAY) {
            current_title.isSelected = true
        }
        player_view.controllerAutoShow = false
        player_view.useController = false
    }

    override fun onProgramSelected(liveTv: LiveTv, program: LiveTv.Program, reminders: List<Reminder>) {
        // Order matters: setCurrentMetadata always writes the live label and icon, then
        // updateCurrentLive sets visibility and may swap that icon for a bell.
        setCurrentMetadata(liveTv, program)
        updateCurrentLive(liveTv, program, reminders)
    }

    override fun setMode(tvGuideMode: TvGuideFontSize) {
        super.setMode(tvGuideMode)
        // SMALL keeps only the base styling; every other size gets larger title text, three
        // description lines and gray secondary text.
        if (tvGuideMode != TvGuideFontSize.SMALL) {
            val grayColor = ContextCompat.getColor(context, R.color.gray_disabled)
            current_description.apply {
                textAppearance(R.style.TextAppearance_MyTheme_Button)
                maxLines = 3
                setTextColor(grayColor)
            }
            current_title.textAppearance(R.style.TextAppearance_MyTheme_Headline3)
            duration_text.apply {
                textAppearance(R.style.TextAppearance_MyTheme_Body1)
                setTextColor(grayColor)
            }
        }
    }

    @Deprecated("useless")
    fun enlargeText() {
    }

    @Deprecated("useless")
    fun mediumText() {
    }

    override fun setPlayer(player: Player?) {
        if (player != null) {
            // The listener is detached from the old player before the swap; otherwise the old
            // player could still trigger fadeInPlayerPreview.
            player_view.player?.removeListener(playerListener)
            player.addListener(playerListener)
        } else {
            player_view.player?.removeListener(playerListener)
        }
        player_view.player = player
    }

    fun updateCurrentLive(
        liveTv: LiveTv,
        selectedProgram: LiveTv.Program,
        reminders: List<Reminder>
    ) {
        // A reminder matches only when channel title, program title, start and stop are all equal;
        // the first match wins.
        val reminder = reminders.firstOrNull {
            it.epgTitle == liveTv.title && it.programTitle == selectedProgram.title && it.startTime == selectedProgram.start && it.stopTime == selectedProgram.stop
        }
        // Start and stop are compared by epoch millis. If there is no current program and the
        // selected program has null start, stop and title, every comparison is null == null, so
        // isCurrent is true.
        val isCurrent =
            liveTv.getCurrentTimeProgram()?.start?.time == selectedProgram.start?.time && liveTv.getCurrentTimeProgram()?.stop?.time == selectedProgram.stop?.time && liveTv.getCurrentTimeProgram()?.title == selectedProgram.title

        current_in_live?.visibility = if (isCurrent || reminder != null) View.VISIBLE else View.GONE

        // When the program is both current and reminded, the live label from setCurrentMetadata
        // stays; the bell replaces it only for non-current programs.
        if (reminder != null && !isCurrent) {
            current_in_live?.apply {
                setTextColor(brandingColor)
                text = ""
                drawableStart(
                    R.drawable.ic_bell_fill,
                    R.dimen.default_margin_medium,
                    ContextCompat.getColor(context, R.color.white_tv)
                )
            }
        }
    }

    private fun setCurrentMetadata(
        liveTv: LiveTv,
        program: LiveTv.Program
    ) {
        setChannelLogo(liveTv.imageUrl)
        title_text.apply {
            text = liveTv.title
        }
        current_title.apply {
            text = program.title ?: noInfoString
        }
        duration_text.apply {
            text = program.getDurationDisplay()
        }
        current_description.apply {
            // Null and blank descriptions both fall back to noInfoString.
            text = program.description?.takeIf { it.isNotBlank() } ?: noInfoString
        }
        current_in_live.apply {
            setTextColor(brandingColor)
            text = context.getString(R.string.tv_guide_live)
            drawableStart(
                R.drawable.ic_sensors,
                R.dimen.default_margin_medium,
                brandingColor
            )
        }
        title_text.isSelected = false
        current_title.isSelected = false
        title_text.launchWithDelay(TEXT_DELAY) {
            title_text.isSelected = true
        }
        current_title.launchWithDelay(TEXT_DELAY) {
            current_title.isSelected = true
        }
    }

    fun fadeOutPlayerPreview(playDelay: Long) {
        lastPlayingAnimation?.let { disposeAnimation(it) }
        lastPlayingAnimation = playerShutterFadeAnimation(
            startColor = ContextCompat.getColor(context, R.color.transparent),
            endColor = ContextCompat.getColor(context, R.color.black)
        ).apply {
            // The fade is timed to finish at playDelay: with playDelay 2000, startDelay is 2000 -
            // 500 = 1500, so the shutter is black at 2000 ms.
            startDelay = playDelay - PLAYER_FADE_ANIMATION_DURATION
        }.also { it.start() }
    }

    fun fadeInPlayerPreview() {
        lastPlayingAnimation?.let { disposeAnimation(it) }
        lastPlayingAnimation = playerShutterFadeAnimation().also { it.start() }
    }

    // The defaults run black to transparent, which reveals the player; fadeOutPlayerPreview passes
    // the reverse.
    private fun playerShutterFadeAnimation(
        startColor: Int = ContextCompat.getColor(context, R.color.black),
        endColor: Int = ContextCompat.getColor(context, R.color.transparent)
    ) = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
        duration = PLAYER_FADE_ANIMATION_DURATION
        addUpdateListener { animator ->
            player_shutter.setBackgroundColor(animator.animatedValue as Int)
        }
    }

    private fun disposeAnimation(animator: ValueAnimator) {
        animator.apply {
            // Listeners are removed before end(), because end() jumps to the final value and would
            // otherwise push that color onto the shutter.
            removeAllUpdateListeners()
            removeAllListeners()
            end()
            cancel()
        }
        player_shutter?.clearAnimation()
    }

    companion object {
        private const val TEXT_DELAY = 1_500L
        private const val PLAYER_FADE_ANIMATION_DURATION = 500L
    }
}
