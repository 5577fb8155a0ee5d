/*
 * Supplies VLCPlayerManager objects to Dagger from an Android Context and a LibVLC instance, both
 * kept behind providers. get() resolves them and forwards them to newInstance, which calls the
 * constructor.
 */
package io.norvaza.tvsportplayer.manager;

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
    // Both values are requested on each call, so whether managers share one LibVLC depends on how
    // its provider is bound.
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
