/*
 * Pairs a pack id with its saved index; PositionStore sorts these by index to order a slot's
 * packs.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

/**
 * A pack's saved index in a slot's pack list.
 */
public class SamplerPosition {

    public final String samplePackId;
    public final int index;

    public SamplerPosition(String samplePackId, int index) {
        this.samplePackId = samplePackId;
        this.index = index;
    }
}
