/*
 * Defines the built-in sample pack as static constants: sixteen Sample objects and a SamplePack
 * with id "defaultPack" wrapping them, assembled once in the static initializer when the class is
 * first used. SamplerPresenter places this pack at the head of its available packs.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import com.fensalia.mix.ahangmp3.v6.store.Sample;
import com.fensalia.mix.ahangmp3.v6.store.SamplePack;

import java.util.ArrayList;
import java.util.List;

public class DefaultSamples {

    /**
     * Every color here is one of "blue", "green", "red" or "orange", the four values
     * SamplerPadView.updateBackground maps to pad drawables; a pad whose sample has any other
     * color gets no background from that method.
     */
    static final Sample sample01 = new Sample("edjing_v6_sample_01", "بالا بردن", "blue", 0, 4);
    static final Sample sample02 = new Sample("edjing_v6_sample_02", "چی میگی ؟", "green", 0, 1);
    static final Sample sample03 = new Sample("edjing_v6_sample_03", "تفنگ", "red", 0, 2);
    static final Sample sample04 = new Sample("edjing_v6_sample_04", "طوفان", "blue", 0, 0);
    static final Sample sample05 = new Sample("edjing_v6_sample_05", "باشه", "green", 0, 7);
    static final Sample sample06 = new Sample("edjing_v6_sample_06", "آژیر خطر", "blue", 0, 8);
    static final Sample sample07 = new Sample("edjing_v6_sample_07", "حاضری ؟؟", "green", 0, 6);
    static final Sample sample08 = new Sample("edjing_v6_sample_08", "بیس", "green", 0, 10);
    static final Sample sample09 = new Sample("edjing_v6_sample_09", "خوبه", "green", 0, 11);
    static final Sample sample10 = new Sample("edjing_v6_sample_10", "ماشین", "red", 0, 3);
    static final Sample sample11 = new Sample("edjing_v6_sample_11", "افکت", "green", 0, 9);
    static final Sample sample12 = new Sample("edjing_v6_sample_12", "فیلتر", "orange", 0, 14);
    static final Sample sample13 = new Sample("edjing_v6_sample_13", "آروم", "orange", 0, 15);
    static final Sample sample14 = new Sample("edjing_v6_sample_14", "هیپ هاپ", "orange", 0, 13);
    static final Sample sample15 = new Sample("edjing_v6_sample_15", "دست زدن", "orange", 0, 12);
    static final Sample sample16 = new Sample("edjing_v6_sample_16", "لیزر", "red", 0, 5);
    /**
     * Private, so the samples are reached only through defaultPack.
     */
    private static final List<Sample> samples = new ArrayList<>();
    public static final SamplePack defaultPack;
    static {
        // Added in ascending order of each Sample's last constructor argument, 0 through 15
        // (sample04 has 0, sample02 has 1, and so on to sample13 with 15), not in the order of the
        // constant names.
        samples.add(sample04);
        samples.add(sample02);
        samples.add(sample03);
        samples.add(sample10);
        samples.add(sample01);
        samples.add(sample16);
        samples.add(sample07);
        samples.add(sample05);
        samples.add(sample06);
        samples.add(sample11);
        samples.add(sample08);
        samples.add(sample09);
        samples.add(sample15);
        samples.add(sample14);
        samples.add(sample12);
        samples.add(sample13);
        defaultPack = new SamplePack("defaultPack", 0,
                "دانلود افکت از اینترنت", "SoundLab", "pack_cover_default",
                samples);
    }

}
