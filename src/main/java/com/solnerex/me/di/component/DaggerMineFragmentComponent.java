/*
 * Wires presenters into the two "me" fragments using Dagger, using the parent FragmentComponent's
 * lifecycle provider and context. Each inject call builds a new presenter and a new MineService;
 * the service wraps a MineServiceImpl that has its own MineRepository. Nothing is cached between
 * calls. The Builder requires a FragmentComponent and defaults the MineModule.
 */
package com.solnerex.me.di.component;

import com.solnerex.baselibrary.api.upload.UploadModule;
import com.solnerex.baselibrary.di.component.FragmentComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment_MembersInjector;
import com.solnerex.me.data.repository.MineRepository;
import com.solnerex.me.di.module.MineModule;
import com.solnerex.me.di.module.MineModule_ProvideMineServiceFactory;
import com.solnerex.me.service.MineService;
import com.solnerex.me.service.impl.MineServiceImpl;
import com.solnerex.me.service.impl.MineServiceImpl_Factory;
import com.solnerex.me.service.impl.MineServiceImpl_MembersInjector;
import com.solnerex.me.ui.fragment.healthData.HealthDataFragment;
import com.solnerex.me.ui.fragment.healthData.HealthDataPresenter;
import com.solnerex.me.ui.fragment.healthData.HealthDataPresenter_Factory;
import com.solnerex.me.ui.fragment.healthData.HealthDataPresenter_MembersInjector;
import com.solnerex.me.ui.fragment.me.MeFragment;
import com.solnerex.me.ui.fragment.me.MePresenter;
import com.solnerex.me.ui.fragment.me.MePresenter_Factory;
import com.solnerex.me.ui.fragment.me.MePresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMineFragmentComponent implements MineFragmentComponent {
    private final DaggerMineFragmentComponent mineFragmentComponent = this;

    /**
     * Parent component that supplies the lifecycle provider and context to both presenters;
     * build() fails without it.
     */
    private final FragmentComponent fragmentComponent;

    private final MineModule mineModule;

    private DaggerMineFragmentComponent(MineModule mineModuleParam, FragmentComponent fragmentComponentParam) {

        this.fragmentComponent = fragmentComponentParam;
        this.mineModule = mineModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A new implementation and repository per call, so MeFragment and HealthDataFragment never
     * share service state.
     */
    private MineServiceImpl mineServiceImpl() {
        return injectMineServiceImpl(MineServiceImpl_Factory.newInstance());
    }

    /**
     * The MineService both presenters receive is whatever mineModule's provide method returns for
     * the new implementation.
     */
    private MineService mineService() {
        return MineModule_ProvideMineServiceFactory.provideMineService(mineModule, mineServiceImpl());
    }

    private MePresenter mePresenter() {
        return injectMePresenter(MePresenter_Factory.newInstance());
    }

    /**
     * Each call replaces the fragment's presenter with a freshly built one.
     */
    @Override
    public void inject(MeFragment fragment) {
        injectMeFragment(fragment);
    }

    private HealthDataPresenter healthDataPresenter() {
        return injectHealthDataPresenter(HealthDataPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HealthDataFragment fragment) {
        injectHealthDataFragment(fragment);
    }

    private MineServiceImpl injectMineServiceImpl(MineServiceImpl instance) {
        MineServiceImpl_MembersInjector.injectRepository(instance, new MineRepository());
        return instance;
    }

    private MePresenter injectMePresenter(MePresenter instance) {
        // checkNotNullFromComponent throws NullPointerException if the parent returns null, so the
        // failure happens during injection.
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.context()));
        MePresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    /**
     * Fills the presenter field declared in BaseMvpFragment.
     */
    private MeFragment injectMeFragment(MeFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mePresenter());
        return instance;
    }

    /**
     * Same wiring as MePresenter, with its own newly built MineService.
     */
    private HealthDataPresenter injectHealthDataPresenter(HealthDataPresenter instance) {
        BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.lifecycleProvider()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.context()));
        HealthDataPresenter_MembersInjector.injectMineService(instance, mineService());
        return instance;
    }

    private HealthDataFragment injectHealthDataFragment(HealthDataFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, healthDataPresenter());
        return instance;
    }

    public static final class Builder {
        private MineModule mineModule;

        private FragmentComponent fragmentComponent;

        private Builder() {
        }

        public Builder mineModule(MineModule mineModule) {
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        /**
         * Only checks the argument for null and then discards it; this component keeps no upload
         * module, because none of its bindings use one.
         */
        @Deprecated
        public Builder uploadModule(UploadModule uploadModule) {
            Preconditions.checkNotNull(uploadModule);
            return this;
        }

        public Builder fragmentComponent(FragmentComponent fragmentComponent) {
            this.fragmentComponent = Preconditions.checkNotNull(fragmentComponent);
            return this;
        }

        /**
         * Defaults the MineModule. It then throws IllegalStateException if fragmentComponent() was
         * never called.
         */
        public MineFragmentComponent build() {
            if (mineModule == null) {
                this.mineModule = new MineModule();
            }
            Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
            return new DaggerMineFragmentComponent(mineModule, fragmentComponent);
        }
    }
}
