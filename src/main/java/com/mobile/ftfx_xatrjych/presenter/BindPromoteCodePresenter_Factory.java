package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindPromoteCodePresenter_Factory implements Factory<BindPromoteCodePresenter> {
  private final MembersInjector<BindPromoteCodePresenter> bindPromoteCodePresenterMembersInjector;

  public BindPromoteCodePresenter_Factory(MembersInjector<BindPromoteCodePresenter> bindPromoteCodePresenterMembersInjector) {
    this.bindPromoteCodePresenterMembersInjector = bindPromoteCodePresenterMembersInjector;
  }

  @Override
  public BindPromoteCodePresenter get() {
    return MembersInjectors.injectMembers(bindPromoteCodePresenterMembersInjector, new BindPromoteCodePresenter());
  }

  public static Factory<BindPromoteCodePresenter> create(MembersInjector<BindPromoteCodePresenter> bindPromoteCodePresenterMembersInjector) {
    return new BindPromoteCodePresenter_Factory(bindPromoteCodePresenterMembersInjector);
  }
}
