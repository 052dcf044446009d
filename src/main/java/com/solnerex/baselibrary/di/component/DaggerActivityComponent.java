/*
 * Builds the activity-level Dagger component. The Builder collects an ActivityModule, a
 * LifecycleProviderModule and an AppComponent, and build checks that all three were set. Activity
 * and context come from the ActivityModule through DoubleCheck providers, so each is created once
 * per component and then reused. The lifecycle provider is requested from its module again on
 * every call.
 */
package com.solnerex.baselibrary.di.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.di.module.ActivityModule;
import com.solnerex.baselibrary.di.module.ActivityModule_ProvideActivityFactory;
import com.solnerex.baselibrary.di.module.ActivityModule_ProvideContextFactory;
import com.solnerex.baselibrary.di.module.LifecycleProviderModule;
import com.solnerex.baselibrary.di.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept as a field because lifecycleProvider() calls the module directly each time instead of
   * going through a cached provider.
   */
  private final LifecycleProviderModule lifecycleProviderModule;

  private final DaggerActivityComponent activityComponent = this;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> provideContextProvider;

  private DaggerActivityComponent(ActivityModule activityModuleParam,
      LifecycleProviderModule lifecycleProviderModuleParam, AppComponent appComponent) {
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
    initialize(activityModuleParam, lifecycleProviderModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponent) {
    // DoubleCheck makes the first get() call the module, and later calls return that same
    // instance, giving one Activity per component.
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
    // Caches the context the same way, in a provider separate from the activity's.
    this.provideContextProvider = DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(activityModuleParam));
  }

  @Override
  public Activity activity() {
    return provideActivityProvider.get();
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    // Not cached: each call runs the module method again and throws NullPointerException if it
    // returns null.
    return LifecycleProviderModule_ProvideLifecycleProviderFactory.provideLifecycleProvider(lifecycleProviderModule);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null at once, so a bad argument fails at the setter rather than later at build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // Checked in this order; build throws IllegalStateException naming the first of the three
      // that was never set.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivityComponent(activityModule, lifecycleProviderModule, appComponent);
    }
  }
}
