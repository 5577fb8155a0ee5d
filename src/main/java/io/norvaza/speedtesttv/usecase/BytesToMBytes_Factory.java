/*
 * Creates BytesToMBytes objects through one shared factory object.
 */
package io.norvaza.speedtesttv.usecase;

import dagger.internal.Factory;

public final class BytesToMBytes_Factory implements Factory<BytesToMBytes> {
  @Override
  public BytesToMBytes get() {
    return newInstance();
  }

  /**
   * The holder class is initialised only on first use, which the JVM does once, so every create
   * returns the same factory.
   */
  public static BytesToMBytes_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A new BytesToMBytes is built on every call, including every get.
   */
  public static BytesToMBytes newInstance() {
    return new BytesToMBytes();
  }

  private static final class InstanceHolder {
    private static final BytesToMBytes_Factory INSTANCE = new BytesToMBytes_Factory();
  }
}
