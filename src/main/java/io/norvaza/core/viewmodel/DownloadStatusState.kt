/*
 * Holds one snapshot of a download's progress and status flags for display.
 */
package io.norvaza.core.viewmodel

data class DownloadStatusState(
  val downloadProgress: Double?,
  val isPaused: Boolean,
  val isFailed: Boolean,
  val isCompleted: Boolean,
  val showDownloadStatus: Boolean
)
