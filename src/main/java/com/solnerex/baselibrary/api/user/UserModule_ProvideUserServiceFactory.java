/*
 * Supplies UserService by handing a UserServiceImpl to UserModule's provider method, and fails if
 * that method returns null.
 */
package com.solnerex.baselibrary.api.user;

import dagger.internal.Preconditions;

public final class UserModule_ProvideUserServiceFactory {
  public static UserService provideUserService(UserModule instance, UserServiceImpl userService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(userService));
  }
}
