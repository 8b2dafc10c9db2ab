package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindTelPresenter_Factory implements Factory<BindTelPresenter> {
  private final MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector;

  public BindTelPresenter_Factory(MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector) {
    this.bindTelPresenterMembersInjector = bindTelPresenterMembersInjector;
  }

  @Override
  public BindTelPresenter get() {
    return MembersInjectors.injectMembers(bindTelPresenterMembersInjector, new BindTelPresenter());
  }

  public static Factory<BindTelPresenter> create(MembersInjector<BindTelPresenter> bindTelPresenterMembersInjector) {
    return new BindTelPresenter_Factory(bindTelPresenterMembersInjector);
  }
}
