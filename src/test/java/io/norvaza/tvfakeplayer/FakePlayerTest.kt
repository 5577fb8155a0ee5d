/*
 * Builds the fake player's view model through its Dagger component and binds it to a PlayerView.
 * It then checks that setMediaItems loads the whole channel list with the chosen index as current.
 * The list does not wrap, so previous and next are the chosen channel's neighbours in list order.
 */
package io.norvaza.tvfakeplayer

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import io.norvaza.core.di.depsproviders.TestBackend
import io.norvaza.core.di.depsproviders.TestTvApplication
import io.norvaza.tvfakeplayer.di.DaggerFakePlayerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The fake player plays the channels of the fake screen as one list, starting at the chosen one.
 */
@RunWith(RobolectricTestRunner::class)
class FakePlayerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)

    @After
    fun close() = backend.close()

    @Test
    fun theChosenChannelPlaysWithItsNeighboursAsNextAndPrevious() {
        // The settings repository is registered in TestTvApplication's answers before the
        // component is created, so the provider can hand it out.
        TestTvApplication.answers["getSettingRepo"] = backend.settings
        val viewModel = DaggerFakePlayerComponent.factory().create(TestTvApplication.provider(context))
            .playerViewModelFactory().create(SavedStateHandle())
        val view = PlayerView(context)
        viewModel.initPlayerView(view)
        // Each channel pairs a title with a stream file served by the test backend.
        val channels = listOf("News" to "a", "Sports" to "b", "Kids" to "c").map { (title, file) ->
            title to "${backend.server.url}/media/livetv/$file.ts"
        }
        val player = view.player!!

        // Index 1 makes Sports current, with News before it and Kids after it.
        viewModel.setMediaItems(channels, 1)
        assertEquals("Sports", player.currentMediaItem?.mediaMetadata?.title)
        assertEquals(listOf(0, 1, 2), listOf(player.previousMediaItemIndex, player.currentMediaItemIndex, player.nextMediaItemIndex))

        // Reloading at index 0 leaves nothing before the first item, so the previous index is
        // C.INDEX_UNSET.
        viewModel.setMediaItems(channels, 0)
        assertEquals(listOf(C.INDEX_UNSET, 0, 1), listOf(player.previousMediaItemIndex, player.currentMediaItemIndex, player.nextMediaItemIndex))
        viewModel.release()
    }
}
