/*
 * Sets UserServiceImpl's repository field after the object is constructed. injectMembers fetches a
 * UserRepository from the provider and passes it to injectRepository, which assigns the field
 * directly.
 */
package com.solnerex.baselibrary.api.user;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserServiceImpl_MembersInjector implements MembersInjector<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // The provider is queried on each injection, so whether instances share a repository depends
    // on that binding's scope.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UserServiceImpl instance, UserRepository repository) {
    instance.repository = repository;
  }
}
