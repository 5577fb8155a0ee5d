package io.norvaza.core.di.depsproviders;

/**
 * The application as the feature modules see it: the one that holds the application component.
 * A Java interface: the application overrides getApplicationProvider(), the modules read it as the
 * property applicationProvider.
 */
public interface TvApplication {
  ApplicationTvProvider getApplicationProvider();
}
