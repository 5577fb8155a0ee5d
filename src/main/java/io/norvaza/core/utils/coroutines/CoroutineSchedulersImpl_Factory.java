package io.norvaza.core.utils.coroutines;

import dagger.internal.Factory;

/**
 * The class has no dependencies, so one shared factory serves every component; the scoping is done
 * by the DoubleCheck that the component wraps around it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoroutineSchedulersImpl_Factory implements Factory<CoroutineSchedulersImpl> {
  @Override
  public CoroutineSchedulersImpl get() {
    return newInstance();
  }

  public static CoroutineSchedulersImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineSchedulersImpl newInstance() {
    return new CoroutineSchedulersImpl();
  }

  private static final class InstanceHolder {
    private static final CoroutineSchedulersImpl_Factory INSTANCE = new CoroutineSchedulersImpl_Factory();
  }
}
