/*
 * Sets the dependencies of a VideoPlayerPresenter that was created elsewhere. injectMembers()
 * takes one value from each of the four providers and assigns them in a fixed order. The lifecycle
 * provider and Context go through BasePresenter_MembersInjector, then BleService and PlanService
 * go through the two static setters below. Those setters are public and static, so
 * VideoPlayerPresenter_Factory reuses them for the presenters it builds.
 */
package com.solnerex.plan.ui.activity.videoPlayer;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.plan.service.PlanService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerPresenter_MembersInjector implements MembersInjector<VideoPlayerPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BleService> bleServiceProvider;

  private final Provider<PlanService> planServiceProvider;

  public VideoPlayerPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.bleServiceProvider = bleServiceProvider;
    this.planServiceProvider = planServiceProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers only see injectMembers().
   */
  public static MembersInjector<VideoPlayerPresenter> create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider,
      Provider<PlanService> planServiceProvider) {
    return new VideoPlayerPresenter_MembersInjector(mLifecycleProvider,
        mContextProvider, bleServiceProvider, planServiceProvider
    );
  }

  @Override
  public void injectMembers(VideoPlayerPresenter instance) {
    // The providers are asked again on every call, so a second injection overwrites all four
    // fields with whatever they return at that time.
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectBleService(instance, bleServiceProvider.get());
    injectPlanService(instance, planServiceProvider.get());
  }

  /**
   * Writes the field directly, so bleService must be visible from this package; a null argument is
   * stored as given, and the same holds for injectPlanService.
   */
  public static void injectBleService(VideoPlayerPresenter instance, BleService bleService) {
    instance.bleService = bleService;
  }

  public static void injectPlanService(VideoPlayerPresenter instance, PlanService planService) {
    instance.planService = planService;
  }
}
