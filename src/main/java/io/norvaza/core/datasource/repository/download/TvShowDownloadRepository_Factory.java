/*
 * Holds nine providers and touches none of them until get(), which asks each for a value and hands
 * all nine to the repository's constructor through newInstance. The factory has no scope of its
 * own, so each get() yields a new TvShowDownloadRepository. Whether two repositories share a DAO
 * or an API depends only on how the providers passed in are scoped. create only wraps the
 * constructor.
 */
package io.norvaza.core.datasource.repository.download;

import dagger.internal.Factory;

import io.norvaza.core.datasource.db.ITransactionManager;
import io.norvaza.core.datasource.db.dao.EpisodeDao;
import io.norvaza.core.datasource.db.dao.TvShowDao;
import io.norvaza.core.datasource.db.dao.download.EpisodeDownloadDao;
import io.norvaza.core.datasource.db.dao.download.TvShowDownloadDao;
import io.norvaza.core.datasource.utils.SharedPreferenceUtil;
import io.norvaza.core.datasource.ws.api.InfoApi;
import io.norvaza.core.datasource.ws.api.PlayApi;
import io.norvaza.core.datasource.ws.api.SubtitlesApi;

import javax.inject.Provider;

/**
 * Builds a TvShowDownloadRepository from the info, play and subtitles APIs, the show and episode
 * DAOs and their download DAOs, the transaction manager and the preferences.
 */
public final class TvShowDownloadRepository_Factory implements Factory<TvShowDownloadRepository> {
  /**
   * No provider is read here. A scoped or costly dependency is resolved only when a repository is
   * actually requested.
   */
  private final Provider<InfoApi> infoApiProvider;

  private final Provider<PlayApi> playApiProvider;

  private final Provider<TvShowDao> tvShowDaoProvider;

  private final Provider<EpisodeDao> episodeDaoProvider;

  private final Provider<SubtitlesApi> subtitlesApiProvider;

  private final Provider<TvShowDownloadDao> tvShowDownloadDaoProvider;

  private final Provider<EpisodeDownloadDao> episodeDownloadDaoProvider;

  private final Provider<ITransactionManager> transactionManagerProvider;

  private final Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider;

  /**
   * Each provider has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public TvShowDownloadRepository_Factory(Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<EpisodeDao> episodeDaoProvider, Provider<SubtitlesApi> subtitlesApiProvider, Provider<TvShowDownloadDao> tvShowDownloadDaoProvider, Provider<EpisodeDownloadDao> episodeDownloadDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    this.infoApiProvider = infoApiProvider;
    this.playApiProvider = playApiProvider;
    this.tvShowDaoProvider = tvShowDaoProvider;
    this.episodeDaoProvider = episodeDaoProvider;
    this.subtitlesApiProvider = subtitlesApiProvider;
    this.tvShowDownloadDaoProvider = tvShowDownloadDaoProvider;
    this.episodeDownloadDaoProvider = episodeDownloadDaoProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.sharedPreferenceUtilProvider = sharedPreferenceUtilProvider;
  }

  @Override
  public TvShowDownloadRepository get() {
    // Java evaluates these arguments left to right. If a provider throws, the providers after it
    // are never asked and no repository is built. The argument order must match newInstance's
    // parameters.
    return newInstance(infoApiProvider.get(), playApiProvider.get(), tvShowDaoProvider.get(), episodeDaoProvider.get(), subtitlesApiProvider.get(), tvShowDownloadDaoProvider.get(), episodeDownloadDaoProvider.get(), transactionManagerProvider.get(), sharedPreferenceUtilProvider.get());
  }

  /**
   * Returns a new factory on every call. The interceptor factories below share a single instance
   * instead.
   */
  public static TvShowDownloadRepository_Factory create(Provider<InfoApi> infoApiProvider, Provider<PlayApi> playApiProvider, Provider<TvShowDao> tvShowDaoProvider, Provider<EpisodeDao> episodeDaoProvider, Provider<SubtitlesApi> subtitlesApiProvider, Provider<TvShowDownloadDao> tvShowDownloadDaoProvider, Provider<EpisodeDownloadDao> episodeDownloadDaoProvider, Provider<ITransactionManager> transactionManagerProvider, Provider<SharedPreferenceUtil> sharedPreferenceUtilProvider) {
    return new TvShowDownloadRepository_Factory(infoApiProvider, playApiProvider, tvShowDaoProvider, episodeDaoProvider, subtitlesApiProvider, tvShowDownloadDaoProvider, episodeDownloadDaoProvider, transactionManagerProvider, sharedPreferenceUtilProvider);
  }

  /**
   * Lets callers that already hold the nine dependencies build a repository without providers. It
   * adds no checks and passes each argument on exactly as received.
   */
  public static TvShowDownloadRepository newInstance(InfoApi infoApi, PlayApi playApi, TvShowDao tvShowDao, EpisodeDao episodeDao, SubtitlesApi subtitlesApi, TvShowDownloadDao tvShowDownloadDao, EpisodeDownloadDao episodeDownloadDao, ITransactionManager transactionManager, SharedPreferenceUtil sharedPreferenceUtil) {
    return new TvShowDownloadRepository(infoApi, playApi, tvShowDao, episodeDao, subtitlesApi, tvShowDownloadDao, episodeDownloadDao, transactionManager, sharedPreferenceUtil);
  }
}
