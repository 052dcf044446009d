/*
 * Supplies AppRepository instances for Dagger. create returns one shared factory held in a nested
 * holder class that is initialised on first use, while get and newInstance build a new
 * AppRepository on every call.
 */
package com.solnerex.community.data.repository;

import dagger.internal.Factory;

public final class AppRepository_Factory implements Factory<AppRepository> {
  @Override
  public AppRepository get() {
    return newInstance();
  }

  public static AppRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRepository newInstance() {
    return new AppRepository();
  }

  private static final class InstanceHolder {
    private static final AppRepository_Factory INSTANCE = new AppRepository_Factory();
  }
}
