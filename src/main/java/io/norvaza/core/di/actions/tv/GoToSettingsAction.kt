package io.norvaza.core.di.actions.tv

/**
 * Bound and injected into the changelog screen, which calls no member of it.
 */
interface GoToSettingsAction
