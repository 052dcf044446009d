/*
 * Supplies a MineService by handing a MineServiceImpl to MineModule, which returns it as the
 * interface type. Each call to get takes an implementation from mineServiceProvider and passes it,
 * with the stored module, to the static provideMineService, which rejects a null result.
 */
package com.solnerex.me.di.module;

import com.solnerex.me.service.MineService;
import com.solnerex.me.service.impl.MineServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineModule_ProvideMineServiceFactory implements Factory<MineService> {
  private final MineModule module;

  private final Provider<MineServiceImpl> mineServiceProvider;

  public MineModule_ProvideMineServiceFactory(MineModule module,
      Provider<MineServiceImpl> mineServiceProvider) {
    this.module = module;
    this.mineServiceProvider = mineServiceProvider;
  }

  @Override
  public MineService get() {
    return provideMineService(module, mineServiceProvider.get());
  }

  public static MineModule_ProvideMineServiceFactory create(MineModule module,
      Provider<MineServiceImpl> mineServiceProvider) {
    return new MineModule_ProvideMineServiceFactory(module, mineServiceProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method
   * returns null, so a MineService obtained here is never null.
   */
  public static MineService provideMineService(MineModule instance, MineServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMineService(impl));
  }
}
