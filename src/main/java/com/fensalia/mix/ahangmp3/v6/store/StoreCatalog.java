/*
 * Wraps the list of packs the store offers and returns that same list reference unchanged.
 */
package com.fensalia.mix.ahangmp3.v6.store;

import java.util.List;

/**
 * The sample packs that the store offers.
 */
public class StoreCatalog {

    private final List<SamplePack> samplePacks;

    public StoreCatalog(List<SamplePack> samplePacks) {
        this.samplePacks = samplePacks;
    }

    public List<SamplePack> getSamplePacks() {
        return samplePacks;
    }
}
