/*
 * Immutable id and name plus the samples list, which is kept as the given reference, so changes to
 * that list show through getSamples.
 */
package com.fensalia.mix.ahangmp3.v6.store;

import java.util.List;

/**
 * A named pack of samples, one for each pad.
 */
public class SamplePack {

    private final String id;
    private final String name;
    private final List<Sample> samples;

    public SamplePack(String id, int unused, String name, String author, String cover,
                      List<Sample> samples) {
        this.id = id;
        this.name = name;
        this.samples = samples;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Sample> getSamples() {
        return samples;
    }
}
