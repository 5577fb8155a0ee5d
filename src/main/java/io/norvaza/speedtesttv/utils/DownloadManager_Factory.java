/*
 * Creates DownloadManager objects through one shared factory object.
 */
package io.norvaza.speedtesttv.utils;

import dagger.internal.Factory;

public final class DownloadManager_Factory implements Factory<DownloadManager> {
  @Override
  public DownloadManager get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder, created lazily on first access.
   */
  public static DownloadManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the factory, the DownloadManager itself is not shared; each call constructs a new one.
   */
  public static DownloadManager newInstance() {
    return new DownloadManager();
  }

  private static final class InstanceHolder {
    private static final DownloadManager_Factory INSTANCE = new DownloadManager_Factory();
  }
}
