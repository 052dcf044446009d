/*
 * Builds the fragment-level Dagger component. The Builder collects a FragmentModule, a
 * LifecycleProviderModule and an AppComponent, and build checks that all three were set. Activity
 * and context come from the FragmentModule through DoubleCheck providers, so each is obtained once
 * per component and then reused. The lifecycle provider is requested from its module again on
 * every call.
 */
package com.solnerex.baselibrary.di.component;

import android.app.Activity;
import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.di.module.FragmentModule;
import com.solnerex.baselibrary.di.module.FragmentModule_ProvideActivityFactory;
import com.solnerex.baselibrary.di.module.FragmentModule_ProvideContextFactory;
import com.solnerex.baselibrary.di.module.LifecycleProviderModule;
import com.solnerex.baselibrary.di.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Kept as a field because lifecycleProvider() calls the module directly each time rather than
   * through a cached provider.
   */
  private final LifecycleProviderModule lifecycleProviderModule;

  private final DaggerFragmentComponent fragmentComponent = this;

  private Provider<Activity> provideActivityProvider;

  private Provider<Context> provideContextProvider;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
      LifecycleProviderModule lifecycleProviderModuleParam, AppComponent appComponent) {
    this.lifecycleProviderModule = lifecycleProviderModuleParam;
    initialize(fragmentModuleParam, lifecycleProviderModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModuleParam,
      final LifecycleProviderModule lifecycleProviderModuleParam, final AppComponent appComponent) {
    // The first activity() call asks the FragmentModule, and later calls return the cached
    // instance.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
    // The context is cached on the same terms, independently of the activity.
    this.provideContextProvider = DoubleCheck.provider(FragmentModule_ProvideContextFactory.create(fragmentModuleParam));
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
    private FragmentModule fragmentModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected here, so the fault shows at the setter instead of at build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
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

    public FragmentComponent build() {
      // Checked in this order; build throws IllegalStateException for the first requirement left
      // unset.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(lifecycleProviderModule, LifecycleProviderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, lifecycleProviderModule, appComponent);
    }
  }
}
