/*
 * Builds and field-injects the presenters for six activities (comment, reply, edit, user detail,
 * report and user dynamic lists) using Dagger's injector helpers. Each public inject method hands
 * the activity to a private inject method. That method builds the presenter and its dependencies
 * and stores the presenter in the activity's base class fields. Nothing is cached, so every
 * request walks the whole chain again: new service impl, new repository, provider method on the
 * module. The lifecycle provider and context come from the parent ActivityComponent.
 */
package com.solnerex.dynamic.di.component;

import com.solnerex.baselibrary.api.upload.UploadModule;
import com.solnerex.baselibrary.api.upload.UploadModule_ProvideUploadServiceFactory;
import com.solnerex.baselibrary.api.upload.UploadRepository;
import com.solnerex.baselibrary.api.upload.UploadService;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl_Factory;
import com.solnerex.baselibrary.api.upload.UploadServiceImpl_MembersInjector;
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
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseTakePhotoActivity_MembersInjector;
import com.solnerex.dynamic.data.repository.DynamicRepository;
import com.solnerex.dynamic.di.module.DynamicModule;
import com.solnerex.dynamic.di.module.DynamicModule_ProvideDynamicServiceFactory;
import com.solnerex.dynamic.service.DynamicService;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl_Factory;
import com.solnerex.dynamic.service.impl.DynamicServiceImpl_MembersInjector;
import com.solnerex.dynamic.ui.activity.comment.CommentActivity;
import com.solnerex.dynamic.ui.activity.comment.CommentPresenter;
import com.solnerex.dynamic.ui.activity.comment.CommentPresenter_Factory;
import com.solnerex.dynamic.ui.activity.comment.CommentPresenter_MembersInjector;
import com.solnerex.dynamic.ui.activity.edit.EditDynamicActivity;
import com.solnerex.dynamic.ui.activity.edit.EditDynamicPresenter;
import com.solnerex.dynamic.ui.activity.edit.EditDynamicPresenter_Factory;
import com.solnerex.dynamic.ui.activity.edit.EditDynamicPresenter_MembersInjector;
import com.solnerex.dynamic.ui.activity.reply.ReplyActivity;
import com.solnerex.dynamic.ui.activity.reply.ReplyPresenter;
import com.solnerex.dynamic.ui.activity.reply.ReplyPresenter_Factory;
import com.solnerex.dynamic.ui.activity.reply.ReplyPresenter_MembersInjector;
import com.solnerex.dynamic.ui.activity.report.ReportActivity;
import com.solnerex.dynamic.ui.activity.report.ReportPresenter;
import com.solnerex.dynamic.ui.activity.report.ReportPresenter_Factory;
import com.solnerex.dynamic.ui.activity.report.ReportPresenter_MembersInjector;
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailActivity;
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailPresenter;
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailPresenter_Factory;
import com.solnerex.dynamic.ui.activity.userDetail.UserDetailPresenter_MembersInjector;
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicActivity;
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicPresenter;
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicPresenter_Factory;
import com.solnerex.dynamic.ui.activity.userDynamic.UserDynamicPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerDynamicActivityComponent implements DynamicActivityComponent {
  /**
   * Parent component that supplies the lifecycle provider and context placed into every presenter;
   * the builder refuses to build without it.
   */
  private final ActivityComponent activityComponent;

  /**
   * Module instances are kept only to be passed into their static provide methods when a service
   * is requested.
   */
  private final UserModule userModule;

  private final DynamicModule dynamicModule;

  private final UploadModule uploadModule;

  private final DaggerDynamicActivityComponent dynamicActivityComponent = this;

  /**
   * Private so that only Builder.build creates a component, after it has filled in default modules
   * and checked the parent component.
   */
  private DaggerDynamicActivityComponent(DynamicModule dynamicModuleParam,
      UserModule userModuleParam, UploadModule uploadModuleParam,
      ActivityComponent activityComponentParam) {

    this.activityComponent = activityComponentParam;
    this.dynamicModule = dynamicModuleParam;
    this.userModule = userModuleParam;
    this.uploadModule = uploadModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No scoping: each call returns a new DynamicServiceImpl holding its own new DynamicRepository,
   * so no two presenters share a service or repository.
   */
  private DynamicServiceImpl dynamicServiceImpl() {
    return injectDynamicServiceImpl(DynamicServiceImpl_Factory.newInstance());
  }

  /**
   * The impl is passed through the module's provide method, so presenters get whatever
   * DynamicService that method returns for this impl.
   */
  private DynamicService dynamicService() {
    return DynamicModule_ProvideDynamicServiceFactory.provideDynamicService(dynamicModule, dynamicServiceImpl());
  }

  /**
   * Like dynamicServiceImpl, each call builds a fresh impl with a fresh UserRepository.
   */
  private UserServiceImpl userServiceImpl() {
    return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
  }

  private UserService userService() {
    return UserModule_ProvideUserServiceFactory.provideUserService(userModule, userServiceImpl());
  }

  /**
   * Each call constructs and injects a new CommentPresenter; the other presenter methods below
   * follow the same pattern.
   */
  private CommentPresenter commentPresenter() {
    return injectCommentPresenter(CommentPresenter_Factory.newInstance());
  }

  private ReplyPresenter replyPresenter() {
    return injectReplyPresenter(ReplyPresenter_Factory.newInstance());
  }

  /**
   * Only the edit presenter asks for an upload service, and each call gives a new impl with a new
   * UploadRepository.
   */
  private UploadServiceImpl uploadServiceImpl() {
    return injectUploadServiceImpl(UploadServiceImpl_Factory.newInstance());
  }

  private UploadService uploadService() {
    return UploadModule_ProvideUploadServiceFactory.provideUploadService(uploadModule, uploadServiceImpl());
  }

  private EditDynamicPresenter editDynamicPresenter() {
    return injectEditDynamicPresenter(EditDynamicPresenter_Factory.newInstance());
  }

  private UserDetailPresenter userDetailPresenter() {
    return injectUserDetailPresenter(UserDetailPresenter_Factory.newInstance());
  }

  private ReportPresenter reportPresenter() {
    return injectReportPresenter(ReportPresenter_Factory.newInstance());
  }

  private UserDynamicPresenter userDynamicPresenter() {
    return injectUserDynamicPresenter(UserDynamicPresenter_Factory.newInstance());
  }

  /**
   * Entry point the CommentActivity calls on itself; the activity's injected fields are filled
   * only after this returns.
   */
  @Override
  public void inject(CommentActivity activity) {
    injectCommentActivity(activity);
  }

  @Override
  public void inject(ReplyActivity activity) {
    injectReplyActivity(activity);
  }

  @Override
  public void inject(EditDynamicActivity activity) {
    injectEditDynamicActivity(activity);
  }

  @Override
  public void inject(UserDetailActivity activity) {
    injectUserDetailActivity(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    injectReportActivity(activity);
  }

  @Override
  public void inject(UserDynamicActivity activity) {
    injectUserDynamicActivity(activity);
  }

  /**
   * The repository is set by field injection after construction, so the impl has no repository
   * until this call finishes.
   */
  private DynamicServiceImpl injectDynamicServiceImpl(DynamicServiceImpl instance) {
    DynamicServiceImpl_MembersInjector.injectRepository(instance, new DynamicRepository());
    return instance;
  }

  private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
    UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
    return instance;
  }

  private CommentPresenter injectCommentPresenter(CommentPresenter instance) {
    // checkNotNullFromComponent throws if the parent component returns null, so a missing
    // lifecycle provider or context fails here rather than later inside the presenter.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    // Base presenter fields are set first, then the subclass's services, each built fresh for this
    // presenter.
    CommentPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    CommentPresenter_MembersInjector.injectUserService(instance, userService());
    return instance;
  }

  private CommentActivity injectCommentActivity(CommentActivity instance) {
    // The two calls to commentPresenter() yield two separate presenters: one CommentActivity
    // injection builds 2 presenters, 2 dynamic service impls, 2 user service impls and 4
    // repositories in total.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, commentPresenter());
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, commentPresenter());
    return instance;
  }

  private ReplyPresenter injectReplyPresenter(ReplyPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ReplyPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    return instance;
  }

  private ReplyActivity injectReplyActivity(ReplyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, replyPresenter());
    // As with the comment screen, this second call builds a distinct ReplyPresenter from the one
    // stored as the main presenter.
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, replyPresenter());
    return instance;
  }

  private UploadServiceImpl injectUploadServiceImpl(UploadServiceImpl instance) {
    UploadServiceImpl_MembersInjector.injectRepository(instance, new UploadRepository());
    return instance;
  }

  /**
   * Only this presenter receives an UploadService alongside the DynamicService.
   */
  private EditDynamicPresenter injectEditDynamicPresenter(EditDynamicPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    EditDynamicPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    EditDynamicPresenter_MembersInjector.injectUploadService(instance, uploadService());
    return instance;
  }

  private EditDynamicActivity injectEditDynamicActivity(EditDynamicActivity instance) {
    // EditDynamicActivity gets its presenter through the BaseTakePhotoActivity injector and has no
    // change-activity field set.
    BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, editDynamicPresenter());
    return instance;
  }

  private UserDetailPresenter injectUserDetailPresenter(UserDetailPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    UserDetailPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    UserDetailPresenter_MembersInjector.injectUserService(instance, userService());
    return instance;
  }

  private UserDetailActivity injectUserDetailActivity(UserDetailActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userDetailPresenter());
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, userDetailPresenter());
    return instance;
  }

  private ReportPresenter injectReportPresenter(ReportPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ReportPresenter_MembersInjector.injectUserService(instance, userService());
    ReportPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    return instance;
  }

  /**
   * ReportActivity receives only the main presenter, through BaseMvpActivity, with no
   * change-activity field.
   */
  private ReportActivity injectReportActivity(ReportActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, reportPresenter());
    return instance;
  }

  private UserDynamicPresenter injectUserDynamicPresenter(UserDynamicPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    UserDynamicPresenter_MembersInjector.injectDynamicService(instance, dynamicService());
    UserDynamicPresenter_MembersInjector.injectUserService(instance, userService());
    return instance;
  }

  private UserDynamicActivity injectUserDynamicActivity(UserDynamicActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, userDynamicPresenter());
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, userDynamicPresenter());
    return instance;
  }

  /**
   * Collects the modules and the parent component; the three modules are optional and the parent
   * component is required.
   */
  public static final class Builder {
    private DynamicModule dynamicModule;

    private UserModule userModule;

    private UploadModule uploadModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a module can be left out of the chain
     * but not set to null explicitly.
     */
    public Builder dynamicModule(DynamicModule dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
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
     * Any module that was never set is replaced by a new default instance, so calling only
     * activityComponent(...) is enough.
     */
    public DynamicActivityComponent build() {
      if (dynamicModule == null) {
        this.dynamicModule = new DynamicModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      // Throws IllegalStateException if activityComponent(...) was never called, since every
      // presenter needs its lifecycle provider and context.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerDynamicActivityComponent(dynamicModule, userModule, uploadModule, activityComponent);
    }
  }
}
