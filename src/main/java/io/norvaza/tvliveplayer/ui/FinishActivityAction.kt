package io.norvaza.tvliveplayer.ui

class FinishActivityAction(private val fragment: LiveTvPlayerFragment) : () -> Unit {
    /**
     * Handed to the data error alert as its callback.
     */
    override fun invoke() {
        fragment.finishActivity()
    }
}
