/*
 * Sets the repository field of a HomeServiceImpl through Dagger's MembersInjector contract. It
 * holds only a Provider of Repository, so the value is obtained at injection time rather than when
 * the injector is built.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeServiceImpl_MembersInjector implements MembersInjector<HomeServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public HomeServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<HomeServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new HomeServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(HomeServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again and overwrites whatever repository the instance held
    // before.
    instance.repository = repositoryProvider.get();
  }
}
