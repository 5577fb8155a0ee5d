package io.norvaza.core.viewmodel

/**
 * No check ties the flags together; keeping them consistent is up to whoever builds it.
 */
data class DownloadStatusState(
  val currentProgress: Double?,
  val isAllPaused: Boolean,
  val isAnyFailed: Boolean,
  val isAllSuccess: Boolean,
  val nothingToShow: Boolean
)
