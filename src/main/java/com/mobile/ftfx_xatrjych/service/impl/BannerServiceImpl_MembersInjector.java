/*
 * Sets the repository field of a BannerServiceImpl from a Provider. The provider is asked again on
 * every injectMembers call, so whether instances share one Repository depends on that provider.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerServiceImpl_MembersInjector implements MembersInjector<BannerServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public BannerServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BannerServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new BannerServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BannerServiceImpl instance) {
    // A null target is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
