/*
 * Supplies the module's sample position as a boxed Integer dependency: get() delegates to
 * provideSamplePosition(), which reads the module's int and checks the boxed result for null
 * before returning it.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import dagger.internal.Factory;

public final class SamplePositionFactory implements Factory<Integer> {
    private final SamplerContainerModule module;

    public SamplePositionFactory(SamplerContainerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideSamplePosition();
    }

    public Integer provideSamplePosition() {
        // The primitive int from getSamplePosition() is auto-boxed here.
        Integer provided = module.getSamplePosition();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Integer> create(SamplerContainerModule module) {
        return new SamplePositionFactory(module);
    }
}
