/*
 * Fills UploadServiceImpl's repository field after the object is constructed. injectMembers takes
 * an UploadRepository from the provider and hands it to injectRepository, which writes the field
 * directly.
 */
package com.solnerex.baselibrary.api.upload;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadServiceImpl_MembersInjector implements MembersInjector<UploadServiceImpl> {
  private final Provider<UploadRepository> repositoryProvider;

  public UploadServiceImpl_MembersInjector(Provider<UploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(UploadServiceImpl instance) {
    // The provider is asked on every injection, so whether instances share one repository depends
    // on how that binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(UploadServiceImpl instance, UploadRepository repository) {
    instance.repository = repository;
  }
}
