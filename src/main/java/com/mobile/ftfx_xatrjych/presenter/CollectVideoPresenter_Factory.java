package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectVideoPresenter_Factory implements Factory<CollectVideoPresenter> {
  private final MembersInjector<CollectVideoPresenter> collectVideoPresenterMembersInjector;

  public CollectVideoPresenter_Factory(MembersInjector<CollectVideoPresenter> collectVideoPresenterMembersInjector) {
    this.collectVideoPresenterMembersInjector = collectVideoPresenterMembersInjector;
  }

  @Override
  public CollectVideoPresenter get() {
    return MembersInjectors.injectMembers(collectVideoPresenterMembersInjector, new CollectVideoPresenter());
  }

  public static Factory<CollectVideoPresenter> create(MembersInjector<CollectVideoPresenter> collectVideoPresenterMembersInjector) {
    return new CollectVideoPresenter_Factory(collectVideoPresenterMembersInjector);
  }
}
