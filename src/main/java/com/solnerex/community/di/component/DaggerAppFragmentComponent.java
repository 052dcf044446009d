/*
 * Wires MainFragment and ExerciseFragment to a presenter as a Dagger component that depends on a
 * parent FragmentComponent. Builder requires the FragmentComponent and optionally takes the user
 * and BLE modules. Each inject call builds a new MainFragmentPresenter, fills its lifecycle
 * provider and context from the FragmentComponent, then its user and BLE services, each with a
 * fresh repository, and stores it in the fragment. Nothing is cached between calls.
 */
package com.solnerex.community.di.component;

import com.solnerex.baselibrary.api.user.UserModule;
import com.solnerex.baselibrary.api.user.UserModule_ProvideUserServiceFactory;
import com.solnerex.baselibrary.api.user.UserRepository;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.api.user.UserServiceImpl;
import com.solnerex.baselibrary.api.user.UserServiceImpl_Factory;
import com.solnerex.baselibrary.api.user.UserServiceImpl_MembersInjector;
import com.solnerex.baselibrary.di.component.FragmentComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment_MembersInjector;
import com.solnerex.community.di.module.HomeModule;
import com.solnerex.community.ui.fragment.exercise.ExerciseFragment;
import com.solnerex.community.ui.fragment.main.MainFragment;
import com.solnerex.community.ui.fragment.main.MainFragmentPresenter;
import com.solnerex.community.ui.fragment.main.MainFragmentPresenter_Factory;
import com.solnerex.community.ui.fragment.main.MainFragmentPresenter_MembersInjector;
import com.solnerex.lib_ble.data.repository.BleRepository;
import com.solnerex.lib_ble.di.module.BleModule;
import com.solnerex.lib_ble.di.module.BleModule_ProvideBleServiceFactory;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.lib_ble.service.impl.BleServiceImpl;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_Factory;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Keeps only the two modules and the parent component; the builder accepts a HomeModule but
 * nothing here stores it.
 */
public final class DaggerAppFragmentComponent implements AppFragmentComponent {
  private final DaggerAppFragmentComponent appFragmentComponent = this;

  private final BleModule bleModule;

  private final FragmentComponent fragmentComponent;

  private final UserModule userModule;

  /**
   * Called only from build(), after default modules are filled in and the FragmentComponent has
   * been checked, so all three fields are non-null.
   */
  private DaggerAppFragmentComponent(UserModule userModuleParam, BleModule bleModuleParam,
      FragmentComponent fragmentComponentParam) {

    this.fragmentComponent = fragmentComponentParam;
    this.userModule = userModuleParam;
    this.bleModule = bleModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every call makes a new UserServiceImpl with its own UserRepository and passes it through the
   * UserModule provide method.
   */
  private UserService userService() {
    return UserModule_ProvideUserServiceFactory.provideUserService(userModule, userServiceImpl());
  }

  private UserServiceImpl userServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  /**
   * The BLE chain is built the same way, with a new BleRepository on each call.
   */
  private BleService bleService() {
    return BleModule_ProvideBleServiceFactory.provideBleService(bleModule, bleServiceImpl());
  }

  private BleServiceImpl bleServiceImpl() {
    return injectBleServiceImpl(BleServiceImpl_Factory.newInstance());
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  private BleServiceImpl injectBleServiceImpl(BleServiceImpl instance) {
    BleServiceImpl_MembersInjector.injectRepository(instance, new BleRepository());
    return instance;
  }

  /**
   * Entry points declared by AppFragmentComponent; each delegates to its private helper.
   */
  @Override
  public void inject(MainFragment target) {
    injectMainFragment(target);
  }

  @Override
  public void inject(ExerciseFragment target) {
    injectExerciseFragment(target);
  }

  private MainFragment injectMainFragment(MainFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mainFragmentPresenter());
    return instance;
  }

  private MainFragmentPresenter mainFragmentPresenter() {
    return injectMainFragmentPresenter(MainFragmentPresenter_Factory.newInstance());
  }

  /**
   * Base fields come first, from the FragmentComponent, which must not return null or
   * checkNotNullFromComponent throws a NullPointerException; the user and BLE services follow.
   */
  private MainFragmentPresenter injectMainFragmentPresenter(MainFragmentPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.context()));
    MainFragmentPresenter_MembersInjector.injectUserService(instance, userService());
    MainFragmentPresenter_MembersInjector.injectBleService(instance, bleService());
    return instance;
  }

  /**
   * ExerciseFragment is given a MainFragmentPresenter built by its own call, so it is never the
   * instance that a MainFragment holds.
   */
  private ExerciseFragment injectExerciseFragment(ExerciseFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mainFragmentPresenter());
    return instance;
  }

  /**
   * Setters reject null with a NullPointerException and return the builder for chaining; only the
   * FragmentComponent is mandatory.
   */
  public static final class Builder {
    private UserModule userModule;

    private BleModule bleModule;

    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder bleModule(BleModule bleModule) {
      this.bleModule = Preconditions.checkNotNull(bleModule);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    /**
     * Unset modules default to new instances; for example, builder().fragmentComponent(f).build()
     * uses new UserModule() and new BleModule(). Without a FragmentComponent,
     * checkBuilderRequirement throws an IllegalStateException.
     */
    public AppFragmentComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (bleModule == null) {
        this.bleModule = new BleModule();
      }
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerAppFragmentComponent(userModule, bleModule, fragmentComponent);
    }
  }
}
