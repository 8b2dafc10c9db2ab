/*
 * Sets the mPresenter field of a MyOrderActivity to a GetOrderPresenter obtained from its provider
 * when injectMembers is called. It performs no other injection on the activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity;

import com.mobile.ftfx_xatrjych.presenter.GetOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<GetOrderPresenter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<GetOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(Provider<GetOrderPresenter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target must be non-null, and the check just above throws NullPointerException otherwise.
    instance.mPresenter = mPresenterProvider.get();
  }
}
