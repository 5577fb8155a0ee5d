/*
 * Supplies SportPlayerManager objects to Dagger by pairing an ExoPlayer with an AudioTrackManager.
 * The static create wraps the two providers in a factory. Then get() pulls one value from each and
 * hands them to newInstance, which calls the constructor.
 */
package io.norvaza.tvsportplayer.manager;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SportPlayerManager_Factory implements Factory<SportPlayerManager> {
  private final Provider<ExoPlayer> playerProvider;

  private final Provider<AudioTrackManager> audioTrackManagerProvider;

  public SportPlayerManager_Factory(Provider<ExoPlayer> playerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    this.playerProvider = playerProvider;
    this.audioTrackManagerProvider = audioTrackManagerProvider;
  }

  @Override
  public SportPlayerManager get() {
    // Values are resolved in constructor order, player first. Both providers are asked again on
    // every call, so this factory does not decide whether instances are reused.
    return newInstance(playerProvider.get(), audioTrackManagerProvider.get());
  }

  public static SportPlayerManager_Factory create(Provider<ExoPlayer> playerProvider,
      Provider<AudioTrackManager> audioTrackManagerProvider) {
    return new SportPlayerManager_Factory(playerProvider, audioTrackManagerProvider);
  }

  public static SportPlayerManager newInstance(ExoPlayer player,
      AudioTrackManager audioTrackManager) {
    return new SportPlayerManager(player, audioTrackManager);
  }
}
