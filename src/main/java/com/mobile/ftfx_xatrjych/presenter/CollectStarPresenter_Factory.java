package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectStarPresenter_Factory implements Factory<CollectStarPresenter> {
  private final MembersInjector<CollectStarPresenter> collectStarPresenterMembersInjector;

  public CollectStarPresenter_Factory(MembersInjector<CollectStarPresenter> collectStarPresenterMembersInjector) {
    this.collectStarPresenterMembersInjector = collectStarPresenterMembersInjector;
  }

  @Override
  public CollectStarPresenter get() {
    return MembersInjectors.injectMembers(collectStarPresenterMembersInjector, new CollectStarPresenter());
  }

  public static Factory<CollectStarPresenter> create(MembersInjector<CollectStarPresenter> collectStarPresenterMembersInjector) {
    return new CollectStarPresenter_Factory(collectStarPresenterMembersInjector);
  }
}
