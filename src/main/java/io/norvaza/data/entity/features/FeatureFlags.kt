package io.norvaza.data.entity.features

/**
 * All eight switches must be supplied at construction; none has a default.
 */
data class FeatureFlags(
  val playerFlag: Boolean,
  val reminderFlag: Boolean,
  val newTvPlayerFlag: Boolean,
  val soundBrightnessFlag: Boolean,
  val newVlcMoviePlayerFlag: Boolean,
  val newVlcSportPlayerTv: Boolean,
  val newVlcTvShowPlayerTv: Boolean,
  val newVlcLivePlayerTv: Boolean
)
