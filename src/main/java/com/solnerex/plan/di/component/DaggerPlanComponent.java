/*
 * Wires the plan activities to their presenters through Dagger, using a PlanModule, a BleModule
 * and a required ActivityComponent. Each inject call sets the activity's presenter field. Each
 * presenter first gets the lifecycle provider and context from the ActivityComponent, then its
 * services. No provision method caches anything, so every injection builds a new presenter, a new
 * PlanServiceImpl and a new PlanRepository, and the same holds for the BLE service. Create the
 * component with builder(), set activityComponent, then call build before any inject.
 */
package com.solnerex.plan.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.solnerex.baselibrary.api.upload.UploadModule;
import com.solnerex.baselibrary.di.component.ActivityComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity_MembersInjector;
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity_MembersInjector;
import com.solnerex.lib_ble.data.repository.BleRepository;
import com.solnerex.lib_ble.di.module.BleModule;
import com.solnerex.lib_ble.di.module.BleModule_ProvideBleServiceFactory;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.lib_ble.service.impl.BleServiceImpl;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_Factory;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_MembersInjector;
import com.solnerex.plan.data.repository.PlanRepository;
import com.solnerex.plan.di.module.PlanModule;
import com.solnerex.plan.di.module.PlanModule_ProvideLoginServiceFactory;
import com.solnerex.plan.service.PlanService;
import com.solnerex.plan.service.impl.PlanServiceImpl;
import com.solnerex.plan.service.impl.PlanServiceImpl_Factory;
import com.solnerex.plan.service.impl.PlanServiceImpl_MembersInjector;
import com.solnerex.plan.ui.activity.customPlan.CustomPlanActivity;
import com.solnerex.plan.ui.activity.customPlan.CustomPlanPresenter;
import com.solnerex.plan.ui.activity.customPlan.CustomPlanPresenter_Factory;
import com.solnerex.plan.ui.activity.customPlan.CustomPlanPresenter_MembersInjector;
import com.solnerex.plan.ui.activity.history.ExerciseHistoryActivity;
import com.solnerex.plan.ui.activity.history.ExerciseHistoryPresenter;
import com.solnerex.plan.ui.activity.history.ExerciseHistoryPresenter_Factory;
import com.solnerex.plan.ui.activity.history.ExerciseHistoryPresenter_MembersInjector;
import com.solnerex.plan.ui.activity.planDetail.PlanDetailActivity;
import com.solnerex.plan.ui.activity.planDetail.PlanDetailPresenter;
import com.solnerex.plan.ui.activity.planDetail.PlanDetailPresenter_Factory;
import com.solnerex.plan.ui.activity.planDetail.PlanDetailPresenter_MembersInjector;
import com.solnerex.plan.ui.activity.planList.PlanListActivity;
import com.solnerex.plan.ui.activity.planList.PlanListPresenter;
import com.solnerex.plan.ui.activity.planList.PlanListPresenter_Factory;
import com.solnerex.plan.ui.activity.planList.PlanListPresenter_MembersInjector;
import com.solnerex.plan.ui.activity.videoPlayer.NoDeviceTrainingActivity;
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerActivity;
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerPresenter;
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerPresenter_Factory;
import com.solnerex.plan.ui.activity.videoPlayer.VideoPlayerPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlanComponent implements PlanComponent {
  /**
   * Passed to the module's provide method each time a PlanService is needed; when the builder gets
   * no PlanModule, this is a new default instance.
   */
  private final PlanModule planModule;

  /**
   * Supplies the lifecycle provider and context to every presenter; build refuses to create the
   * component without it.
   */
  private final ActivityComponent activityComponent;

  private final BleModule bleModule;

  private final DaggerPlanComponent planComponent = this;

  private DaggerPlanComponent(PlanModule planModuleParam, BleModule bleModuleParam,
      ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.planModule = planModuleParam;
    this.bleModule = bleModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new service with its repository set; there is no scoping, so separate calls never
   * share an instance.
   */
  private PlanServiceImpl planServiceImpl() {
    return injectPlanServiceImpl(PlanServiceImpl_Factory.newInstance());
  }

  /**
   * Hands a freshly injected PlanServiceImpl to the module, and presenters receive the module's
   * return value as their PlanService.
   */
  private PlanService planService() {
    return PlanModule_ProvideLoginServiceFactory.provideLoginService(planModule, planServiceImpl());
  }

  /**
   * The presenter is constructed with no arguments; all of its dependencies are set afterwards by
   * field injection.
   */
  private PlanDetailPresenter planDetailPresenter() {
    return injectPlanDetailPresenter(PlanDetailPresenter_Factory.newInstance());
  }

  /**
   * Builds a BleServiceImpl and sets its repository to a new BleRepository before it is handed to
   * the BleModule.
   */
  private BleServiceImpl bleServiceImpl() {
    return injectBleServiceImpl(BleServiceImpl_Factory.newInstance());
  }

  /**
   * Follows the same pattern as planService: a new BleServiceImpl is passed through the BleModule,
   * whose result is what presenters receive.
   */
  private BleService bleService() {
    return BleModule_ProvideBleServiceFactory.provideBleService(bleModule, bleServiceImpl());
  }

  /**
   * Used by both VideoPlayerActivity and NoDeviceTrainingActivity, and each of them gets its own
   * new instance.
   */
  private VideoPlayerPresenter videoPlayerPresenter() {
    return injectVideoPlayerPresenter(VideoPlayerPresenter_Factory.newInstance());
  }

  private ExerciseHistoryPresenter exerciseHistoryPresenter() {
    return injectExerciseHistoryPresenter(ExerciseHistoryPresenter_Factory.newInstance());
  }

  private PlanListPresenter planListPresenter() {
    return injectPlanListPresenter(PlanListPresenter_Factory.newInstance());
  }

  private CustomPlanPresenter customPlanPresenter() {
    return injectCustomPlanPresenter(CustomPlanPresenter_Factory.newInstance());
  }

  /**
   * The inject methods fill the given activity's fields in place; call one after the activity
   * exists and before it uses its presenter.
   */
  @Override
  public void inject(PlanDetailActivity activity) {
    injectPlanDetailActivity(activity);
  }

  @Override
  public void inject(VideoPlayerActivity activity) {
    injectVideoPlayerActivity(activity);
  }

  @Override
  public void inject(ExerciseHistoryActivity activity) {
    injectExerciseHistoryActivity(activity);
  }

  @Override
  public void inject(PlanListActivity activity) {
    injectPlanListActivity(activity);
  }

  @Override
  public void inject(CustomPlanActivity activity) {
    injectCustomPlanActivity(activity);
  }

  @Override
  public void inject(NoDeviceTrainingActivity activity) {
    injectNoDeviceTrainingActivity(activity);
  }

  @CanIgnoreReturnValue
  private PlanServiceImpl injectPlanServiceImpl(PlanServiceImpl instance) {
    // PlanRepository is created with new rather than provided, so each service owns its own
    // repository.
    PlanServiceImpl_MembersInjector.injectRepository(instance, new PlanRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlanDetailPresenter injectPlanDetailPresenter(PlanDetailPresenter instance) {
    // The base fields are set first, then the plan service. If the ActivityComponent returns null
    // for the lifecycle provider or the context, checkNotNullFromComponent throws
    // NullPointerException and injection stops there.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    PlanDetailPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlanDetailActivity injectPlanDetailActivity(PlanDetailActivity instance) {
    // Sets the presenter field declared by the base MVP activity; the presenter arrives fully
    // injected, services included.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, planDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private BleServiceImpl injectBleServiceImpl(BleServiceImpl instance) {
    BleServiceImpl_MembersInjector.injectRepository(instance, new BleRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private VideoPlayerPresenter injectVideoPlayerPresenter(VideoPlayerPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    // Gets both a BLE service and a plan service, each newly built for this presenter alone.
    VideoPlayerPresenter_MembersInjector.injectBleService(instance, bleService());
    VideoPlayerPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, videoPlayerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExerciseHistoryPresenter injectExerciseHistoryPresenter(
      ExerciseHistoryPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    ExerciseHistoryPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private ExerciseHistoryActivity injectExerciseHistoryActivity(ExerciseHistoryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, exerciseHistoryPresenter());
    // exerciseHistoryPresenter() runs again here, so changeActivity holds a second presenter,
    // distinct from mPresenter and with its own PlanService.
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, exerciseHistoryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlanListPresenter injectPlanListPresenter(PlanListPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    PlanListPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private PlanListActivity injectPlanListActivity(PlanListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, planListPresenter());
    // As with exercise history, changeActivity receives a separate PlanListPresenter from the one
    // set as mPresenter.
    BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, planListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CustomPlanPresenter injectCustomPlanPresenter(CustomPlanPresenter instance) {
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
    CustomPlanPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private CustomPlanActivity injectCustomPlanActivity(CustomPlanActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, customPlanPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private NoDeviceTrainingActivity injectNoDeviceTrainingActivity(
      NoDeviceTrainingActivity instance) {
    // This activity receives the video player presenter type, built the same way as for
    // VideoPlayerActivity, with both BLE and plan services.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, videoPlayerPresenter());
    return instance;
  }

  /**
   * Collects the modules before build. Each setter rejects null with NullPointerException and
   * returns this for chaining, and a later call replaces the earlier value.
   */
  public static final class Builder {
    private PlanModule planModule;

    private BleModule bleModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder planModule(PlanModule planModule) {
      this.planModule = Preconditions.checkNotNull(planModule);
      return this;
    }

    @Deprecated
    public Builder uploadModule(UploadModule uploadModule) {
      Preconditions.checkNotNull(uploadModule);
      return this;
    }

    public Builder bleModule(BleModule bleModule) {
      this.bleModule = Preconditions.checkNotNull(bleModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Missing modules get default instances, but a missing ActivityComponent makes
     * checkBuilderRequirement throw IllegalStateException naming ActivityComponent.
     */
    public PlanComponent build() {
      if (planModule == null) {
        this.planModule = new PlanModule();
      }
      if (bleModule == null) {
        this.bleModule = new BleModule();
      }
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerPlanComponent(planModule, bleModule, activityComponent);
    }
  }
}
