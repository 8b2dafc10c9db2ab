package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BindEmailPresenter_Factory implements Factory<BindEmailPresenter> {
  private final MembersInjector<BindEmailPresenter> bindEmailPresenterMembersInjector;

  public BindEmailPresenter_Factory(MembersInjector<BindEmailPresenter> bindEmailPresenterMembersInjector) {
    this.bindEmailPresenterMembersInjector = bindEmailPresenterMembersInjector;
  }

  @Override
  public BindEmailPresenter get() {
    return MembersInjectors.injectMembers(bindEmailPresenterMembersInjector, new BindEmailPresenter());
  }

  public static Factory<BindEmailPresenter> create(MembersInjector<BindEmailPresenter> bindEmailPresenterMembersInjector) {
    return new BindEmailPresenter_Factory(bindEmailPresenterMembersInjector);
  }
}
