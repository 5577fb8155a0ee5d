/*
 * Turns the server's list of named feature flags into one FeatureFlags object. Each flag is looked
 * up by its exact name string, and its active value is copied into the matching field.
 */
package io.norvaza.core.datasource.mapper

import io.norvaza.core.datasource.loaders.interfaces.Mapper
import io.norvaza.data.entity.features.FeatureFlags
import io.norvaza.data.response.features.FeatureFlagsResponse

object FeatureFlagsMapper : Mapper<List<FeatureFlagsResponse>, FeatureFlags> {
    override fun fromRequestToResult(data: List<FeatureFlagsResponse>): FeatureFlags {
        // find returns the first entry with that name, so later duplicates are ignored, and an
        // absent name gives null.
        val newPlayer = data.find { it.name == "new_player" }
        val newNotifications = data.find { it.name == "reminders" }
        val newTvPlayer = data.find { it.name == "new_tv_player" }
        val soundBrightnessEnabled = data.find { it.name == "sound_brightness_flag" }
        val vlcPlayerTV = data.find { it.name == "new_vlc_movie_player_tv" }
        val vlcPlayerTVSport = data.find { it.name == "new_vlc_sport_player_tv" }
        val vlcPlayerTVTvShow = data.find { it.name == "new_vlc_tvshow_player_tv" }
        val vlcPlayerTVLive = data.find { it.name == "new_vlc_live_player_tv" }

        // Each flag defaults to true when no entry with its name exists. Example: an empty list
        // yields FeatureFlags with every field true, so features are enabled unless the server
        // explicitly reports them.
        return FeatureFlags(
            newPlayerFeature = newPlayer?.active ?: true,
            newNotificationsAvailable = newNotifications?.active ?: true,
            newTvPlayer = newTvPlayer?.active ?: true,
            soundBrightnessHapticAvailable = soundBrightnessEnabled?.active ?: true,
            vlcPlayerTVAvailable = vlcPlayerTV?.active ?: true,
            vlcPlayerTVSportAvailable = vlcPlayerTVSport?.active ?: true,
            vlcPlayerTVTvShowAvailable = vlcPlayerTVTvShow?.active ?: true,
            vlcPlayerTVLiveAvailable = vlcPlayerTVLive?.active ?: true
        )
    }
}
