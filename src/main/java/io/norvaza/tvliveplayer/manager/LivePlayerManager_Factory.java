/*
 * Assembles a LivePlayerManager from a SubtitlesManager, an AudioTrackManager and an ExoPlayer,
 * each taken from its provider when get runs. The constructor only stores the providers, so
 * creating this factory does not create a player. newInstance passes the three objects straight to
 * the LivePlayerManager constructor in the order subtitles, audio, player, and the factory keeps
 * none of them between calls.
 */
package io.norvaza.tvliveplayer.manager;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayerManager_Factory implements Factory<LivePlayerManager> {
  private final Provider<SubtitlesManager> subtitlesManagerProvider;

  private final Provider<AudioTrackManager> audioTrackManagerProvider;

  private final Provider<ExoPlayer> playerProvider;

  public LivePlayerManager_Factory(Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider, Provider<ExoPlayer> playerProvider) {
    this.subtitlesManagerProvider = subtitlesManagerProvider;
    this.audioTrackManagerProvider = audioTrackManagerProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public LivePlayerManager get() {
    // Arguments resolve left to right, so the subtitles manager is obtained before the audio track
    // manager, and both before the player.
    return newInstance(subtitlesManagerProvider.get(), audioTrackManagerProvider.get(), playerProvider.get());
  }

  public static LivePlayerManager_Factory create(
      Provider<SubtitlesManager> subtitlesManagerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider, Provider<ExoPlayer> playerProvider) {
    return new LivePlayerManager_Factory(subtitlesManagerProvider, audioTrackManagerProvider, playerProvider);
  }

  public static LivePlayerManager newInstance(SubtitlesManager subtitlesManager,
      AudioTrackManager audioTrackManager, ExoPlayer player) {
    return new LivePlayerManager(subtitlesManager, audioTrackManager, player);
  }
}
