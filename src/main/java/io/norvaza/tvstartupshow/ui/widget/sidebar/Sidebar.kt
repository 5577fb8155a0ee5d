/*
 * Implements a TV navigation sidebar whose button group widens with a 200 ms animation when opened
 * and returns to a fixed compact width when closed. The root view takes focus and handles D-pad
 * keys itself, moving a highlight through buttonList and mapping elements to Button values through
 * getButton and getElement. The key listener, the focus listener and the open and close routines
 * all share focus, selection, isCompact, isAnimating and isOpened, and the order of their updates
 * decides whether a running animation finishes or is halted. Host code supplies callbacks through
 * onClick and onBackPressed and changes the button set with hideButton and updateContentAccess.
 */
package io.norvaza.tvstartupshow.ui.widget.sidebar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.norvaza.core.utils.DirectionUtils
import io.norvaza.core.utils.launchWithErrorHandler
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.ImageUtils
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.SideBarLayoutBinding

class Sidebar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs),
    LifecycleObserver {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * Sidebar itself.
     */
    private val binding = SideBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning this sets focused on the matching element in buttonList and clears it on the
     * others, so null clears every highlight.
     */
    private var focusedButton: ISidebarElement? = null
        set(value) {
            field = value
            buttonList.forEach { sidebarElement -> sidebarElement.focused = sidebarElement == value }
        }
    /**
     * Works like focusedButton but drives the active flag of each listed element.
     */
    private var selectedButton: ISidebarElement? = null
        set(value) {
            field = value
            buttonList.forEach { sidebarElement -> sidebarElement.active = sidebarElement == value }
        }
    /**
     * The order of this list is the D-pad order used by focusNext; trialAccountButton is absent
     * until updateContentAccess(true) inserts it.
     */
    private val buttonList: MutableList<ISidebarElement> = ArrayList()
    /**
     * True while the open animation may still resize the group; clearing it stops the width
     * updates and keeps onAnimationEnd from marking the sidebar open.
     */
    private var isAnimating = false

    /**
     * Reset to false by every key event; while true, the next focus change on the root starts the
     * open animation.
     */
    var backPressed = false
    var isOpened = false

    /**
     * The sidebar observes the lifecycle only when the context is an AbsActivity; with any other
     * context onActivityStop never runs.
     */
    init {
        (context as? AbsActivity)?.lifecycle?.addObserver(this)

        buttonList.addAll(
            listOf(
                binding.profileButton,
                binding.searchButton,
                binding.moviesButton,
                binding.tvShowsButton,
                binding.sportsVodButton,
                binding.liveTvButton,
                binding.tvGuideButton,
                binding.myListButton,
                binding.recentButton,
                binding.logOutButton,
                binding.settingsButton
            )
        )

        // On focus gain the highlight starts on the selected element and the divider shows; on
        // focus loss the highlight is cleared.
        binding.root.setOnFocusChangeListener { _, hasFocus ->
            isCompact = !hasFocus
            if (backPressed) animateOpen()

            focusedButton = if (hasFocus) selectedButton else null
        }

        binding.root.setOnKeyListener { _, keyCode, keyEvent ->
            backPressed = false

            // Up and down move the highlight on key down, while the remaining keys act on key up.
            if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> focusNext(-1)
                    KeyEvent.KEYCODE_DPAD_DOWN -> focusNext(1)
                }
            }

            if (keyEvent.action == KeyEvent.ACTION_UP) {
                when (keyCode) {
                    DirectionUtils.getDPadDirection(
                        context,
                        KeyEvent.KEYCODE_DPAD_RIGHT
                    ) -> {
                        // Clearing isAnimating before forceClose stops a running open animation
                        // from writing its width back after the collapse.
                        isCompact = true
                        isAnimating = false
                        forceClose()
                        clearFocus()
                    }

                    DirectionUtils.getDPadDirection(
                        context,
                        KeyEvent.KEYCODE_DPAD_LEFT
                    ) -> {
                        animateOpen()
                    }

                    // While an animation runs, Enter only halts it and the group keeps whatever
                    // width it had reached; otherwise the group is collapsed.
                    KeyEvent.KEYCODE_DPAD_CENTER,
                    KeyEvent.KEYCODE_ENTER -> {
                        isCompact = true
                        if (isAnimating) isAnimating = false
                        else {
                            if (getButton(selectedButton)?.name == getButton(focusedButton)?.name) forceClose()
                            else if (getButton(selectedButton)?.name != getButton(focusedButton)?.name) forceClose()
                        }
                    }

                    KeyEvent.KEYCODE_BACK -> {
                        onBackPressed()
                    }
                }
            }

            // Consumes the navigation and back keys. Enter and center are not consumed, so the
            // root's normal click handling can still reach the click listener below.
            keyCode == KeyEvent.KEYCODE_DPAD_UP ||
                    keyCode == KeyEvent.KEYCODE_DPAD_DOWN ||
                    keyCode == DirectionUtils.getDPadDirection(
                context,
                KeyEvent.KEYCODE_DPAD_RIGHT
            ) ||
                    keyCode == DirectionUtils.getDPadDirection(
                context,
                KeyEvent.KEYCODE_DPAD_LEFT
            ) ||
                    keyCode == KeyEvent.KEYCODE_BACK
        }

        // Clicking the root reports the highlighted element, which is how a D-pad selection
        // reaches onClick.
        binding.root.setOnClickListener {
            getButton(focusedButton)?.let { onClick(it) }
        }

        // Clicks on the element views themselves report that element directly.
        buttonList.forEach { element ->
            if (element is View) {
                element.setOnClickListener { getButton(element)?.let { onClick(it) } }
            }
        }
    }

    /**
     * Declared after init, but the init listeners read it only when events arrive, after
     * construction. The initializer writes the field directly, so the divider is not updated until
     * the first assignment.
     */
    var isCompact = true
        private set(value) {
            field = value
            binding.divider.visibility = if (value) View.GONE else View.VISIBLE
        }

    var onBackPressed: () -> Unit = {}
    /**
     * The default only moves the selection; a replacement must set enabledButton itself for the
     * active highlight to move.
     */
    var onClick: (Button) -> Unit = {
        enabledButton = it
    }

    /**
     * Setting a Button whose element has been removed from buttonList leaves every active flag
     * cleared.
     */
    var enabledButton: Button?
        get() = getButton(selectedButton)
        set(value) {
            selectedButton = getElement(value)
        }

    // Collapses the button group back to its compact width on the main thread
    private fun forceClose() {
        launchWithErrorHandler {
            // Does nothing unless isCompact is true, so callers set isCompact first.
            if (isCompact) {
                val layoutParams = binding.buttonGroupLayout.layoutParams
                layoutParams.width = resources.getDimensionPixelSize(R.dimen.side_bar_width)
                binding.buttonGroupLayout.layoutParams = layoutParams
                resizeButtons()
                isOpened = false
            }
        }
    }

    private fun resizeButtons() {
        // Pushes the current isCompact value to every listed element; elements removed from the
        // list are left unchanged.
        buttonList.forEach { it.compact = isCompact }
    }

    fun loadLogo(logo: String?) {
        ImageUtils.loadIntoLogo(context, logo, binding.resellerLogo)
    }

    private fun animateOpen() {
        // Starts from the measured width, so an animation that was halted partway resumes from the
        // width it reached. isOpened stays false after a halt, so the next left press can start it
        // again.
        if (!isOpened && !isAnimating) {
            val openWidth = resources.getDimensionPixelSize(R.dimen.side_bar_open_width)
            resizeButtons()
            isAnimating = true
            val animator = ValueAnimator.ofInt(binding.buttonGroupLayout.measuredWidth, openWidth)
            animator.addUpdateListener {
                // A cleared flag means the animation was halted or the group was collapsed, so
                // later frames must not overwrite the width.
                if (!isAnimating) return@addUpdateListener
                val layoutParams = binding.buttonGroupLayout.layoutParams
                layoutParams?.width = it.animatedValue as Int
                binding.buttonGroupLayout.layoutParams = layoutParams
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // A halted animation leaves the sidebar closed.
                    if (isAnimating) isOpened = true
                    isAnimating = false
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            animator.duration = ANIMATION_DURATION_MS
            animator.start()
        }
    }

    // Settings keeps its place in the layout, other buttons are removed from navigation
    fun hideButton(button: Button) {
        (getElement(button) as? View)?.visibility =
            if (button == Button.SETTINGS) View.INVISIBLE else View.GONE
        // Removing the element also keeps focusNext from landing on it; SETTINGS stays listed, so
        // stepping still reaches it.
        if (button != Button.SETTINGS) {
            getElement(button)?.let { buttonList.remove(it) }
        }
    }

    private fun focusNext(increment: Int) {
        // indexOf returns -1 for a null or unlisted highlight, so down goes to index 0 and up asks
        // for -2, which is ignored. Movement stops at both ends: with 11 elements, down from index
        // 10 asks for 11 and nothing changes.
        buttonList.getOrNull(buttonList.indexOf(focusedButton) + increment)?.let {
            focusedButton = it
        }
    }

    /**
     * Matches by equality against the bound views; any other element, and null, gives null.
     */
    private fun getButton(element: ISidebarElement?): Button? = when (element) {
        binding.profileButton -> Button.PROFILE
        binding.trialAccountButton -> Button.TRIAL
        binding.searchButton -> Button.SEARCH
        binding.moviesButton -> Button.MOVIES
        binding.tvShowsButton -> Button.TV_SHOWS
        binding.sportsVodButton -> Button.SPORTS_VOD
        binding.liveTvButton -> Button.LIVE_TV
        binding.tvGuideButton -> Button.TV_GUIDE
        binding.myListButton -> Button.MY_LIST
        binding.recentButton -> Button.RECENT
        binding.logOutButton -> Button.LOG_OUT
        binding.settingsButton -> Button.SETTINGS
        else -> null
    }

    /**
     * Inverse of getButton, so both can convert in either direction.
     */
    private fun getElement(button: Button?): ISidebarElement? = when (button) {
        Button.PROFILE -> binding.profileButton
        Button.TRIAL -> binding.trialAccountButton
        Button.SEARCH -> binding.searchButton
        Button.MOVIES -> binding.moviesButton
        Button.TV_SHOWS -> binding.tvShowsButton
        Button.SPORTS_VOD -> binding.sportsVodButton
        Button.LIVE_TV -> binding.liveTvButton
        Button.TV_GUIDE -> binding.tvGuideButton
        Button.MY_LIST -> binding.myListButton
        Button.RECENT -> binding.recentButton
        Button.LOG_OUT -> binding.logOutButton
        Button.SETTINGS -> binding.settingsButton
        null -> null
    }

    fun initProfileButton(name: String, avatarUrl: String) {
        binding.profileButton.setIcon(avatarUrl)
        binding.profileButton.setText(name)
    }

    fun updateContentAccess(isTrialAccount: Boolean) {
        if (isTrialAccount) {
            // Index 1 places the trial element right after profile in D-pad order, matching
            // TRIAL's place in Button.
            buttonList.add(1, binding.trialAccountButton)
        }
        // INVISIBLE rather than GONE keeps the trial element's layout space when the account is
        // not a trial.
        binding.trialAccountButton.visibility = if (!isTrialAccount) View.INVISIBLE else View.VISIBLE
        val color = ContextCompat.getColor(context, R.color.trial_account_yellow)
        // Gives three elements the trial colour in their inactive, active and focused states.
        if (isTrialAccount) {
            binding.sportsVodButton.apply {
                inactiveColor = color
                activeColor = color
                focusColor = color
                setLeftIndicatorColor(color)
            }
            binding.myListButton.apply {
                inactiveColor = color
                activeColor = color
                focusColor = color
                setLeftIndicatorColor(color)
            }
            binding.recentButton.apply {
                inactiveColor = color
                activeColor = color
                focusColor = color
                setLeftIndicatorColor(color)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        // Resets to the compact width directly, whatever isCompact holds, and marks every listed
        // element compact without changing isCompact or the divider.
        isOpened = false
        val layoutParams = binding.buttonGroupLayout.layoutParams
        layoutParams?.width = resources.getDimensionPixelSize(R.dimen.side_bar_width)
        binding.buttonGroupLayout.layoutParams = layoutParams
        buttonList.forEach { it.compact = true }
    }

    fun postKeyEvent(isSingleKeyEvent: Boolean) {
        // The root stays focusable for a single key event, or while the sidebar already holds
        // focus or a highlight.
        binding.root.isFocusable = isSingleKeyEvent || isSidebarFocused()
    }

    private fun isSidebarFocused(): Boolean = binding.root.isFocused || focusedButton != null

    /**
     * Declared order matches buttonList order, with TRIAL second, as updateContentAccess inserts
     * it.
     */
    enum class Button {
        PROFILE,
        TRIAL,
        SEARCH,
        MOVIES,
        TV_SHOWS,
        SPORTS_VOD,
        LIVE_TV,
        TV_GUIDE,
        MY_LIST,
        RECENT,
        LOG_OUT,
        SETTINGS
    }

    companion object {
        /**
         * Length of the open animation in milliseconds.
         */
        private const val ANIMATION_DURATION_MS = 200L
    }
}
