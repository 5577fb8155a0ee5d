/*
 * Creates a SubtitlesManager by handing a DefaultTrackSelector, resolved from the provider on each
 * get call, to the SubtitlesManager constructor through newInstance. Its shape matches the audio
 * track factory: the same single dependency, no module and no null check. newInstance is open to
 * callers that already hold a selector.
 */
package io.norvaza.tvliveplayer.manager;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitlesManager_Factory implements Factory<SubtitlesManager> {
  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  public SubtitlesManager_Factory(Provider<DefaultTrackSelector> trackSelectorProvider) {
    this.trackSelectorProvider = trackSelectorProvider;
  }

  @Override
  public SubtitlesManager get() {
    return newInstance(trackSelectorProvider.get());
  }

  public static SubtitlesManager_Factory create(
      Provider<DefaultTrackSelector> trackSelectorProvider) {
    return new SubtitlesManager_Factory(trackSelectorProvider);
  }

  public static SubtitlesManager newInstance(DefaultTrackSelector trackSelector) {
    return new SubtitlesManager(trackSelector);
  }
}
