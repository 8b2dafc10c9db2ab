package com.mobile.ftfx_xatrjych.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;

  public CategoryPresenter_Factory(MembersInjector<CategoryPresenter> categoryPresenterMembersInjector) {
    this.categoryPresenterMembersInjector = categoryPresenterMembersInjector;
  }

  @Override
  public CategoryPresenter get() {
    return MembersInjectors.injectMembers(categoryPresenterMembersInjector, new CategoryPresenter());
  }

  public static Factory<CategoryPresenter> create(MembersInjector<CategoryPresenter> categoryPresenterMembersInjector) {
    return new CategoryPresenter_Factory(categoryPresenterMembersInjector);
  }
}
