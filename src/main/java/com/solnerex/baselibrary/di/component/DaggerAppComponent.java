/*
 * Builds the application-level component from an AppModule, which the Builder requires before
 * build. application() returns the Application provided by that module through a DoubleCheck
 * provider, so the module is asked once and the same instance is returned afterwards.
 */
package com.solnerex.baselibrary.di.component;

import android.app.Application;

import com.solnerex.baselibrary.di.module.AppModule;
import com.solnerex.baselibrary.di.module.AppModule_ProvideApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private Provider<Application> provideApplicationProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    // The DoubleCheck wrapper makes the first application() call run the module method and caches
    // the result for every later call.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
