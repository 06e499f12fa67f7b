/*
 * Saves each slot's pack id in a private preferences file under "sample_pack_<slot>", so slot 0
 * uses "sample_pack_0".
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensalia.mix.ahangmp3.v6.store.SamplePack;

/**
 * Keeps each slot's pack id.
 */
public class SamplerSettings {

    static final String PREFERENCES = "sampler_settings";
    static final String KEY_SAMPLE_PACK = "sample_pack_";

    private final SharedPreferences preferences;

    public SamplerSettings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveSamplePack(int position, SamplePack pack) {
        // Only the id is stored, and apply writes it to disk in the background.
        preferences.edit().putString(KEY_SAMPLE_PACK + position, pack.getId()).apply();
    }
}
