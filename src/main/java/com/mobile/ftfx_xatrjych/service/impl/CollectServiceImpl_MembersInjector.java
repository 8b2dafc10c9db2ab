/*
 * Injects the repository field of a CollectServiceImpl, taking a value from the Provider on every
 * injectMembers call, so whether instances share a Repository rests entirely on that provider.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectServiceImpl_MembersInjector implements MembersInjector<CollectServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public CollectServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CollectServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new CollectServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CollectServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain field assignment, which needs repository to be accessible from this package.
    instance.repository = repositoryProvider.get();
  }
}
