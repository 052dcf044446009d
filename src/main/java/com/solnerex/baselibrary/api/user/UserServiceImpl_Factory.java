/*
 * Creates UserServiceImpl through its no-argument constructor; get() and newInstance() both return
 * a new object on each call.
 */
package com.solnerex.baselibrary.api.user;

import dagger.internal.Factory;

public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  @Override
  public UserServiceImpl get() {
    return newInstance();
  }

  public static UserServiceImpl newInstance() {
    return new UserServiceImpl();
  }
}
