/*
 * Supplies AppService instances by asking the module's provideAppService method to turn an
 * AppServiceImpl into the AppService it returns. The AppServiceImpl is drawn from its provider on
 * each get call. The static provideAppService lets a caller skip the provider and pass the
 * implementation in directly.
 */
package com.solnerex.community.di.module;

import com.solnerex.community.service.AppService;
import com.solnerex.community.service.impl.AppServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideAppServiceFactory implements Factory<AppService> {
    private final HomeModule module;

    private final Provider<AppServiceImpl> appServiceProvider;

    public HomeModule_ProvideAppServiceFactory(HomeModule module,
            Provider<AppServiceImpl> appServiceProvider) {
        this.module = module;
        this.appServiceProvider = appServiceProvider;
    }

    @Override
    public AppService get() {
        return provideAppService(module, appServiceProvider.get());
    }

    public static HomeModule_ProvideAppServiceFactory create(HomeModule module,
            Provider<AppServiceImpl> appServiceProvider) {
        return new HomeModule_ProvideAppServiceFactory(module, appServiceProvider);
    }

    public static AppService provideAppService(HomeModule instance, AppServiceImpl appService) {
        // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module
        // method returns null, so neither get nor this method ever returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppService(appService));
    }
}
