/*
 * Implements AppComponent with a single provider built from the AppModule given to the builder;
 * context() calls that factory on every request and doesn't cache. build() throws
 * IllegalStateException if appModule was never set.
 */
package com.mobile.base.injection.component;

import android.content.Context;

import com.mobile.base.injection.module.AppModule;
import com.mobile.base.injection.module.AppModule_ProvidesContextFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    private Provider<Context> providesContextProvider;

    private DaggerAppComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The factory keeps the module itself, so context() always returns what that module's
        // providesContext returns.
        this.providesContextProvider = AppModule_ProvidesContextFactory.create(builder.appModule);
    }

    @Override
    public Context context() {
        return providesContextProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
