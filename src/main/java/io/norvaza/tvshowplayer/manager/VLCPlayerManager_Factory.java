/*
 * Creates a VLCPlayerManager from an Android Context and a LibVLC instance, both taken from
 * providers at the moment get() runs.
 */
package io.norvaza.tvshowplayer.manager;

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
    // Each get() constructs a new VLCPlayerManager. The Context and LibVLC it receives are
    // whatever the providers return, so they may be shared across managers.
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
