/*
 * Wires the four activity screens of the community module to their presenters, and the presenters
 * to their services, as a Dagger component that depends on a parent ActivityComponent. A caller
 * builds it through Builder, supplying the ActivityComponent and optionally the four modules, then
 * calls the inject overload matching the activity. Each inject call creates a presenter, fills its
 * lifecycle provider and context from the ActivityComponent, adds the services that presenter
 * needs, and stores it in the activity. Nothing is cached: every provision method builds a new
 * service implementation and a new repository on each call, so no two presenters share a service.
 */
package com.solnerex.community.di.component;

import com.solnerex.baselibrary.api.user.UserModule;
import com.solnerex.baselibrary.api.user.UserModule_ProvideUserServiceFactory;
import com.solnerex.baselibrary.api.user.UserRepository;
import com.solnerex.baselibrary.api.user.UserService;
import com.solnerex.baselibrary.api.user.UserServiceImpl;
import com.solnerex.baselibrary.api.user.UserServiceImpl_Factory;
import com.solnerex.baselibrary.api.user.UserServiceImpl_MembersInjector;
import com.solnerex.baselibrary.di.component.ActivityComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity_MembersInjector;
import com.solnerex.community.di.module.HomeModule;
import com.solnerex.community.di.module.HomeModule_ProvideAppServiceFactory;
import com.solnerex.community.service.AppService;
import com.solnerex.community.service.impl.AppServiceImpl;
import com.solnerex.community.service.impl.AppServiceImpl_Factory;
import com.solnerex.community.service.impl.AppServiceImpl_MembersInjector;
import com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity;
import com.solnerex.community.ui.activity.exerciseData.ExercisePresenter;
import com.solnerex.community.ui.activity.exerciseData.ExercisePresenter_Factory;
import com.solnerex.community.ui.activity.exerciseData.ExercisePresenter_MembersInjector;
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingActivity;
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingPresenter;
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingPresenter_Factory;
import com.solnerex.community.ui.activity.finishtraining.FinishTrainingPresenter_MembersInjector;
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity;
import com.solnerex.community.ui.activity.freetraining.FreeTrainingPresenter;
import com.solnerex.community.ui.activity.freetraining.FreeTrainingPresenter_Factory;
import com.solnerex.community.ui.activity.freetraining.FreeTrainingPresenter_MembersInjector;
import com.solnerex.community.ui.activity.main.MainActivity;
import com.solnerex.community.ui.activity.main.MainPresenter;
import com.solnerex.community.ui.activity.main.MainPresenter_Factory;
import com.solnerex.community.ui.activity.main.MainPresenter_MembersInjector;
import com.solnerex.lib_ble.data.repository.BleRepository;
import com.solnerex.lib_ble.di.module.BleModule;
import com.solnerex.lib_ble.di.module.BleModule_ProvideBleServiceFactory;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.lib_ble.service.impl.BleServiceImpl;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_Factory;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_MembersInjector;
import com.solnerex.lib_ble.ui.BleMvpActivity_MembersInjector;
import com.solnerex.login.data.repository.LoginRepository;
import com.solnerex.login.di.module.LoginModule;
import com.solnerex.login.di.module.LoginModule_ProvideLoginServiceFactory;
import com.solnerex.login.service.LoginService;
import com.solnerex.login.service.impl.LoginServiceImpl;
import com.solnerex.login.service.impl.LoginServiceImpl_Factory;
import com.solnerex.login.service.impl.LoginServiceImpl_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the modules and the parent component, so the component keeps no per-screen state
 * between inject calls; all presenters and services are created on demand.
 */
public final class DaggerAppActivityComponent implements AppActivityComponent {
  private final DaggerAppActivityComponent appActivityComponent = this;

  /**
   * Modules are kept so their provide methods can wrap each freshly built implementation; build()
   * assigns a default to any module left unset, so none is null here.
   */
  private final BleModule bleModule;

  private final UserModule userModule;

  /**
   * Source of the lifecycle provider and context given to every presenter; they are read from it
   * anew on each injection rather than captured once at build time.
   */
  private final ActivityComponent activityComponent;

  private final LoginModule loginModule;

  private final HomeModule homeModule;

  /**
   * Only Builder.build() calls this, after filling in default modules and checking that the
   * ActivityComponent was set, so every field is non-null from here on.
   */
  private DaggerAppActivityComponent(HomeModule homeModuleParam, UserModule userModuleParam,
      BleModule bleModuleParam, LoginModule loginModuleParam,
      ActivityComponent activityComponentParam) {

    this.activityComponent = activityComponentParam;
    this.bleModule = bleModuleParam;
    this.userModule = userModuleParam;
    this.homeModule = homeModuleParam;
    this.loginModule = loginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a BleServiceImpl holding its own new BleRepository and passes it through the BleModule
   * provide method, which returns the BleService the presenters receive; two calls give two
   * unrelated chains.
   */
  private BleService bleService() {
    return BleModule_ProvideBleServiceFactory.provideBleService(bleModule, bleServiceImpl());
  }

  private BleServiceImpl bleServiceImpl() {
    return injectBleServiceImpl(BleServiceImpl_Factory.newInstance());
  }

  /**
   * Same pattern for users: a new UserServiceImpl with a new UserRepository, exposed through
   * UserModule.
   */
  private UserService userService() {
    return UserModule_ProvideUserServiceFactory.provideUserService(userModule, userServiceImpl());
  }

  private UserServiceImpl userServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  /**
   * AppServiceImpl is also given a BleRepository, a new one that is separate from the repository
   * inside any BleServiceImpl.
   */
  private AppService appService() {
    return HomeModule_ProvideAppServiceFactory.provideAppService(homeModule, appServiceImpl());
  }

  private AppServiceImpl appServiceImpl() {
    return injectAppServiceImpl(AppServiceImpl_Factory.newInstance());
  }

  /**
   * Login chain: a fresh LoginServiceImpl with a fresh LoginRepository, exposed through
   * LoginModule.
   */
  private LoginService loginService() {
    return LoginModule_ProvideLoginServiceFactory.provideLoginService(loginModule, loginServiceImpl());
  }

  private LoginServiceImpl loginServiceImpl() {
    return injectLoginServiceImpl(LoginServiceImpl_Factory.newInstance());
  }

  /**
   * These helpers set the repository field after the no-argument factory has created the instance,
   * so an implementation has no repository until its helper returns.
   */
  private BleServiceImpl injectBleServiceImpl(BleServiceImpl instance) {
    BleServiceImpl_MembersInjector.injectRepository(instance, new BleRepository());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  private AppServiceImpl injectAppServiceImpl(AppServiceImpl instance) {
    AppServiceImpl_MembersInjector.injectRepository(instance, new BleRepository());
    return instance;
  }

  private LoginServiceImpl injectLoginServiceImpl(LoginServiceImpl instance) {
    LoginServiceImpl_MembersInjector.injectRepository(instance, new LoginRepository());
    return instance;
  }

  /**
   * Public entry points declared by AppActivityComponent; each overload delegates to its private
   * helper and ignores the instance it returns.
   */
  @Override
  public void inject(FreeTrainingActivity target) {
    injectFreeTrainingActivity(target);
  }

  @Override
  public void inject(FinishTrainingActivity target) {
    injectFinishTrainingActivity(target);
  }

  @Override
  public void inject(ExerciseDataActivity target) {
    injectExerciseDataActivity(target);
  }

  @Override
  public void inject(MainActivity target) {
    injectMainActivity(target);
  }

  /**
   * Sets the mPresenter field through the base MVP activity injector and the changeActivity field
   * through the BLE activity injector, calling freeTrainingPresenter() once for each.
   */
  private FreeTrainingActivity injectFreeTrainingActivity(FreeTrainingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, freeTrainingPresenter());
    BleMvpActivity_MembersInjector.injectChangeActivity(instance, freeTrainingPresenter());
    return instance;
  }

  private FreeTrainingPresenter freeTrainingPresenter() {
    return injectFreeTrainingPresenter(FreeTrainingPresenter_Factory.newInstance());
  }

  /**
   * Fills the base presenter fields before the BLE service; checkNotNullFromComponent throws a
   * NullPointerException if the ActivityComponent returns null for the lifecycle provider or the
   * context.
   */
  private FreeTrainingPresenter injectFreeTrainingPresenter(FreeTrainingPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    FreeTrainingPresenter_MembersInjector.injectBleService(instance, bleService());
    return instance;
  }

  /**
   * Beyond the base fields, this presenter needs only the user service.
   */
  private FinishTrainingActivity injectFinishTrainingActivity(FinishTrainingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, finishTrainingPresenter());
    return instance;
  }

  private FinishTrainingPresenter finishTrainingPresenter() {
    return injectFinishTrainingPresenter(FinishTrainingPresenter_Factory.newInstance());
  }

  private FinishTrainingPresenter injectFinishTrainingPresenter(FinishTrainingPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    FinishTrainingPresenter_MembersInjector.injectUserService(instance, userService());
    return instance;
  }

  private ExerciseDataActivity injectExerciseDataActivity(ExerciseDataActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, exercisePresenter());
    return instance;
  }

  private ExercisePresenter exercisePresenter() {
    return injectExercisePresenter(ExercisePresenter_Factory.newInstance());
  }

  /**
   * Receives two services, user and app, so a single injection creates one UserRepository and one
   * BleRepository.
   */
  private ExercisePresenter injectExercisePresenter(ExercisePresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ExercisePresenter_MembersInjector.injectUserService(instance, userService());
    ExercisePresenter_MembersInjector.injectAppService(instance, appService());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mainPresenter());
    return instance;
  }

  private MainPresenter mainPresenter() {
    return injectMainPresenter(MainPresenter_Factory.newInstance());
  }

  /**
   * Receives BLE and login services; one MainActivity injection therefore creates one
   * BleRepository and one LoginRepository.
   */
  private MainPresenter injectMainPresenter(MainPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    MainPresenter_MembersInjector.injectBleService(instance, bleService());
    MainPresenter_MembersInjector.injectLoginService(instance, loginService());
    return instance;
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null with a
   * NullPointerException and returns the builder for chaining, and calling the same setter again
   * replaces the earlier value.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private UserModule userModule;

    private BleModule bleModule;

    private LoginModule loginModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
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

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Any module left unset gets a default from its no-argument constructor; for example,
     * builder().activityComponent(c).build() uses new HomeModule(), UserModule(), BleModule() and
     * LoginModule().
     */
    public AppActivityComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (bleModule == null) {
        this.bleModule = new BleModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // The ActivityComponent has no default; if it was never set, checkBuilderRequirement throws
      // an IllegalStateException and no component is created.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerAppActivityComponent(homeModule, userModule, bleModule, loginModule, activityComponent);
    }
  }
}
