/*
 * Holds the container view and sample position one container is built with, and constructs the
 * SamplerPresenter from the dependencies the factories pass in. ContainerViewFactory and
 * SamplePositionFactory read its getters; PresenterFactory calls createPresenter.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import com.fensalia.mix.ahangmp3.v6.store.PackStore;
import com.fensalia.mix.ahangmp3.v6.store.StoreManager;

class SamplerContainerModule {

    private int samplePosition;
    private SamplerContainerView containerView;

    /**
     * Neither argument is checked; a null view makes ContainerViewFactory throw when the component
     * first asks for it.
     */
    SamplerContainerModule(SamplerContainerView containerView, int samplePosition) {
        this.samplePosition = samplePosition;
        this.containerView = containerView;
    }

    SamplerContainerView getContainerView() {
        return containerView;
    }

    int getSamplePosition() {
        return samplePosition;
    }

    /**
     * Uses only its arguments, not the stored fields; the view and position it receives come from
     * this module's own getters by way of the factories.
     */
    SamplerPresenter createPresenter(SampleRepository sampleRepository,
                                     PackStore packStore,
                                     PositionStore positionStore,
                                     StoreManager mixStore,
                                     SamplerSettings settingsStore,
                                     SamplerContainerView view,
                                     int position) {
        return new SamplerPresenter(sampleRepository,
                packStore,
                positionStore,
                mixStore,
                settingsStore,
                view,
                position);
    }
}
