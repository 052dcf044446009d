/*
 * A Dagger factory supplies the `BleService` binding by taking a `BleServiceImpl` from its
 * provider and passing it through the module's `provideBleService`.
 */
package com.solnerex.lib_ble.di.module;

import com.solnerex.lib_ble.service.BleService;
import com.solnerex.lib_ble.service.impl.BleServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BleModule_ProvideBleServiceFactory implements Factory<BleService> {
  private final BleModule module;

  private final Provider<BleServiceImpl> bleServiceProvider;

  public BleModule_ProvideBleServiceFactory(BleModule module,
      Provider<BleServiceImpl> bleServiceProvider) {
    this.module = module;
    this.bleServiceProvider = bleServiceProvider;
  }

  @Override
  public BleService get() {
    // A fresh implementation is requested from the provider on every `get()`.
    return provideBleService(module, bleServiceProvider.get());
  }

  public static BleModule_ProvideBleServiceFactory create(BleModule module,
      Provider<BleServiceImpl> bleServiceProvider) {
    return new BleModule_ProvideBleServiceFactory(module, bleServiceProvider);
  }

  public static BleService provideBleService(BleModule instance, BleServiceImpl bleService) {
    // `checkNotNullFromProvides` throws when the module method returns null instead of letting
    // null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideBleService(bleService));
  }
}
