/*
 * Supplies PlanRepository objects for Dagger through one shared, stateless factory kept in a
 * holder class that loads lazily; each get still returns a new repository.
 */
package com.solnerex.plan.data.repository;

import dagger.internal.Factory;

public final class PlanRepository_Factory implements Factory<PlanRepository> {
  @Override
  public PlanRepository get() {
    return newInstance();
  }

  public static PlanRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlanRepository newInstance() {
    return new PlanRepository();
  }

  private static final class InstanceHolder {
    private static final PlanRepository_Factory INSTANCE = new PlanRepository_Factory();
  }
}
