/*
 * Declares the operations to set up, hide and show a player TV guide.
 */
package io.norvaza.tvliveplayer.ui

interface TvGuideController {
    fun initTvGuide()
    fun hidePlayerTvGuide()
    fun showPlayerTvGuide()
}
