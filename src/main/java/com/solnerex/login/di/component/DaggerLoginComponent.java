/*
 * Connects the login screens' activities to their presenters and services, using a LoginModule, an
 * UploadModule and a parent ActivityComponent. Each inject call builds a fresh presenter, fills
 * its lifecycle provider and context from the ActivityComponent, then fills its services, and
 * stores it in the activity's presenter field. Nothing is cached between calls: each service
 * lookup builds a new implementation object with its own new repository.
 */
package com.solnerex.login.di.component;

import com.solnerex.baselibrary.api.upload.UploadModule;
import com.solnerex.baselibrary.api.upload.UploadModule_ProvideUploadServiceFactory;
import com.solnerex.baselibrary.api.upload.UploadRepository;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl_Factory;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl_MembersInjector;
import com.solnerex.baselibrary.di.component.ActivityComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseTakePhotoActivity_MembersInjector;
import com.solnerex.login.data.repository.LoginRepository;
import com.solnerex.login.di.module.LoginModule;
import com.solnerex.login.di.module.LoginModule_ProvideLoginServiceFactory;
import com.solnerex.login.service.LoginService;
import com.solnerex.login.service.impl.LoginServiceImpl;
import com.solnerex.login.service.impl.LoginServiceImpl_Factory;
import com.solnerex.login.service.impl.LoginServiceImpl_MembersInjector;
import com.solnerex.login.ui.account.AccountActivity;
import com.solnerex.login.ui.account.AccountPresenter;
import com.solnerex.login.ui.account.AccountPresenter_Factory;
import com.solnerex.login.ui.account.AccountPresenter_MembersInjector;
import com.solnerex.login.ui.bindPhone.BindPhoneActivity;
import com.solnerex.login.ui.code.CodeInputActivity;
import com.solnerex.login.ui.deleteUser.DeleteUserActivity;
import com.solnerex.login.ui.deleteUser.DeleteUserPresenter;
import com.solnerex.login.ui.deleteUser.DeleteUserPresenter_Factory;
import com.solnerex.login.ui.deleteUser.DeleteUserPresenter_MembersInjector;
import com.solnerex.login.ui.info.InfoActivity;
import com.solnerex.login.ui.info.InfoPresenter;
import com.solnerex.login.ui.info.InfoPresenter_Factory;
import com.solnerex.login.ui.info.InfoPresenter_MembersInjector;
import com.solnerex.login.ui.login.LoginActivity;
import com.solnerex.login.ui.login.LoginPresenter;
import com.solnerex.login.ui.login.LoginPresenter_Factory;
import com.solnerex.login.ui.login.LoginPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private final DaggerLoginComponent loginComponent = this;

  /**
   * Parent component. It is the only source of the lifecycle provider and context given to every
   * presenter, and the one builder input with no default.
   */
  private final ActivityComponent activityComponent;

  /**
   * Passed to LoginModule_ProvideLoginServiceFactory on each login service lookup, together with a
   * freshly built LoginServiceImpl.
   */
  private final LoginModule loginModule;

  private final UploadModule uploadModule;

  /**
   * Only reached through Builder.build, which has already filled both module defaults and rejected
   * a missing ActivityComponent, so none of these fields is null.
   */
  private DaggerLoginComponent(
      LoginModule loginModuleParam,
      UploadModule uploadModuleParam,
      ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.loginModule = loginModuleParam;
    this.uploadModule = uploadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LoginServiceImpl with its own new LoginRepository on every call; the component
   * keeps no instance between calls.
   */
  private LoginServiceImpl loginServiceImpl() {
    return injectLoginServiceImpl(LoginServiceImpl_Factory.newInstance());
  }

  private UploadServiceImpl uploadServiceImpl() {
    return injectUploadServiceImpl(UploadServiceImpl_Factory.newInstance());
  }

  /**
   * Lets LoginModule choose which LoginService presenters receive, starting from a new
   * LoginServiceImpl; a null result from the module throws NullPointerException.
   */
  private LoginService loginService() {
    return LoginModule_ProvideLoginServiceFactory.provideLoginService(
        loginModule, loginServiceImpl());
  }

  /**
   * Same pattern as loginService, but for uploads: UploadModule receives a new UploadServiceImpl
   * that holds a new UploadRepository.
   */
  private UploadService uploadService() {
    return UploadModule_ProvideUploadServiceFactory.provideUploadService(
        uploadModule, uploadServiceImpl());
  }

  /**
   * Each call yields a separate presenter, so LoginActivity and BindPhoneActivity each get their
   * own LoginPresenter rather than a shared one.
   */
  private LoginPresenter loginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance());
  }

  private InfoPresenter infoPresenter() {
    return injectInfoPresenter(InfoPresenter_Factory.newInstance());
  }

  private DeleteUserPresenter deleteUserPresenter() {
    return injectDeleteUserPresenter(DeleteUserPresenter_Factory.newInstance());
  }

  private AccountPresenter accountPresenter() {
    return injectAccountPresenter(AccountPresenter_Factory.newInstance());
  }

  /**
   * Fills the activity's presenter field with a new LoginPresenter; calling it again on the same
   * activity replaces that presenter with another new one.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(InfoActivity activity) {
    injectInfoActivity(activity);
  }

  @Override
  public void inject(DeleteUserActivity activity) {
    injectDeleteUserActivity(activity);
  }

  @Override
  public void inject(CodeInputActivity activity) {
    injectCodeInputActivity(activity);
  }

  @Override
  public void inject(BindPhoneActivity activity) {
    injectBindPhoneActivity(activity);
  }

  @Override
  public void inject(AccountActivity activity) {
    injectAccountActivity(activity);
  }

  /**
   * LoginServiceImpl_Factory.newInstance uses the no-argument constructor, so the repository is
   * set here before the instance is returned.
   */
  private LoginServiceImpl injectLoginServiceImpl(LoginServiceImpl instance) {
    LoginServiceImpl_MembersInjector.injectRepository(instance, new LoginRepository());
    return instance;
  }

  private UploadServiceImpl injectUploadServiceImpl(UploadServiceImpl instance) {
    UploadServiceImpl_MembersInjector.injectRepository(instance, new UploadRepository());
    return instance;
  }

  /**
   * Fills the BasePresenter fields first, then the LoginPresenter field. checkNotNullFromComponent
   * throws NullPointerException if the ActivityComponent returns a null lifecycle provider or
   * context, so a faulty parent fails here, at inject time.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    LoginPresenter_MembersInjector.injectLoginService(instance, loginService());
    return instance;
  }

  /**
   * The only presenter here that receives both services, and each one is built new for this
   * presenter.
   */
  private InfoPresenter injectInfoPresenter(InfoPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    InfoPresenter_MembersInjector.injectLoginService(instance, loginService());
    InfoPresenter_MembersInjector.injectUploadService(instance, uploadService());
    return instance;
  }

  private DeleteUserPresenter injectDeleteUserPresenter(DeleteUserPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    DeleteUserPresenter_MembersInjector.injectLoginService(instance, loginService());
    return instance;
  }

  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(
        instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    AccountPresenter_MembersInjector.injectLoginService(instance, loginService());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  /**
   * InfoActivity's presenter field is set through BaseTakePhotoActivity's injector, while the
   * other activities go through BaseMvpActivity's.
   */
  private InfoActivity injectInfoActivity(InfoActivity instance) {
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, infoPresenter());
    return instance;
  }

  private DeleteUserActivity injectDeleteUserActivity(DeleteUserActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, deleteUserPresenter());
    return instance;
  }

  private CodeInputActivity injectCodeInputActivity(CodeInputActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, deleteUserPresenter());
    return instance;
  }

  private BindPhoneActivity injectBindPhoneActivity(BindPhoneActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
    return instance;
  }

  private AccountActivity injectAccountActivity(AccountActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, accountPresenter());
    return instance;
  }

  /**
   * Collects the two optional modules and the required parent component. Each setter rejects null
   * at once with NullPointerException, so leaving a module unset is the only way to get its
   * default.
   */
  public static final class Builder {
    private LoginModule loginModule;

    private UploadModule uploadModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Example: builder().activityComponent(c).build() creates both modules with their no-argument
     * constructors. builder().loginModule(m).build() throws IllegalStateException because
     * activityComponent was never set.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerLoginComponent(loginModule, uploadModule, activityComponent);
    }
  }
}
