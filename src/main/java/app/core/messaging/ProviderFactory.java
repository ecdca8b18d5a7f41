/*
 * Supplies one of two objects from a delegate provider: variant 0 builds an ImpressionCache over
 * the delegate's ProtoStorage, and every other variant builds an ExceptionFactory over its
 * Application.
 */
package app.core.messaging;

import android.app.Application;

import inject.InstanceProvider;

public final class ProviderFactory implements InstanceProvider {
  public final int variant;

  public final InstanceProvider delegate;

  public ProviderFactory(
      InstanceProvider delegate, int i) {
    this.variant = i;
    switch (i) {
      default:
        this.delegate = delegate;
        break;
      case 1:
        this.delegate = delegate;
        break;
    }
  }

  @Override
  public final Object get() {
    switch (variant) {
      default:
        Application app = (Application) delegate.get();
        return new ExceptionFactory(app);
      case 0:
        ProtoStorage store = (ProtoStorage) delegate.get();
        return new ImpressionCache(store);
    }
  }
}
