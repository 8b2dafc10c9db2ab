/*
 * Field injector for TvplayServiceImpl that holds a Provider of Repository from construction. On
 * injectMembers, it stores the provider's current result in the target's repository field.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TvplayServiceImpl_MembersInjector implements MembersInjector<TvplayServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public TvplayServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TvplayServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new TvplayServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TvplayServiceImpl instance) {
    // Rejecting a null target here keeps the provider from being called for an object that cannot
    // receive the value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
