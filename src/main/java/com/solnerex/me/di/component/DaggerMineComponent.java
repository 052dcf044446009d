/*
 * Wires presenters into the activities of the "me" screens using Dagger. Each public inject method
 * builds a new presenter from its factory and gives it the parent ActivityComponent's lifecycle
 * provider and context. It then hands the presenter the services it needs and stores it in the
 * activity's presenter field. Services are made on demand: a fresh implementation gets a new
 * repository and is passed through its module's provide method. Nothing is cached, so every inject
 * call and every service lookup builds new objects. The Builder must be given an ActivityComponent
 * before build(), while the four modules fall back to new instances.
 */
package com.solnerex.me.di.component;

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
import com.solnerex.lib_ble.data.repository.BleRepository;
import com.solnerex.lib_ble.di.module.BleModule;
import com.solnerex.lib_ble.di.module.BleModule_ProvideBleServiceFactory;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.lib_ble.service.impl.BleServiceImpl;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_Factory;
import com.solnerex.lib_ble.service.impl.BleServiceImpl_MembersInjector;
import com.solnerex.me.data.repository.MineRepository;
import com.solnerex.me.di.module.MineModule;
import com.solnerex.me.di.module.MineModule_ProvideMineServiceFactory;
import com.solnerex.me.service.MineService;
import com.solnerex.me.service.impl.MineServiceImpl;
import com.solnerex.me.service.impl.MineServiceImpl_Factory;
import com.solnerex.me.service.impl.MineServiceImpl_MembersInjector;
import com.solnerex.me.ui.activity.achievement.AchievementActivity;
import com.solnerex.me.ui.activity.achievement.AchievementPresenter;
import com.solnerex.me.ui.activity.achievement.AchievementPresenter_Factory;
import com.solnerex.me.ui.activity.achievement.AchievementPresenter_MembersInjector;
import com.solnerex.me.ui.activity.body.MyBodyActivity;
import com.solnerex.me.ui.activity.body.MyBodyPresenter;
import com.solnerex.me.ui.activity.body.MyBodyPresenter_Factory;
import com.solnerex.me.ui.activity.body.MyBodyPresenter_MembersInjector;
import com.solnerex.me.ui.activity.device.MyDeviceActivity;
import com.solnerex.me.ui.activity.device.MyDevicePresenter;
import com.solnerex.me.ui.activity.device.MyDevicePresenter_Factory;
import com.solnerex.me.ui.activity.device.MyDevicePresenter_MembersInjector;
import com.solnerex.me.ui.activity.editInfo.EditInfoActivity;
import com.solnerex.me.ui.activity.editInfo.EditInfoPresenter;
import com.solnerex.me.ui.activity.editInfo.EditInfoPresenter_Factory;
import com.solnerex.me.ui.activity.editInfo.EditInfoPresenter_MembersInjector;
import com.solnerex.me.ui.activity.feedback.FeedBackActivity;
import com.solnerex.me.ui.activity.feedback.FeedBackPresenter;
import com.solnerex.me.ui.activity.feedback.FeedBackPresenter_Factory;
import com.solnerex.me.ui.activity.feedback.FeedBackPresenter_MembersInjector;
import com.solnerex.me.ui.activity.followList.FollowListActivity;
import com.solnerex.me.ui.activity.followList.FollowListPresenter;
import com.solnerex.me.ui.activity.followList.FollowListPresenter_Factory;
import com.solnerex.me.ui.activity.followList.FollowListPresenter_MembersInjector;
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataActivity;
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataPresenter;
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataPresenter_Factory;
import com.solnerex.me.ui.activity.myHealthData.MyHealthDataPresenter_MembersInjector;
import com.solnerex.me.ui.activity.myVisit.MyVisitActivity;
import com.solnerex.me.ui.activity.myVisit.MyVisitPresenter;
import com.solnerex.me.ui.activity.myVisit.MyVisitPresenter_Factory;
import com.solnerex.me.ui.activity.myVisit.MyVisitPresenter_MembersInjector;
import com.solnerex.me.ui.activity.rank.RankActivity;
import com.solnerex.me.ui.activity.rank.RankPresenter;
import com.solnerex.me.ui.activity.rank.RankPresenter_Factory;
import com.solnerex.me.ui.activity.rank.RankPresenter_MembersInjector;
import com.solnerex.me.ui.activity.settting.SettingActivity;

import dagger.internal.Preconditions;

public final class DaggerMineComponent implements MineComponent {
    private final DaggerMineComponent mineComponent = this;

    /**
     * Parent component that supplies the lifecycle provider and context each presenter receives;
     * build() refuses to create this component without it.
     */
    private final ActivityComponent activityComponent;

    /**
     * Module whose provide method turns each new MineServiceImpl into the MineService handed to
     * presenters; the Builder supplies a default instance if none was set.
     */
    private final MineModule mineModule;

    private final UploadModule uploadModule;

    private final UserModule userModule;

    private final BleModule bleModule;

    /**
     * Only Builder.build() calls this, after it has filled in default modules and checked the
     * parent component, so no field here is null.
     */
    private DaggerMineComponent(MineModule mineModuleParam, UploadModule uploadModuleParam, UserModule userModuleParam, BleModule bleModuleParam, ActivityComponent activityComponentParam) {

        this.activityComponent = activityComponentParam;
        this.mineModule = mineModuleParam;
        this.uploadModule = uploadModuleParam;
        this.userModule = userModuleParam;
        this.bleModule = bleModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new MineServiceImpl and gives it its own MineRepository on every call, so no two
     * presenters share a service or repository.
     */
    private MineServiceImpl mineServiceImpl() {
        return injectMineServiceImpl(MineServiceImpl_Factory.newInstance());
    }

    /**
     * Runs the new implementation through mineModule's provide method; whatever that method
     * returns is what presenters receive as MineService.
     */
    private MineService mineService() {
        return MineModule_ProvideMineServiceFactory.provideMineService(mineModule, mineServiceImpl());
    }

    /**
     * The presenter is member-injected before it is returned, so the activity never receives a
     * half-filled presenter.
     */
    private AchievementPresenter achievementPresenter() {
        return injectAchievementPresenter(AchievementPresenter_Factory.newInstance());
    }

    /**
     * Called by the activity; each call replaces the activity's presenter with a newly built one
     * rather than reusing an earlier presenter.
     */
    @Override
    public void inject(AchievementActivity activity) {
        injectAchievementActivity(activity);
    }

    private MyBodyPresenter myBodyPresenter() {
        return injectMyBodyPresenter(MyBodyPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyBodyActivity activity) {
        injectMyBodyActivity(activity);
    }

    /**
     * Same pattern as the mine service: a fresh implementation with a new UploadRepository on each
     * call.
     */
    private UploadServiceImpl uploadServiceImpl() {
        return injectUploadServiceImpl(UploadServiceImpl_Factory.newInstance());
    }

    /**
     * Only EditInfoPresenter asks for this service.
     */
    private UploadService uploadService() {
        return UploadModule_ProvideUploadServiceFactory.provideUploadService(uploadModule, uploadServiceImpl());
    }

    private EditInfoPresenter editInfoPresenter() {
        return injectEditInfoPresenter(EditInfoPresenter_Factory.newInstance());
    }

    @Override
    public void inject(EditInfoActivity activity) {
        injectEditInfoActivity(activity);
    }

    private RankPresenter rankPresenter() {
        return injectRankPresenter(RankPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RankActivity activity) {
        injectRankActivity(activity);
    }

    /**
     * Fresh UserServiceImpl with a new UserRepository per call; used by the follow-list and visit
     * presenters.
     */
    private UserServiceImpl userServiceImpl() {
        return injectUserServiceImpl(UserServiceImpl_Factory.newInstance());
    }

    private UserService userService() {
        return UserModule_ProvideUserServiceFactory.provideUserService(userModule, userServiceImpl());
    }

    private FollowListPresenter followListPresenter() {
        return injectFollowListPresenter(FollowListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FollowListActivity activity) {
        injectFollowListActivity(activity);
    }

    private MyVisitPresenter myVisitPresenter() {
        return injectMyVisitPresenter(MyVisitPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyVisitActivity activity) {
        injectMyVisitActivity(activity);
    }

    private MyHealthDataPresenter myHealthDataPresenter() {
        return injectMyHealthDataPresenter(MyHealthDataPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyHealthDataActivity activity) {
        injectMyHealthDataActivity(activity);
    }

    /**
     * Fresh BleServiceImpl with a new BleRepository per call; only the device presenter uses it.
     */
    private BleServiceImpl bleServiceImpl() {
        return injectBleServiceImpl(BleServiceImpl_Factory.newInstance());
    }

    private BleService bleService() {
        return BleModule_ProvideBleServiceFactory.provideBleService(bleModule, bleServiceImpl());
    }

    private MyDevicePresenter myDevicePresenter() {
        return injectMyDevicePresenter(MyDevicePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyDeviceActivity activity) {
        injectMyDeviceActivity(activity);
    }

    private FeedBackPresenter feedBackPresenter() {
        return injectFeedBackPresenter(FeedBackPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedBackActivity activity) {
        injectFeedBackActivity(activity);
    }

    /**
     * SettingActivity receives no members, so this call does nothing.
     */
    @Override
    public void inject(SettingActivity activity) {
    }

    /**
     * The repository is created here with its no-argument constructor; nothing else holds a
     * reference to it.
     */
    private MineServiceImpl injectMineServiceImpl(MineServiceImpl instance) {
        MineServiceImpl_MembersInjector.injectRepository(instance, new MineRepository());
        return instance;
    }

    private AchievementPresenter injectAchievementPresenter(AchievementPresenter instance) {
        // checkNotNullFromComponent throws NullPointerException if the parent component returns
        // null, so a missing lifecycle provider or context fails here during injection, not later
        // in the presenter.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        // Each presenter is built with a separately built MineService from mineService().
        AchievementPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    /**
     * Fills the presenter field declared in BaseMvpActivity, which the activity subclasses.
     */
    private AchievementActivity injectAchievementActivity(AchievementActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, achievementPresenter());
        return instance;
    }

    /**
     * Same base wiring as the other presenters, followed by its own MineService.
     */
    private MyBodyPresenter injectMyBodyPresenter(MyBodyPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        MyBodyPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    private MyBodyActivity injectMyBodyActivity(MyBodyActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, myBodyPresenter());
        return instance;
    }

    private UploadServiceImpl injectUploadServiceImpl(UploadServiceImpl instance) {
        UploadServiceImpl_MembersInjector.injectRepository(instance, new UploadRepository());
        return instance;
    }

    /**
     * The only presenter given two services: a MineService and an UploadService, each built new
     * for this presenter.
     */
    private EditInfoPresenter injectEditInfoPresenter(EditInfoPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        EditInfoPresenter_MembersInjector.injectMineService(instance, mineService());
        EditInfoPresenter_MembersInjector.injectUploadService(instance, uploadService());
        return instance;
    }

    private EditInfoActivity injectEditInfoActivity(EditInfoActivity instance) {
        // Uses the BaseTakePhotoActivity injector, so EditInfoActivity's presenter field comes
        // from that base class instead of BaseMvpActivity.
        BaseTakePhotoActivity_MembersInjector.injectMPresenter(instance, editInfoPresenter());
        return instance;
    }

    /**
     * Lifecycle provider and context come from the parent component; the MineService is built new.
     */
    private RankPresenter injectRankPresenter(RankPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        RankPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    private RankActivity injectRankActivity(RankActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, rankPresenter());
        return instance;
    }

    private UserServiceImpl injectUserServiceImpl(UserServiceImpl instance) {
        UserServiceImpl_MembersInjector.injectRepository(instance, new UserRepository());
        return instance;
    }

    /**
     * Gets a UserService instead of a MineService.
     */
    private FollowListPresenter injectFollowListPresenter(FollowListPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        FollowListPresenter_MembersInjector.injectUserService(instance, userService());
        return instance;
    }

    /**
     * Two members are filled, one on BaseMvpActivity and one on BaseRecyclerMvpTActivity. Each
     * followListPresenter() call builds its own presenter, so the two fields hold different
     * instances.
     */
    private FollowListActivity injectFollowListActivity(FollowListActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, followListPresenter());
        BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, followListPresenter());
        return instance;
    }

    private MyVisitPresenter injectMyVisitPresenter(MyVisitPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        MyVisitPresenter_MembersInjector.injectUserService(instance, userService());
        return instance;
    }

    /**
     * Same two-field wiring as the follow list: each of the two myVisitPresenter() calls produces
     * a separate presenter with its own UserService.
     */
    private MyVisitActivity injectMyVisitActivity(MyVisitActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, myVisitPresenter());
        BaseRecyclerMvpTActivity_MembersInjector.injectChangeActivity(instance, myVisitPresenter());
        return instance;
    }

    /**
     * MineService-backed presenter wired like the others.
     */
    private MyHealthDataPresenter injectMyHealthDataPresenter(MyHealthDataPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        MyHealthDataPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    private MyHealthDataActivity injectMyHealthDataActivity(MyHealthDataActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, myHealthDataPresenter());
        return instance;
    }

    /**
     * BleRepository is created new here, so each device presenter works with its own repository
     * instance.
     */
    private BleServiceImpl injectBleServiceImpl(BleServiceImpl instance) {
        BleServiceImpl_MembersInjector.injectRepository(instance, new BleRepository());
        return instance;
    }

    /**
     * Gets a BleService; the lifecycle provider and context are checked against null like every
     * other presenter here.
     */
    private MyDevicePresenter injectMyDevicePresenter(MyDevicePresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        MyDevicePresenter_MembersInjector.injectBleService(instance, bleService());
        return instance;
    }

    private MyDeviceActivity injectMyDeviceActivity(MyDeviceActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, myDevicePresenter());
        return instance;
    }

    /**
     * Last presenter pattern: parent lifecycle provider and context, then a new MineService.
     */
    private FeedBackPresenter injectFeedBackPresenter(FeedBackPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(activityComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
        FeedBackPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    /**
     * Standard BaseMvpActivity presenter field.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, feedBackPresenter());
        return instance;
    }

    /**
     * Collects modules and the parent component. Modules are optional and default in build(); the
     * ActivityComponent is mandatory.
     */
    public static final class Builder {
        private MineModule mineModule;

        private UploadModule uploadModule;

        private UserModule userModule;

        private BleModule bleModule;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        /**
         * checkNotNull throws NullPointerException on null, so passing null fails right away
         * instead of silently falling back to a default module.
         */
        public Builder mineModule(MineModule mineModule) {
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder uploadModule(UploadModule uploadModule) {
            this.uploadModule = Preconditions.checkNotNull(uploadModule);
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

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * Missing modules are filled with new instances first. checkBuilderRequirement then throws
         * IllegalStateException if activityComponent() was never called. Every call returns a new
         * component.
         */
        public MineComponent build() {
            if (mineModule == null) {
                this.mineModule = new MineModule();
            }
            if (uploadModule == null) {
                this.uploadModule = new UploadModule();
            }
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (bleModule == null) {
                this.bleModule = new BleModule();
            }
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DaggerMineComponent(mineModule, uploadModule, userModule, bleModule, activityComponent);
        }
    }
}
