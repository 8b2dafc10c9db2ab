/*
 * Injects the repository field of a VipServiceImpl from a Repository provider held since
 * construction. One injector instance can inject any number of VipServiceImpl objects.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipServiceImpl_MembersInjector implements MembersInjector<VipServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public VipServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<VipServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new VipServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(VipServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injected object, so whether objects share one Repository
    // depends on how that provider is bound.
    instance.repository = repositoryProvider.get();
  }
}
