/*
 * Completes a RecommendServiceImpl by assigning its repository field from a Repository provider.
 * This is the kind of injector RecommendServiceImpl_Factory applies once the object has been
 * constructed.
 */
package com.mobile.ftfx_xatrjych.service.impl;

import com.mobile.ftfx_xatrjych.http.repository.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendServiceImpl_MembersInjector implements MembersInjector<RecommendServiceImpl> {
  private final Provider<Repository> repositoryProvider;

  public RecommendServiceImpl_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RecommendServiceImpl> create(Provider<Repository> repositoryProvider) {
    return new RecommendServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(RecommendServiceImpl instance) {
    // Passing null throws NullPointerException with this message, instead of failing later on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
