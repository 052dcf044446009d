/*
 * Injects a DynamicListFragment with a DynamicListPresenter that gets its lifecycle provider and
 * context from a parent FragmentComponent, plus fresh dynamic and user services. The public inject
 * method calls a private chain that builds the presenter, sets its base fields, then adds the
 * services. Nothing is cached, so every service request creates a new impl and repository. A
 * Builder supplies default modules and requires the parent component.
 */
package com.solnerex.dynamic.di.component;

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
import com.solnerex.baselibrary.mvp.view.fragment.BaseRecyclerTFragment_MembersInjector;
import com.solnerex.dynamic.data.repository.DynamicRepository;
import com.solnerex.dynamic.di.module.DynamicModule;
import com.solnerex.dynamic.di.module.DynamicModule_ProvideDynamicServiceFactory;
import com.solnerex.dynamic.service.DynamicService;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl_Factory;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl_MembersInjector;
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment;
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListPresenter;
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListPresenter_Factory;
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListPresenter_MembersInjector;

import dagger.internal.Preconditions;

/**
 * 描述：组件
 */
public final class DaggerDynamicComponent implements DynamicComponent {
  /**
   * Parent component that supplies the lifecycle provider and context placed into the list
   * presenter; required by the builder.
   */
  private final FragmentComponent fragmentComponent;

  private final UserModule userModule;

  private final DynamicModule dynamicModule;

  private final DaggerDynamicComponent dynamicComponent = this;

  private DaggerDynamicComponent(DynamicModule dynamicModuleParam, UserModule userModuleParam,
      FragmentComponent fragmentComponentParam) {

    this.fragmentComponent = fragmentComponentParam;
    this.dynamicModule = dynamicModuleParam;
    this.userModule = userModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: each call creates a new DynamicServiceImpl with its own new DynamicRepository, and
   * dynamicService() passes it through the module's provide method.
   */
  private DynamicServiceImpl dynamicServiceImpl() {
    return injectDynamicServiceImpl(DynamicServiceImpl_Factory.newInstance());
  }

  private DynamicService dynamicService() {
    return DynamicModule_ProvideDynamicServiceFactory.provideDynamicService(dynamicModule, dynamicServiceImpl());
  }

  /**
   * Each call creates a new UserServiceImpl with its own UserRepository, which userService()
   * routes through the module's provide method.
   */
  private UserServiceImpl userServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  private UserService userService() {
    return UserModule_ProvideUserServiceFactory.provideUserService(userModule, userServiceImpl());
  }

  private DynamicListPresenter dynamicListPresenter() {
    return injectDynamicListPresenter(DynamicListPresenter_Factory.newInstance());
  }

  @Override
  public void inject(DynamicListFragment fragment) {
    injectDynamicListFragment(fragment);
  }

  private DynamicServiceImpl injectDynamicServiceImpl(DynamicServiceImpl instance) {
    DynamicServiceImpl_MembersInjector.injectRepository(instance, new DynamicRepository());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  private DynamicListPresenter injectDynamicListPresenter(DynamicListPresenter instance) {
    // Fails here if the fragment component returns a null lifecycle provider or context; these
    // base fields are set before the list presenter's services.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.context()));
    DynamicListPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    DynamicListPresenter_MembersInjector.injectUserService(instance, userService());
    return instance;
  }

  private DynamicListFragment injectDynamicListFragment(DynamicListFragment instance) {
    // The two dynamicListPresenter() calls build two distinct presenters, each with its own
    // DynamicService and UserService, so one fragment injection creates 2 presenters, 4 service
    // impls and 4 repositories.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, dynamicListPresenter());
    BaseRecyclerTFragment_MembersInjector.injectChangeFragment(instance, dynamicListPresenter());
    return instance;
  }

  public static final class Builder {
    private DynamicModule dynamicModule;

    private UserModule userModule;

    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * Setters reject null with NullPointerException; skipping a module setter lets build fall back
     * to a default instance.
     */
    public Builder dynamicModule(DynamicModule dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder fragmentComponent(FragmentComponent fragmentComponent) {
      this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
      return this;
    }

    /**
     * Fills in default DynamicModule and UserModule when unset, then throws IllegalStateException
     * if fragmentComponent(...) was never called.
     */
    public DynamicComponent build() {
      if (dynamicModule == null) {
        this.dynamicModule = new DynamicModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerDynamicComponent(dynamicModule, userModule, fragmentComponent);
    }
  }
}
