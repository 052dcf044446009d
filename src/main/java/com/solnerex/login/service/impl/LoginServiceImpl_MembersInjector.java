/*
 * Sets the repository field of an existing LoginServiceImpl. It can take the value from a stored
 * Provider through injectMembers, or from a given value through the static injectRepository, which
 * both LoginServiceImpl_Factory and DaggerLoginComponent call.
 */
package com.solnerex.login.service.impl;

import com.solnerex.login.data.repository.LoginRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginServiceImpl_MembersInjector implements MembersInjector<LoginServiceImpl> {
  private final Provider<LoginRepository> repositoryProvider;

  public LoginServiceImpl_MembersInjector(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoginServiceImpl> create(
      Provider<LoginRepository> repositoryProvider) {
    return new LoginServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoginServiceImpl instance) {
    // Queries the Provider on every call, so injecting the same instance twice may replace its
    // repository with a different one.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(LoginServiceImpl instance, LoginRepository repository) {
    // Writes the field directly, so repository must not be private in LoginServiceImpl; a null
    // repository is stored as is, with no check.
    instance.repository = repository;
  }
}
