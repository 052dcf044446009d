/*
 * Supplies DynamicRepository objects for Dagger. The repository takes no dependencies, so get()
 * just calls its no-argument constructor and returns a new repository on every call.
 */
package com.solnerex.dynamic.data.repository;

import dagger.internal.Factory;

public final class DynamicRepository_Factory implements Factory<DynamicRepository> {
  @Override
  public DynamicRepository get() {
    return newInstance();
  }

  public static DynamicRepository_Factory create() {
    // create() always hands back one shared factory, held lazily in InstanceHolder, because the
    // factory has no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static DynamicRepository newInstance() {
    return new DynamicRepository();
  }

  private static final class InstanceHolder {
    private static final DynamicRepository_Factory INSTANCE = new DynamicRepository_Factory();
  }
}
