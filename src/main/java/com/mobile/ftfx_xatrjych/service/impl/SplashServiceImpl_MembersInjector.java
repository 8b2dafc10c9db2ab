/*
 * Writes a Repository obtained from its provider into a SplashServiceImpl's repository field. The
 * static create method and the public constructor are equivalent ways to build it around the same
 * provider.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashServiceImpl_MembersInjector implements MembersInjector<SplashServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public SplashServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new SplashServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SplashServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so repository in SplashServiceImpl cannot be private for
    // this to compile.
    instance.repository = repositoryProvider.get();
  }
}
