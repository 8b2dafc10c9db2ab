/*
 * Fills the repository field of an AdsServiceImpl from a Provider; each injectMembers call asks
 * the provider again, so whether instances share one Repository depends on that provider.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsServiceImpl_MembersInjector implements MembersInjector<AdsServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public AdsServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AdsServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new AdsServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AdsServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires repository to be visible within this package.
    instance.repository = repositoryProvider.get();
  }
}
