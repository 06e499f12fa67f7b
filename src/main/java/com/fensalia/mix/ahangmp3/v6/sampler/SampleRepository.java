/*
 * Holds the in-memory state of each sampler slot, keyed by slot number, and plays samples through
 * one SoundPool of up to 16 streams. Changing a pack preloads its sounds by resource name, and
 * changes to on/off go out to listeners. playSample reads the slot's on/off state and volume at
 * the moment of playing. A slot that was never set falls back to the default pack, full volume and
 * on.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.fensalia.mix.ahangmp3.v6.store.Sample;
import com.fensalia.mix.ahangmp3.v6.store.SamplePack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of every sampler slot (its pack, volume and on/off) and the playing of its samples.
 * A slot starts with the default pack, on, at full volume.
 */
public class SampleRepository {

    public interface Listener {
        boolean onSamplerStateChanged(int position, boolean enabled);
    }

    /**
     * Shared by every slot, so all slots together play at most 16 sounds at once.
     */
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(16).build();

    private final Context context;
    /**
     * Maps a sample id to its SoundPool sound id. load fills it and nothing clears it, so each
     * sample's sound loads only once.
     */
    private final Map<String, Integer> soundIds = new HashMap<>();
    private final SparseArray<SamplePack> packs = new SparseArray<>();
    private final SparseArray<Float> volumes = new SparseArray<>();
    /**
     * Stores off rather than on, so the false default of SparseBooleanArray means a new slot is
     * on.
     */
    private final SparseBooleanArray disabled = new SparseBooleanArray();
    private final List<Listener> listeners = new ArrayList<>();

    public SampleRepository(Context context) {
        this.context = context;
        load(DefaultSamples.defaultPack);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public SamplePack getSamplePack(int position) {
        // Falls back to the default pack for a slot that was never given one.
        return packs.get(position, DefaultSamples.defaultPack);
    }

    public void setSamplePack(int position, SamplePack pack) {
        // Stores the pack before loading. Samples without a matching raw resource get no sound id
        // and stay silent.
        packs.put(position, pack);
        load(pack);
    }

    /**
     * @param volume from 0 (silent) to 1 (full)
     */
    public void setVolume(int position, float volume) {
        // Stored as given; the volume bar passes progress / 100f, so 50 gives 0.5.
        volumes.put(position, volume);
    }

    public void setEnabled(int position, boolean enabled) {
        // Listeners hear of every call, even one that repeats the current state.
        disabled.put(position, !enabled);
        for (Listener listener : listeners) {
            listener.onSamplerStateChanged(position, enabled);
        }
    }

    /**
     * Plays the sample at the slot's volume, unless the slot is off or the sample has no sound.
     */
    public void playSample(Sample sample, int position) {
        Integer soundId = soundIds.get(sample.getId());
        if (!disabled.get(position) && soundId != null) {
            // 1f applies when the slot never got a volume. The same value goes to both left and
            // right, with priority 1, no loop and normal rate.
            float volume = volumes.get(position, 1f);
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }

    // Loads ahead the sounds of the pack's samples that have a raw resource of their id
    private void load(SamplePack pack) {
        for (Sample sample : pack.getSamples()) {
            // getIdentifier returns 0 when no raw resource has this name, and the check below
            // skips that case.
            int resId = context.getResources().getIdentifier(sample.getId(), "raw", context.getPackageName());
            if (resId != 0 && !soundIds.containsKey(sample.getId())) {
                soundIds.put(sample.getId(), soundPool.load(context, resId, 1));
            }
        }
    }
}
