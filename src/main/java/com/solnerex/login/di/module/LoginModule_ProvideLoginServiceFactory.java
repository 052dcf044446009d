/*
 * Adapts LoginModule's provideLoginService method to a Factory<LoginService>. get() pulls a
 * LoginServiceImpl from the supplied Provider and passes it, with the module, to the static
 * method. DaggerLoginComponent calls that static method directly and never builds this factory.
 */
package com.solnerex.login.di.module;

import com.solnerex.login.service.LoginService;
import com.solnerex.login.service.impl.LoginServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final LoginModule module;

  /**
   * Queried once per get() call, so each LoginService comes from whatever instance this Provider
   * returns at that moment.
   */
  private final Provider<LoginServiceImpl> loginServiceProvider;

  public LoginModule_ProvideLoginServiceFactory(
      LoginModule module, Provider<LoginServiceImpl> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(module, loginServiceProvider.get());
  }

  public static LoginModule_ProvideLoginServiceFactory create(
      LoginModule module, Provider<LoginServiceImpl> loginServiceProvider) {
    return new LoginModule_ProvideLoginServiceFactory(module, loginServiceProvider);
  }

  public static LoginService provideLoginService(LoginModule instance, LoginServiceImpl loginServiceImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(loginServiceImpl));
  }
}
