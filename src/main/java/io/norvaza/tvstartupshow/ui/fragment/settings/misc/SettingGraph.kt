/*
 * Links each settings page id to the fragment class that renders it and to a page index from 0 to
 * 4, so one enum value carries both what to show and at which depth. The index constants are
 * private to this file, so other code sees them only through PageId.pageNumber. PageId values are
 * the keys of SettingsNavigationGraph.pages, where each is paired with a SettingPage. Neither
 * property is unique: many entries share an index, and one fragment class backs two entries, so a
 * class or an index alone cannot pick out a PageId.
 */
package io.norvaza.tvstartupshow.ui.fragment.settings.misc

import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AboutPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AnimationSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AppLanguageEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AudioFilterPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AudioSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AutoplayEpisodesEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.AutostartLiveTvEmptySettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.ClearCacheSettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.ClearSearchHistorySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.ClearUserAllDataSettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.ContentSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DateTimeSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultAudioLanguageSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultAudioTrackEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultHomeEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultHomeSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultMyListEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultMyListSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultSubtitlesEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.DefaultSubtitlesLanguageSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LanguageSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LaunchSpeedTestSettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LivePlayerEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LiveTvCategoriesSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LiveTvPlayerSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.LogOutSettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.MainSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.MovieCategoriesSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.PlayerSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.RememberProfileEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.RememberProfilePageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SaveLogInPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SaveLoginEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SelectAudioFilterEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SelectLiveTvCategoryEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SelectMovieCategoryEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SelectSportEventCategoryEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SelectTvShowCategoryEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SportVodCategoriesSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SubtitlesTextSizeEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.SubtitlesTextSizeSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TimeZoneEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TimeZoneSettingsFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TvGuideAutoplayChannelsEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TvGuideSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TvGuideTextSizeEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TvGuideTextSizeSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.TvShowCategoriesSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.UseAudioFilterEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.VODPlayerEmptySettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.VodPlayerSettingPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.WhatsNewSettingFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.AbsSettingsPageFragment
import io.norvaza.tvstartupshow.ui.fragment.settings.pages.base.ContainerPageFragment

/**
 * Indices run from MAIN_PAGE_INDEX = 0 to FOURTH_PAGE_INDEX = 4; in the entries below, 0 is used
 * only by PROFILE_AND_SETTINGS and 4 only by TV_GUIDE_TEXT_SIZE_EMPTY.
 */
private const val MAIN_PAGE_INDEX = 0
private const val FIRST_PAGE_INDEX = 1
private const val SECOND_PAGE_INDEX = 2
private const val THIRD_PAGE_INDEX = 3
private const val FOURTH_PAGE_INDEX = 4

/**
 * clazz holds a Class object rather than an instance, so an entry names a fragment type without
 * creating one, and the bound Class<out AbsSettingsPageFragment> makes the compiler reject any
 * class outside that hierarchy. Entry order fixes ordinal and the order of values(), so inserting
 * an entry in the middle shifts the ordinal of every entry after it.
 */
enum class PageId(val clazz: Class<out AbsSettingsPageFragment>, val pageNumber: Int) {
    /**
     * CONTAINER sits at index 1, like first-level pages such as LANGUAGE and ABOUT, not at the
     * main index 0.
     */
    CONTAINER(ContainerPageFragment::class.java, FIRST_PAGE_INDEX),
    /**
     * SECOND_EMPTY_FRAGMENT and THIRD_EMPTY_FRAGMENT share EmptyContainerPageFragment and differ
     * only in pageNumber, 2 against 3, so a search by clazz would match both.
     */
    SECOND_EMPTY_FRAGMENT(ContainerPageFragment.EmptyContainerPageFragment::class.java, SECOND_PAGE_INDEX),
    THIRD_EMPTY_FRAGMENT(ContainerPageFragment.EmptyContainerPageFragment::class.java, THIRD_PAGE_INDEX),

    /**
     * This is the only entry at MAIN_PAGE_INDEX; every other entry is at index 1 or deeper.
     */
    PROFILE_AND_SETTINGS(MainSettingsPageFragment::class.java, MAIN_PAGE_INDEX),

    /**
     * Paired entries sit one index apart: LANGUAGE is at 1 and APP_LANGUAGE_EMPTY at 2, and
     * SAVE_LOGIN and REMEMBER_PROFILE below are likewise at 1 with their _EMPTY entries at 2.
     */
    LANGUAGE(LanguageSettingsPageFragment::class.java, FIRST_PAGE_INDEX),
    APP_LANGUAGE_EMPTY(AppLanguageEmptySettingFragment::class.java, SECOND_PAGE_INDEX),

    SAVE_LOGIN(SaveLogInPageFragment::class.java, FIRST_PAGE_INDEX),
    SAVE_LOGIN_EMPTY(SaveLoginEmptySettingFragment::class.java, SECOND_PAGE_INDEX),
    REMEMBER_PROFILE(RememberProfilePageFragment::class.java, FIRST_PAGE_INDEX),
    REMEMBER_PROFILE_EMPTY(RememberProfileEmptySettingFragment::class.java, SECOND_PAGE_INDEX),

    /**
     * From DATE_TIME through LOG_OUT every entry is at index 1 except AUDIO_FILTER_SETTINGS, which
     * is at 2.
     */
    DATE_TIME(DateTimeSettingPageFragment::class.java, FIRST_PAGE_INDEX),
    ABOUT(AboutPageFragment::class.java, FIRST_PAGE_INDEX),
    CONTENT_SETTINGS(ContentSettingPageFragment::class.java, FIRST_PAGE_INDEX),
    PLAYER_SETTINGS(PlayerSettingPageFragment::class.java, FIRST_PAGE_INDEX),
    AUDIO_SETTINGS(AudioSettingPageFragment::class.java, FIRST_PAGE_INDEX),
    /**
     * AUDIO_FILTER_SETTINGS is one index deeper than AUDIO_SETTINGS, 1 then 2, and
     * AUDIO_FILTER_EMPTY further down is at 3.
     */
    AUDIO_FILTER_SETTINGS(AudioFilterPageFragment::class.java, SECOND_PAGE_INDEX),

    ANIMATION(AnimationSettingPageFragment::class.java, FIRST_PAGE_INDEX),
    LAUNCH_SPEED_TEST(LaunchSpeedTestSettingFragment::class.java, FIRST_PAGE_INDEX),
    WHATS_NEW(WhatsNewSettingFragment::class.java, FIRST_PAGE_INDEX),

    CLEAR_CACHE(ClearCacheSettingFragment::class.java, FIRST_PAGE_INDEX),
    CLEAR_SEARCH_HISTORY(ClearSearchHistorySettingFragment::class.java, FIRST_PAGE_INDEX),
    CLEAR_USER_ALL_DATA(ClearUserAllDataSettingFragment::class.java, FIRST_PAGE_INDEX),

    LOG_OUT(LogOutSettingFragment::class.java, FIRST_PAGE_INDEX),

    /**
     * From here most pages sit at 2 with their _EMPTY entries at 3, for example TIME_ZONE at 2 and
     * TIME_ZONE_EMPTY at 3.
     */
    TIME_ZONE(TimeZoneSettingsFragment::class.java, SECOND_PAGE_INDEX),
    TIME_ZONE_EMPTY(TimeZoneEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    MOVIE_CATEGORIES(MovieCategoriesSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    MOVIE_CATEGORIES_EMPTY(SelectMovieCategoryEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    /**
     * These _EMPTY entries are declared before TV_SHOW_CATEGORIES, SPORT_VOD_CATEGORIES and
     * LIVE_TV_CATEGORIES, which sit one index shallower at 2, so declaration order does not follow
     * depth.
     */
    TV_SHOW_CATEGORIES_EMPTY(SelectTvShowCategoryEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    SPORT_EVENT_CATEGORIES_EMPTY(SelectSportEventCategoryEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    LIVE_TV_CATEGORIES_EMPTY(SelectLiveTvCategoryEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    /**
     * USE_AUDIO_FILTER_EMPTY is at 2 and AUDIO_FILTER_EMPTY at 3, the same one-step gap as between
     * AUDIO_FILTER_SETTINGS at 2 and AUDIO_FILTER_EMPTY.
     */
    USE_AUDIO_FILTER_EMPTY(UseAudioFilterEmptySettingFragment::class.java, SECOND_PAGE_INDEX),
    AUDIO_FILTER_EMPTY(SelectAudioFilterEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    TV_SHOW_CATEGORIES(TvShowCategoriesSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    SPORT_VOD_CATEGORIES(SportVodCategoriesSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    LIVE_TV_CATEGORIES(LiveTvCategoriesSettingPageFragment::class.java, SECOND_PAGE_INDEX),

    DEFAULT_HOME_PAGE(DefaultHomeSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    DEFAULT_HOME_PAGE_EMPTY(DefaultHomeEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    DEFAULT_MY_LIST_PAGE(DefaultMyListSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    DEFAULT_MY_LIST_PAGE_EMPTY(DefaultMyListEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    /**
     * The TV guide chain reaches the deepest index: TV_GUIDE_SETTINGS at 2,
     * TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY at 3, TV_GUIDE_TEXT_SIZE at 3 and TV_GUIDE_TEXT_SIZE_EMPTY
     * at 4.
     */
    TV_GUIDE_SETTINGS(TvGuideSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    TV_GUIDE_AUTOPLAY_CHANNELS_EMPTY(TvGuideAutoplayChannelsEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    /**
     * Index 4 keeps this entry one step past TV_GUIDE_TEXT_SIZE at 3, the same offset as the other
     * page and _EMPTY pairs.
     */
    TV_GUIDE_TEXT_SIZE_EMPTY(TvGuideTextSizeEmptySettingFragment::class.java, FOURTH_PAGE_INDEX),

    LIVE_TV_PLAYER(LiveTvPlayerSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    LIVE_PLAYER_EMPTY(LivePlayerEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    VOD_PLAYER(VodPlayerSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    VOD_PLAYER_EMPTY(VODPlayerEmptySettingFragment::class.java, THIRD_PAGE_INDEX),
    /**
     * AUTOPLAY_NEXT_EPISODE_EMPTY and AUTOSTART_LIVE_TV_EMPTY sit at 2, one step shallower than
     * VOD_PLAYER_EMPTY and LIVE_PLAYER_EMPTY at 3, even though they are declared beside those
     * player entries.
     */
    AUTOPLAY_NEXT_EPISODE_EMPTY(AutoplayEpisodesEmptySettingFragment::class.java, SECOND_PAGE_INDEX),

    AUTOSTART_LIVE_TV_EMPTY(AutostartLiveTvEmptySettingsFragment::class.java, SECOND_PAGE_INDEX),

    /**
     * The subtitle and default audio language pages use the same split as the category pages: the
     * page at 2 and its _EMPTY entry at 3.
     */
    DEFAULT_SUBTITLES_LANGUAGE(DefaultSubtitlesLanguageSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    DEFAULT_SUBTITLES_LANGUAGE_EMPTY(DefaultSubtitlesEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    DEFAULT_AUDIO_PAGE_LANGUAGE(DefaultAudioLanguageSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    DEFAULT_AUDIO_PAGE_EMPTY(DefaultAudioTrackEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    SUBTITLES_TEXT_SIZE(SubtitlesTextSizeSettingPageFragment::class.java, SECOND_PAGE_INDEX),
    SUBTITLES_TEXT_SIZE_EMPTY(SubtitlesTextSizeEmptySettingFragment::class.java, THIRD_PAGE_INDEX),

    /**
     * This entry is declared last but sits at index 3, one deeper than TV_GUIDE_SETTINGS at 2. The
     * semicolon that follows ends the entry list, so any members added to the enum go after it.
     */
    TV_GUIDE_TEXT_SIZE(TvGuideTextSizeSettingPageFragment::class.java, THIRD_PAGE_INDEX),
    ;
}
