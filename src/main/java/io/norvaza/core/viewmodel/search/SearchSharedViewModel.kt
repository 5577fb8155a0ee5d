package io.norvaza.core.viewmodel.search

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Shared by the search category grids of one search screen; it holds nothing of its own.
 */
class SearchSharedViewModel @Inject constructor() : ViewModel()
