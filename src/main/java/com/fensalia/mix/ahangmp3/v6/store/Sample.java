/*
 * Immutable data of one sample: its id, name and color, read through getters. The id is looked up
 * as a raw resource name when sounds load.
 */
package com.fensalia.mix.ahangmp3.v6.store;

/**
 * One sound of a pack. The id names its sound (for the default pack, a raw resource); the color
 * picks its pad's background.
 */
public class Sample {

    private final String id;
    private final String name;
    private final String color;

    public Sample(String id, String name, String color, int unused, int place) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
