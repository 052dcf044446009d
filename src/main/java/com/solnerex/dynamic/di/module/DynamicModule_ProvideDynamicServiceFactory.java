/*
 * Supplies a DynamicService on demand by taking a DynamicServiceImpl from the provider and passing
 * it through the module's provideDynamicService method. The static provideDynamicService helper
 * holds that call, so it can be used without a factory instance.
 */
package com.solnerex.dynamic.di.module;

import com.solnerex.dynamic.service.DynamicService;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicModule_ProvideDynamicServiceFactory implements Factory<DynamicService> {
  private final DynamicModule module;

  private final Provider<DynamicServiceImpl> dynamicServiceProvider;

  public DynamicModule_ProvideDynamicServiceFactory(DynamicModule module,
      Provider<DynamicServiceImpl> dynamicServiceProvider) {
    this.module = module;
    this.dynamicServiceProvider = dynamicServiceProvider;
  }

  @Override
  public DynamicService get() {
    // The provider is asked once per get, so whether each DynamicService is new depends on what
    // that provider returns.
    return provideDynamicService(module, dynamicServiceProvider.get());
  }

  public static DynamicModule_ProvideDynamicServiceFactory create(DynamicModule module,
      Provider<DynamicServiceImpl> dynamicServiceProvider) {
    return new DynamicModule_ProvideDynamicServiceFactory(module, dynamicServiceProvider);
  }

  public static DynamicService provideDynamicService(DynamicModule instance,
      DynamicServiceImpl dynamicService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDynamicService(dynamicService));
  }
}
