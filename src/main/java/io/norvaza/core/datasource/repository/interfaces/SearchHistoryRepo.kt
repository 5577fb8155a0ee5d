package io.norvaza.core.datasource.repository.interfaces

/**
 * The search history, as the app component hands it out; its users work with the repository
 * itself.
 */
interface SearchHistoryRepo
