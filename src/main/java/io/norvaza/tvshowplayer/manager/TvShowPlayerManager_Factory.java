/*
 * Assembles a TvShowPlayerManager from an ExoPlayer, a SubtitlesManager and an AudioTrackManager,
 * each drawn from its own provider. get() resolves all three on every call and passes them to
 * newInstance, which only calls the constructor. create wraps the constructor so that callers can
 * hold the factory itself.
 */
package io.norvaza.tvshowplayer.manager;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvShowPlayerManager_Factory implements Factory<TvShowPlayerManager> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<SubtitlesManager> subtitlesManagerProvider;

  private final Provider<AudioTrackManager> audioTrackManagerProvider;

  public TvShowPlayerManager_Factory(Provider<ExoPlayer> playerProvider,
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    this.playerProvider = playerProvider;
    this.subtitlesManagerProvider = subtitlesManagerProvider;
    this.audioTrackManagerProvider = audioTrackManagerProvider;
  }

  @Override
  public TvShowPlayerManager get() {
    // The providers are read in player, subtitles, audio order. No result is stored, so two get()
    // calls give two distinct managers unless the caller keeps the first.
    return newInstance(playerProvider.get(), subtitlesManagerProvider.get(), audioTrackManagerProvider.get());
  }

  public static TvShowPlayerManager_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    return new TvShowPlayerManager_Factory(playerProvider, subtitlesManagerProvider, audioTrackManagerProvider);
  }

  public static TvShowPlayerManager newInstance(ExoPlayer player,
      SubtitlesManager subtitlesManager, AudioTrackManager audioTrackManager) {
    return new TvShowPlayerManager(player, subtitlesManager, audioTrackManager);
  }
}
