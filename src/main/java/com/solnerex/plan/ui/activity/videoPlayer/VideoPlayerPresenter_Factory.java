/*
 * Builds VideoPlayerPresenter instances with their four dependencies. get() creates a bare
 * presenter through newInstance() and hands the lifecycle provider and Context to
 * BasePresenter_MembersInjector. It then sets BleService and PlanService through the static
 * setters of VideoPlayerPresenter_MembersInjector, so this factory and the injector assign those
 * fields in the same way. The providers are stored once, and each get() asks every one of them
 * again.
 */
package com.solnerex.plan.ui.activity.videoPlayer;

import android.content.Context;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.solnerex.baselibrary.mvp.presenter.BasePresenter_MembersInjector;
import com.solnerex.lib_ble.service.BleService;
import com.solnerex.plan.service.PlanService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<LifecycleProvider<?>> mLifecycleProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<BleService> bleServiceProvider;

  private final Provider<PlanService> planServiceProvider;

  public VideoPlayerPresenter_Factory(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider,
      Provider<PlanService> planServiceProvider) {
    this.mLifecycleProvider = mLifecycleProvider;
    this.mContextProvider = mContextProvider;
    this.bleServiceProvider = bleServiceProvider;
    this.planServiceProvider = planServiceProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // The base-class dependencies go in before the two services. None of them is present while the
    // constructor runs.
    VideoPlayerPresenter instance = newInstance();
    BasePresenter_MembersInjector.injectMLifecycleProvider(instance, mLifecycleProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    VideoPlayerPresenter_MembersInjector.injectBleService(instance, bleServiceProvider.get());
    VideoPlayerPresenter_MembersInjector.injectPlanService(instance, planServiceProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor that only forwards the four providers.
   */
  public static VideoPlayerPresenter_Factory create(
      Provider<LifecycleProvider<?>> mLifecycleProvider,
      Provider<Context> mContextProvider,
      Provider<BleService> bleServiceProvider,
      Provider<PlanService> planServiceProvider) {
    return new VideoPlayerPresenter_Factory(mLifecycleProvider, mContextProvider, bleServiceProvider, planServiceProvider);
  }

  /**
   * Returns a presenter with nothing injected; a caller using this directly must supply all four
   * dependencies itself.
   */
  public static VideoPlayerPresenter newInstance() {
    return new VideoPlayerPresenter();
  }
}
