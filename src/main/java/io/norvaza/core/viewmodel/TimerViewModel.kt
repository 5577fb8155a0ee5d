package io.norvaza.core.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Bound in the application component for the sleep timer screens; it holds nothing of its own.
 */
class TimerViewModel @Inject constructor() : ViewModel()
