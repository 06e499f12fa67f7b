/*
 * Supplies the container view held by a SamplerContainerModule as an injection Factory: get()
 * delegates to provideContainerView(), which reads the module's view and throws
 * NullPointerException if it is null, so a consumer never receives a null view.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import dagger.internal.Factory;

public final class ContainerViewFactory implements Factory<SamplerContainerView> {
    private final SamplerContainerModule module;

    @Override
    public SamplerContainerView get() {
        return provideContainerView();
    }

    public ContainerViewFactory(SamplerContainerModule module) {
        assert module != null;
        this.module = module;
    }

    public SamplerContainerView provideContainerView() {
        SamplerContainerView provided = module.getContainerView();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SamplerContainerView> create(SamplerContainerModule module) {
        return new ContainerViewFactory(module);
    }
}
