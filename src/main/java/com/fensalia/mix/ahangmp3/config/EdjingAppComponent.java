/*
 * Declares the shared sampler and store objects that containers ask for; EdjingAppModule supplies
 * them and returns one instance of each type for the whole life of the app.
 */
package com.fensalia.mix.ahangmp3.config;

import com.fensalia.mix.ahangmp3.v6.sampler.PositionStore;
import com.fensalia.mix.ahangmp3.v6.sampler.SampleRepository;
import com.fensalia.mix.ahangmp3.v6.sampler.SamplerSettings;
import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

/**
 * The app-wide objects that every sampler container shares.
 */
public interface EdjingAppComponent {

    SampleRepository provideSampleRepository();

    PackStore providePackStore();

    PositionStore providePositionStore();

    StoreManager provideStoreManager();

    SamplerSettings provideSamplerSettings();
}
