/*
 * Assembles a FakePlayerManager from three dependencies: a SubtitlesManager, an AudioTrackManager
 * and an ExoPlayer. get() resolves each provider and hands the results to newInstance, the only
 * place in this class that calls the constructor. A change to the constructor's parameters must
 * therefore be mirrored in newInstance, get, create and the constructor here.
 */
package io.norvaza.tvfakeplayer.manager;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakePlayerManager_Factory implements Factory<FakePlayerManager> {
  private final Provider<SubtitlesManager> subtitlesManagerProvider;

  private final Provider<AudioTrackManager> audioTrackManagerProvider;

  private final Provider<ExoPlayer> playerProvider;

  public FakePlayerManager_Factory(Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider, Provider<ExoPlayer> playerProvider) {
    this.subtitlesManagerProvider = subtitlesManagerProvider;
    this.audioTrackManagerProvider = audioTrackManagerProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public FakePlayerManager get() {
    // Providers are resolved left to right, subtitles first, matching the constructor's argument
    // order.
    return newInstance(subtitlesManagerProvider.get(), audioTrackManagerProvider.get(), playerProvider.get());
  }

  public static FakePlayerManager_Factory create(
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider,
      Provider<ExoPlayer> playerProvider) {
    return new FakePlayerManager_Factory(subtitlesManagerProvider, audioTrackManagerProvider, playerProvider);
  }

  public static FakePlayerManager newInstance(SubtitlesManager subtitlesManager,
      AudioTrackManager audioTrackManager, ExoPlayer player) {
    return new FakePlayerManager(subtitlesManager, audioTrackManager, player);
  }
}
