/*
 * Injects TrainPlanFragment with a TrainPlanPresenter through Dagger, using a PlanModule and a
 * required FragmentComponent. The presenter takes its lifecycle provider and context from the
 * FragmentComponent. Its PlanService is built by passing a new PlanServiceImpl, holding a new
 * PlanRepository, through the module. No instance is cached, so each inject call creates a fresh
 * presenter and service chain.
 */
package com.solnerex.plan.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.solnerex.baselibrary.api.upload.UploadModule;
import com.solnerex.baselibrary.di.component.FragmentComponent;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment_MembersInjector;
import com.solnerex.plan.data.repository.PlanRepository;
import com.solnerex.plan.di.module.PlanModule;
import com.solnerex.plan.di.module.PlanModule_ProvideLoginServiceFactory;
import com.solnerex.plan.service.PlanService;
import com.solnerex.plan.service.impl.PlanServiceImpl;
import com.solnerex.plan.service.impl.PlanServiceImpl_Factory;
import com.solnerex.plan.service.impl.PlanServiceImpl_MembersInjector;
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment;
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanPresenter;
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanPresenter_Factory;
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanPresenter_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPlanFragmentComponent implements PlanFragmentComponent {
  private final PlanModule planModule;

  /**
   * Source of the fragment's lifecycle provider and context; build refuses to proceed without it.
   */
  private final FragmentComponent fragmentComponent;

  private final DaggerPlanFragmentComponent planFragmentComponent = this;

  private DaggerPlanFragmentComponent(PlanModule planModuleParam,
      FragmentComponent fragmentComponentParam) {
    this.fragmentComponent = fragmentComponentParam;
    this.planModule = planModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PlanServiceImpl planServiceImpl() {
    return injectPlanServiceImpl(PlanServiceImpl_Factory.newInstance());
  }

  /**
   * Every call yields a separate service and repository, and none of them is shared with the
   * activity-level component.
   */
  private PlanService planService() {
    return PlanModule_ProvideLoginServiceFactory.provideLoginService(planModule, planServiceImpl());
  }

  private TrainPlanPresenter trainPlanPresenter() {
    return injectTrainPlanPresenter(TrainPlanPresenter_Factory.newInstance());
  }

  @Override
  public void inject(TrainPlanFragment fragment) {
    injectTrainPlanFragment(fragment);
  }

  @CanIgnoreReturnValue
  private PlanServiceImpl injectPlanServiceImpl(PlanServiceImpl instance) {
    PlanServiceImpl_MembersInjector.injectRepository(instance, new PlanRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private TrainPlanPresenter injectTrainPlanPresenter(TrainPlanPresenter instance) {
    // A null lifecycle provider or context from the FragmentComponent makes
    // checkNotNullFromComponent throw NullPointerException before the service is set.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.lifecycleProvider()));
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(fragmentComponent.context()));
    TrainPlanPresenter_MembersInjector.injectPlanService(instance, planService());
    return instance;
  }

  @CanIgnoreReturnValue
  private TrainPlanFragment injectTrainPlanFragment(TrainPlanFragment instance) {
    // Sets the base MVP fragment's presenter field to a newly built, fully injected presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, trainPlanPresenter());
    return instance;
  }

  public static final class Builder {
    private PlanModule planModule;

    private FragmentComponent fragmentComponent;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException; skipping this call is fine, since build supplies a
     * default module.
     */
    public Builder planModule(PlanModule planModule) {
      this.planModule = Preconditions.checkNotNull(planModule);
      return this;
    }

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
     * PlanModule falls back to a new instance, while a missing FragmentComponent makes
     * checkBuilderRequirement throw IllegalStateException.
     */
    public PlanFragmentComponent build() {
      if (planModule == null) {
        this.planModule = new PlanModule();
      }
      Preconditions.checkBuilderRequirement(fragmentComponent, FragmentComponent.class);
      return new DaggerPlanFragmentComponent(planModule, fragmentComponent);
    }
  }
}
