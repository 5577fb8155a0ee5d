package io.norvaza.tvstartupshow.viewmodel

import androidx.lifecycle.ViewModel
import io.norvaza.core.liveevent.LiveEvent
import io.norvaza.core.liveevent.MutableLiveEvent
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.PageId
import io.norvaza.tvstartupshow.ui.fragment.settings.misc.SettingsNavigationGraph

/**
 * Shared by the settings screen and its pages: the pages ask for the page to open beside them
 * (pageEvent) or for the previous column (backPageEvent); the screen holds the navigation graph.
 */
class SettingsEventViewModel : ViewModel() {

    var navigationGraph: SettingsNavigationGraph? = null

    private val _pageEvent = MutableLiveEvent<PageId>()
    val pageEvent: LiveEvent<PageId> get() = _pageEvent

    private val _backPageEvent = MutableLiveEvent<Unit>()
    val backPageEvent: LiveEvent<Unit> get() = _backPageEvent

    fun onPageEvent(pageId: PageId) {
        _pageEvent.setValue(pageId)
    }

    fun onBackEvent() {
        _backPageEvent.setValue(Unit)
    }
}
