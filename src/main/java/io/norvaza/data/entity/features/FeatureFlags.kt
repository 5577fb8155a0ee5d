/*
 * Holds a fixed set of boolean switches, each turning one player, notification or control option
 * on or off.
 */
package io.norvaza.data.entity.features

data class FeatureFlags(
  val newPlayerFeature: Boolean,
  val newNotificationsAvailable: Boolean,
  val newTvPlayer: Boolean,
  val soundBrightnessHapticAvailable: Boolean,
  val vlcPlayerTVAvailable: Boolean,
  val vlcPlayerTVSportAvailable: Boolean,
  val vlcPlayerTVTvShowAvailable: Boolean,
  val vlcPlayerTVLiveAvailable: Boolean
)
