/*
 * Applies a sleep timer menu selection to the player view model; non-negative selections index
 * into timerOptions and set that preset with the flag false.
 */
package io.norvaza.tvmovieplayer.ui

import io.norvaza.core.utils.TimeUtils
import io.norvaza.data.entity.Time
import io.norvaza.data.entity.movie.Movie
import java.util.concurrent.TimeUnit

class SleepTimerOptionAction(
    private val fragment: MovieVLCPlayerFragment,
    private val timerOptions: List<Time>
) : (Int) -> Unit
{
    override fun invoke(selected: Int)
    {
        // -2 cancels the timer, -1 sets it to the time left in the movie
        when (selected)
        {
            -2 ->
            {
                fragment.playerViewModel.cancelTimer()
            }
            -1 ->
            {
                // With no movie, duration and progress both fall back to 0, so left is 0.
                val movie: Movie? = fragment.mediaViewModel.lastMovie
                val duration = movie?.duration?.toLong() ?: 0L
                val progress = movie?.progress ?: 0L
                // Example: duration 5,400,000 ms minus progress 1,800,000 ms leaves 3,600,000 ms,
                // which millsToMins converts to minutes.
                val left = duration - progress

                val timeLeftInMinutes = TimeUtils.millsToMins(left)

                val time = Time(timeLeftInMinutes, TimeUnit.MINUTES)

                fragment.playerViewModel.setTimer(time, true)
            }
            else ->
            {
                // An index outside timerOptions, including any negative other than -2 and -1,
                // throws IndexOutOfBoundsException.
                fragment.playerViewModel.setTimer(timerOptions[selected], false)
            }
        }
    }
}
