/*
 * Dagger factory whose get() builds a new Repository on every call, while create() always returns
 * the one shared factory instance.
 */
package com.mobile.ftfx_xatrjych.http.repository;

import dagger.internal.Factory;

public final class Repository_Factory implements Factory<Repository> {
  private static final Repository_Factory INSTANCE = new Repository_Factory();

  @Override
  public Repository get() {
    return new Repository();
  }

  public static Factory<Repository> create() {
    return INSTANCE;
  }
}
