/*
 * A Dagger factory holding one provider per ChangelogRepository constructor argument and building
 * a new repository from them on each get call. Dependencies are fetched from their providers at
 * that moment, not when the factory is made. create and newInstance let generated components build
 * the factory or the repository directly.
 */
package io.norvaza.core.datasource.repository;

import dagger.internal.Factory;

import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.ChangelogApi;

import javax.inject.Provider;

/**
 * Builds a ChangelogRepository from the changelog version name, the two changelog file names, the
 * changelog API and the preferences.
 */
public final class ChangelogRepository_Factory implements Factory<ChangelogRepository> {
  /**
   * Three providers share the String type, so only their position tells the version name apart
   * from the two file names; passing them in another order still compiles.
   */
  private final Provider<String> versionProvider;

  private final Provider<String> changelogFileProvider;

  private final Provider<String> recentChangelogsFileProvider;

  private final Provider<ChangelogApi> changelogApiProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  public ChangelogRepository_Factory(Provider<String> versionProvider, Provider<String> changelogFileProvider, Provider<String> recentChangelogsFileProvider, Provider<ChangelogApi> changelogApiProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.versionProvider = versionProvider;
    this.changelogFileProvider = changelogFileProvider;
    this.recentChangelogsFileProvider = recentChangelogsFileProvider;
    this.changelogApiProvider = changelogApiProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  @Override
  public ChangelogRepository get() {
    // Arguments go in constructor order, so a new repository dependency means changing the fields,
    // the constructor, create and newInstance together.
    return newInstance(versionProvider.get(), changelogFileProvider.get(), recentChangelogsFileProvider.get(), changelogApiProvider.get(), sharedPreferenceUtilProvider.get());
  }

  public static ChangelogRepository_Factory create(Provider<String> versionProvider, Provider<String> changelogFileProvider, Provider<String> recentChangelogsFileProvider, Provider<ChangelogApi> changelogApiProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    return new ChangelogRepository_Factory(versionProvider, changelogFileProvider, recentChangelogsFileProvider, changelogApiProvider, sharedPreferenceUtilProvider);
  }

  public static ChangelogRepository newInstance(String version, String changelogFile, String recentChangelogsFile, ChangelogApi changelogApi, SharedPreferenceUtil sharedPreferenceUtil) {
    return new ChangelogRepository(version, changelogFile, recentChangelogsFile, changelogApi, sharedPreferenceUtil);
  }
}
