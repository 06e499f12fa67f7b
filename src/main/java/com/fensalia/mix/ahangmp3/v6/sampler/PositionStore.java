/*
 * Saves, for each slot, the index of each pack in that slot's list in a private preferences file,
 * and tells listeners after each save. Keys take the form "position_<slot>_<packId>" with an int
 * value. getPositions rebuilds the ordered list by scanning all keys for the slot's prefix. The
 * same file also holds the flag for pack list visibility.
 */
package com.fensalia.mix.ahangmp3.v6.sampler;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Keeps, for each slot, the index of every pack in the slot's pack list.
 */
public class PositionStore {

    public interface Listener {
        void onPacksChanged();
    }

    private static final String KEY_PACK_LIST_VISIBLE = "pack_list_visible";

    private final SharedPreferences preferences;
    /**
     * Kept in the order they were added; a listener added twice is called twice on each save.
     */
    private final List<Listener> listeners = new ArrayList<>();

    public PositionStore(Context context) {
        preferences = context.getSharedPreferences("sampler_positions", Context.MODE_PRIVATE);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * The slot's packs ordered by index. The default pack stands at 0 until an index is saved for it.
     */
    public List<SamplerPosition> getPositions(int slot) {
        final String prefix = keyPrefix(slot);
        List<SamplerPosition> positions = new ArrayList<>();
        // Without a saved index the default pack is placed at 0 first. Collections.sort is stable,
        // so it stays ahead of any other pack saved at index 0.
        if (!preferences.contains(prefix + DefaultSamples.defaultPack.getId())) {
            positions.add(new SamplerPosition(DefaultSamples.defaultPack.getId(), 0));
        }
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The trailing underscore keeps slots apart, so "position_1_" does not match slot 11's
            // keys "position_11_...". The visibility key lacks the prefix and is skipped.
            if (entry.getKey().startsWith(prefix)) {
                // Every key under the prefix is written by setPosition with putInt, so the Integer
                // cast holds.
                positions.add(new SamplerPosition(entry.getKey().substring(prefix.length()),
                        (Integer) entry.getValue()));
            }
        }
        Collections.sort(positions, new Comparator<SamplerPosition>() {
            @Override
            public int compare(SamplerPosition a, SamplerPosition b) {
                return Integer.compare(a.index, b.index);
            }
        });
        return positions;
    }

    public void setPosition(int slot, String packId, int index) {
        // apply updates the in-memory preferences at once and writes to disk later, so the
        // listeners called next already read the new index.
        preferences.edit().putInt(keyPrefix(slot) + packId, index).apply();
        for (Listener listener : listeners) {
            listener.onPacksChanged();
        }
    }

    public boolean isPackListVisible() {
        // Defaults to true when no value has been saved.
        return preferences.getBoolean(KEY_PACK_LIST_VISIBLE, true);
    }

    private static String keyPrefix(int slot) {
        return "position_" + slot + "_";
    }
}
