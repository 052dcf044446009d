/*
 * Creates LoginServiceImpl objects. newInstance only calls the no-argument constructor, while
 * get() also fills the repository field from the Provider via LoginServiceImpl_MembersInjector.
 * DaggerLoginComponent uses newInstance and sets the repository itself.
 */
package com.solnerex.login.service.impl;

import com.solnerex.login.data.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginServiceImpl_Factory implements Factory<LoginServiceImpl> {
  private final Provider<LoginRepository> repositoryProvider;

  public LoginServiceImpl_Factory(Provider<LoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginServiceImpl get() {
    LoginServiceImpl instance = newInstance();
    LoginServiceImpl_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static LoginServiceImpl_Factory create(Provider<LoginRepository> repositoryProvider) {
    return new LoginServiceImpl_Factory(repositoryProvider);
  }

  /**
   * Returns an instance whose repository is not yet set; get() and DaggerLoginComponent each
   * inject it afterwards.
   */
  public static LoginServiceImpl newInstance() {
    return new LoginServiceImpl();
  }
}
