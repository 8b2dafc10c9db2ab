/*
 * Injects a Repository into the repository field of a PayServiceImpl. PayServiceImpl_Factory can
 * pass each newly constructed instance here, so the field is set before the factory hands the
 * object out.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayServiceImpl_MembersInjector implements MembersInjector<PayServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public PayServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PayServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new PayServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PayServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value is whatever the provider yields at this moment, and the injector keeps no
    // reference to it.
    instance.repository = repositoryProvider.get();
  }
}
