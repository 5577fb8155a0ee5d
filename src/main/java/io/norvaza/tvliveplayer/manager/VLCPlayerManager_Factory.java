/*
 * Creates a VLCPlayerManager from a Context and a LibVLC, both resolved from their providers when
 * get is called and passed in that order to the constructor through newInstance. The factory
 * caches nothing, so each get call yields a newly constructed manager. Whether the LibVLC inside
 * it is shared depends on the LibVLC provider.
 */
package io.norvaza.tvliveplayer.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.videolan.libvlc.LibVLC;

public final class VLCPlayerManager_Factory implements Factory<VLCPlayerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<LibVLC> libVLCProvider;

  public VLCPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<LibVLC> libVLCProvider) {
    this.contextProvider = contextProvider;
    this.libVLCProvider = libVLCProvider;
  }

  @Override
  public VLCPlayerManager get() {
    return newInstance(contextProvider.get(), libVLCProvider.get());
  }

  public static VLCPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<LibVLC> libVLCProvider) {
    return new VLCPlayerManager_Factory(contextProvider, libVLCProvider);
  }

  public static VLCPlayerManager newInstance(Context context, LibVLC libVLC) {
    return new VLCPlayerManager(context, libVLC);
  }
}
