/*
 * Wires together every dependency a SamplerPresenter needs and hands out that presenter. The
 * Builder collects a SamplerContainerModule, which carries the view and sample position, and the
 * app component, which supplies the repository and stores; build() refuses to proceed without
 * both. initialize() turns each source into a Provider, and the presenter provider draws from all
 * the others the first time it is asked. The view, position and presenter providers are wrapped in
 * DoubleCheck, so each component instance yields one presenter, while the app-component providers
 * fetch afresh on every call.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import com.fensalia.mix.ahangmp3.config.EdjingAppComponent;
import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerSamplerContainerComponent implements PresenterProvider {

    /**
     * Each of the next five providers forwards to one method of the app component and rejects a
     * null result; none caches, so every get() asks the app component again.
     */
    private Provider<SampleRepository> samplesProvider;

    private Provider<PackStore> packsProvider;

    private Provider<PositionStore> positionsProvider;

    private Provider<StoreManager> storeProvider;

    private Provider<SamplerSettings> settingsProvider;

    private Provider<SamplerContainerView> containerViewProvider;

    private Provider<Integer> positionProvider;

    private Provider<SamplerPresenter> presenterProvider;

    private DaggerSamplerContainerComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Each anonymous factory copies builder.edjingAppComponent into its own field when it is
        // created, so a later change to the builder does not reach it.
        this.samplesProvider = new Factory<SampleRepository>() {
            private final EdjingAppComponent component = builder.edjingAppComponent;

            @Override
            public SampleRepository get() {
                SampleRepository provided = component.provideSampleRepository();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.packsProvider = new Factory<PackStore>() {
            private final EdjingAppComponent component = builder.edjingAppComponent;

            @Override
            public PackStore get() {
                PackStore provided = component.providePackStore();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.positionsProvider = new Factory<PositionStore>() {
            private final EdjingAppComponent component = builder.edjingAppComponent;

            @Override
            public PositionStore get() {
                PositionStore provided = component.providePositionStore();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.storeProvider = new Factory<StoreManager>() {
            private final EdjingAppComponent component = builder.edjingAppComponent;

            @Override
            public StoreManager get() {
                StoreManager provided = component.provideStoreManager();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.settingsProvider = new Factory<SamplerSettings>() {
            private final EdjingAppComponent component = builder.edjingAppComponent;

            @Override
            public SamplerSettings get() {
                SamplerSettings provided = component.provideSamplerSettings();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // DoubleCheck.provider memoizes: the first get() calls the wrapped factory and later calls
        // return that same object, so the view and the position are read from the module only
        // once.
        this.containerViewProvider = DoubleCheck.provider(ContainerViewFactory.create(builder.samplerContainerModule));

        this.positionProvider = DoubleCheck.provider(SamplePositionFactory.create(builder.samplerContainerModule));

        // Built last because PresenterFactory takes every provider above as an argument; created
        // any earlier, it would be handed null fields. Wrapped in DoubleCheck, so repeated
        // getPresenter() calls on one component return the same presenter instead of constructing
        // a new one, with new listener registrations, each time.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(builder.samplerContainerModule,
                samplesProvider,
                packsProvider,
                positionsProvider,
                storeProvider,
                settingsProvider,
                containerViewProvider,
                positionProvider));
    }

    @Override
    public SamplerPresenter getPresenter() {
        return presenterProvider.get();
    }

    /**
     * Each setter rejects null at once, and build() throws IllegalStateException for whichever
     * input was never set, checking the module first.
     */
    public static final class Builder {
        private SamplerContainerModule samplerContainerModule;
        private EdjingAppComponent edjingAppComponent;

        private Builder() {
        }

        /**
         * Returns the component typed as PresenterProvider, so callers reach only getPresenter().
         */
        public PresenterProvider build() {
            if (samplerContainerModule == null) {
                throw new IllegalStateException("samplerContainerModule must be set");
            }
            if (edjingAppComponent == null) {
                throw new IllegalStateException("edjingAppComponent must be set");
            }
            return new DaggerSamplerContainerComponent(this);
        }

        public Builder samplerContainerModule(SamplerContainerModule samplerContainerModule) {
            if (samplerContainerModule == null) {
                throw new NullPointerException("samplerContainerModule");
            }
            this.samplerContainerModule = samplerContainerModule;
            return this;
        }

        public Builder edjingAppComponent(EdjingAppComponent edjingAppComponent) {
            if (edjingAppComponent == null) {
                throw new NullPointerException("edjingAppComponent");
            }
            this.edjingAppComponent = edjingAppComponent;
            return this;
        }
    }
}
