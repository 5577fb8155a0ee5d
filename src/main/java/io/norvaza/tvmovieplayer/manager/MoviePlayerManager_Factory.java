/*
 * Builds MoviePlayerManager objects from an ExoPlayer, a SubtitlesManager and an
 * AudioTrackManager. Each comes from one of three stored providers. create and the public
 * constructor only store the providers. The dependencies are resolved on each get() call, so every
 * call returns a new manager.
 */
package io.norvaza.tvmovieplayer.manager;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviePlayerManager_Factory implements Factory<MoviePlayerManager> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<SubtitlesManager> subtitlesManagerProvider;

  private final Provider<AudioTrackManager> audioTrackManagerProvider;

  public MoviePlayerManager_Factory(Provider<ExoPlayer> playerProvider,
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    this.playerProvider = playerProvider;
    this.subtitlesManagerProvider = subtitlesManagerProvider;
    this.audioTrackManagerProvider = audioTrackManagerProvider;
  }

  @Override
  public MoviePlayerManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one of them throws, the later providers are never queried and no manager is built.
    return newInstance(playerProvider.get(), subtitlesManagerProvider.get(), audioTrackManagerProvider.get());
  }

  public static MoviePlayerManager_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    return new MoviePlayerManager_Factory(playerProvider, subtitlesManagerProvider, audioTrackManagerProvider);
  }

  /**
   * Lets callers that already hold all three collaborators build the manager without providers.
   */
  public static MoviePlayerManager newInstance(ExoPlayer player,
      SubtitlesManager subtitlesManager, AudioTrackManager audioTrackManager) {
    return new MoviePlayerManager(player, subtitlesManager, audioTrackManager);
  }
}
