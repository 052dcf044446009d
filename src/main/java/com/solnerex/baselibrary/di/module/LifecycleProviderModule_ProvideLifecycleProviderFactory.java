/*
 * Adapts LifecycleProviderModule.provideLifecycleProvider to Dagger's Factory interface. Both
 * get() and the static provideLifecycleProvider call the module method, and create wraps a module
 * instance. No result is cached, so each get() calls the module again.
 */
package com.solnerex.baselibrary.di.module;

import com.trello.rxlifecycle4.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleProviderModule_ProvideLifecycleProviderFactory implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvideLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public com.trello.rxlifecycle4.LifecycleProvider<?> get() {
    return provideLifecycleProvider(module);
  }

  public static LifecycleProviderModule_ProvideLifecycleProviderFactory create(
      LifecycleProviderModule module) {
    return new LifecycleProviderModule_ProvideLifecycleProviderFactory(module);
  }

  public static com.trello.rxlifecycle4.LifecycleProvider<?> provideLifecycleProvider(
      LifecycleProviderModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because
    // this provision is treated as non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleProvider());
  }
}
