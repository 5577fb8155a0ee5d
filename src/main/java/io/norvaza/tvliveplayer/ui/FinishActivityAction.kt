package io.norvaza.tvliveplayer.ui

class FinishActivityAction(private val finishActivity: () -> Unit) : () -> Unit {
    constructor(fragment: LiveTvPlayerFragment) : this(fragment::finishActivity)
    constructor(fragment: LiveTvVLCPlayerFragment) : this(fragment::finishActivity)

    /**
     * Handed to the data error alert as its callback, and to the error alert when no retry is
     * offered.
     */
    override fun invoke() {
        finishActivity()
    }
}
