/*
 * Builds a SamplerPresenter by pulling one value from each of seven providers and passing them,
 * with its module, to SamplerContainerModule.createPresenter. It holds providers rather than
 * values, so nothing is fetched until get() runs. Each get() builds a new presenter; the component
 * wraps this factory in DoubleCheck to keep just one. create() returns the same object the
 * constructor would.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<SamplerPresenter> {
    private final SamplerContainerModule module;
    private final Provider<SampleRepository> samplesProvider;

    private final Provider<PackStore> packsProvider;
    private final Provider<PositionStore> positionsProvider;

    private final Provider<StoreManager> storeProvider;

    private final Provider<SamplerSettings> settingsProvider;

    private final Provider<SamplerContainerView> containerViewProvider;


    /**
     * A boxed Integer provider; its value is unboxed to int when the presenter is built.
     */
    private final Provider<Integer> positionProvider;

    public PresenterFactory(SamplerContainerModule module,
                            Provider<SampleRepository> samplesProvider,
                            Provider<PackStore> packsProvider,
                            Provider<PositionStore> positionsProvider,
                            Provider<StoreManager> storeProvider,
                            Provider<SamplerSettings> settingsProvider,
                            Provider<SamplerContainerView> containerViewProvider,
                            Provider<Integer> positionProvider) {
        // These assert checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails with NullPointerException inside providePresenter().
        assert module != null;
        this.module = module;
        assert samplesProvider != null;
        this.samplesProvider = samplesProvider;
        assert packsProvider != null;
        this.packsProvider = packsProvider;
        assert positionsProvider != null;
        this.positionsProvider = positionsProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert containerViewProvider != null;
        this.containerViewProvider = containerViewProvider;
        assert positionProvider != null;
        this.positionProvider = positionProvider;
    }

    @Override
    public SamplerPresenter get() {
        return providePresenter();
    }

    public SamplerPresenter providePresenter() {
        // Providers are called in argument order, left to right, once each per presenter; the
        // Integer is unboxed with intValue(), and SamplePositionFactory throws before it could
        // hand back null, so the unboxing always has a value.
        SamplerPresenter provided = module.createPresenter(samplesProvider.get(),
                packsProvider.get(),
                positionsProvider.get(),
                storeProvider.get(),
                settingsProvider.get(),
                containerViewProvider.get(),
                positionProvider.get().intValue());
        // A null presenter from the module is turned into NullPointerException here instead of
        // reaching getPresenter() callers.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * The component calls this to obtain the Factory it then wraps in DoubleCheck.
     */
    public static Factory<SamplerPresenter> create(SamplerContainerModule module,
                                                   Provider<SampleRepository> samplesProvider,
                                                   Provider<PackStore> packsProvider,
                                                   Provider<PositionStore> positionsProvider,
                                                   Provider<StoreManager> storeProvider,
                                                   Provider<SamplerSettings> settingsProvider,
                                                   Provider<SamplerContainerView> containerViewProvider,
                                                   Provider<Integer> positionProvider) {
        return new PresenterFactory(module,
                samplesProvider,
                packsProvider,
                positionsProvider,
                storeProvider,
                settingsProvider,
                containerViewProvider,
                positionProvider);
    }
}
