/*
 * Implements ActivityComponent by wiring two providers at construction: context() delegates to the
 * AppComponent's context(), and lifecycleProvider() reads the instance held by
 * LifecycleProviderModule. Callers use builder(), set the app component and the lifecycle-provider
 * module, then call build(). Neither provider caches, so each call reaches back to its source.
 */
package com.mobile.base.injection.component;

import android.content.Context;

import com.mobile.base.injection.module.ActivityModule;
import com.mobile.base.injection.module.LifecycleProviderModule;
import com.mobile.base.injection.module.LifecycleProviderModule_ProvidesLifecycleProviderFactory;
import com.trello.rxlifecycle3.LifecycleProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Forwards to AppComponent.context(), so this yields the Context from AppModule rather than
     * anything passed to this builder.
     */
    private Provider<Context> contextProvider;
    private Provider<LifecycleProvider<?>> providesLifecycleProvider;

    private DaggerActivityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.contextProvider = new com_mobile_base_injection_component_AppComponent_context(builder.appComponent);
        // Each get() asks the module again, so every lifecycleProvider() call returns the object
        // the module was created with.
        this.providesLifecycleProvider = LifecycleProviderModule_ProvidesLifecycleProviderFactory.create(builder.lifecycleProviderModule);
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public LifecycleProvider<?> lifecycleProvider() {
        return providesLifecycleProvider.get();
    }

    public static final class Builder {
        private LifecycleProviderModule lifecycleProviderModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Only these two are required; a missing one fails here with IllegalStateException naming
         * its class, rather than later on first use.
         */
        public ActivityComponent build() {
            if (lifecycleProviderModule == null) {
                throw new IllegalStateException(LifecycleProviderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        @Deprecated
        public Builder activityModule(ActivityModule activityModule) {
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
            // checkNotNull rejects null at the setter, so passing null throws NullPointerException
            // immediately.
            this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class com_mobile_base_injection_component_AppComponent_context implements Provider<Context> {
        private final AppComponent appComponent;

        com_mobile_base_injection_component_AppComponent_context(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // A null from the app component becomes a NullPointerException with this message,
            // since the method isn't declared nullable.
            return Preconditions.checkNotNull(
                    appComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
