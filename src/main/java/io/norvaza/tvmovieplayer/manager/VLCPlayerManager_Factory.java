/*
 * Builds VLCPlayerManager objects from an Android Context and a LibVLC instance. Each is resolved
 * from its stored provider on every get() call. newInstance takes both objects directly for
 * callers that already hold them.
 */
package io.norvaza.tvmovieplayer.manager;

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
    // Context is resolved before LibVLC, in the order of the constructor's parameters. Each call
    // returns a new manager.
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
