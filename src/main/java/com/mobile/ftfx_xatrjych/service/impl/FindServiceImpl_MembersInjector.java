/*
 * Dagger members injector that fills the repository field of an already constructed
 * FindServiceImpl from a Provider of Repository. Create and the constructor only store the
 * provider, and no Repository is fetched until injectMembers runs.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindServiceImpl_MembersInjector implements MembersInjector<FindServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public FindServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FindServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new FindServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FindServiceImpl instance) {
    // A null target fails fast here, before the provider is asked for a Repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
