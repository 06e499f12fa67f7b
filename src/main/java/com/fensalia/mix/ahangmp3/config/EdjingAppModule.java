/*
 * Builds every shared object once, when EdjingApp starts, and each provide method returns that
 * same instance. All containers therefore read and write one sampler state, one position store,
 * one settings store and one pack store.
 */
package com.fensalia.mix.ahangmp3.config;

import android.content.Context;

import com.fensalia.mix.ahangmp3.v6.sampler.PositionStore;
import com.fensalia.mix.ahangmp3.v6.sampler.SampleRepository;
import com.fensalia.mix.ahangmp3.v6.sampler.SamplerSettings;
import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

/**
 * Creates each app-wide object once and hands the same one to every caller.
 */
class EdjingAppModule implements EdjingAppComponent {

    private final SampleRepository sampleRepository;
    /**
     * Field initializers run before the constructor body; these two need no context, while the
     * other three are built below from the application context.
     */
    private final PackStore packStore = new PackStore();
    private final PositionStore positionStore;
    private final StoreManager storeManager = new StoreManager();
    private final SamplerSettings samplerSettings;

    EdjingAppModule(Context context) {
        // Creating the repository already loads the default pack's sounds, so that work happens at
        // app start.
        sampleRepository = new SampleRepository(context);
        positionStore = new PositionStore(context);
        samplerSettings = new SamplerSettings(context);
    }

    @Override
    public SampleRepository provideSampleRepository() {
        return sampleRepository;
    }

    @Override
    public PackStore providePackStore() {
        return packStore;
    }

    @Override
    public PositionStore providePositionStore() {
        return positionStore;
    }

    @Override
    public StoreManager provideStoreManager() {
        return storeManager;
    }

    @Override
    public SamplerSettings provideSamplerSettings() {
        return samplerSettings;
    }
}
