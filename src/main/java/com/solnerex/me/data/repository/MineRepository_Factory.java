/*
 * Supplies MineRepository objects for dependency injection: get and newInstance build a new
 * repository on every call, while create returns one shared factory.
 */
package com.solnerex.me.data.repository;

import dagger.internal.Factory;

public final class MineRepository_Factory implements Factory<MineRepository> {
  @Override
  public MineRepository get() {
    return newInstance();
  }

  public static MineRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MineRepository newInstance() {
    return new MineRepository();
  }

  /**
   * The shared factory is built only when InstanceHolder is first touched, which happens only
   * through create.
   */
  private static final class InstanceHolder {
    private static final MineRepository_Factory INSTANCE = new MineRepository_Factory();
  }
}
