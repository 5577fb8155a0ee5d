package io.norvaza.core.viewmodel

import io.norvaza.core.datasource.repository.MovieRepository
import io.norvaza.core.datasource.repository.SettingsRepository
import io.norvaza.core.datasource.repository.TvShowRepository
import io.norvaza.core.datasource.repository.UserRepository
import io.norvaza.core.viewmodel.base.AbsViewModel
import javax.inject.Inject

/**
 * Bound in the application component for links that open a movie or a show.
 */
class DeepLinkViewModel @Inject constructor(
    private val movieRepository: MovieRepository,
    private val tvShowRepository: TvShowRepository,
    private val userRepository: UserRepository,
    settingsRepository: SettingsRepository
) : AbsViewModel(settingsRepository)
