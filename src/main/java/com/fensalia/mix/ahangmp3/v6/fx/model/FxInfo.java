/*
 * Immutable display data for one effect: a name, an icon resource id and a boolean flag, each read
 * through its own getter.
 */
package com.fensalia.mix.ahangmp3.v6.fx.model;

/**
 * Display info of an effect: its name and icon.
 */
public class FxInfo {

    private final String name;
    private final int drawableResId;
    private final boolean flag;

    public FxInfo(String name, int drawableResId, int layoutResId, boolean unused, boolean flag) {
        this.name = name;
        this.drawableResId = drawableResId;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public boolean hasFlag() {
        return flag;
    }
}
