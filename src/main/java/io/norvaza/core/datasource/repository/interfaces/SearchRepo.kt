package io.norvaza.core.datasource.repository.interfaces

/**
 * Search by title, as the app component hands it out; its users work with the repository itself.
 */
interface SearchRepo
