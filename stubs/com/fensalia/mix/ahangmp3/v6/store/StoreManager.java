// Stand-in for the sample pack store, which can't be had here. It answers as a store that has
// sold nothing: no catalog until a test's own call sets one.
package com.fensalia.mix.ahangmp3.v6.store;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class StoreManager {

    public interface Listener {
        void onPackAdded(String packId);

        void onPackRemoved(String packId);
    }

    private final Set<Listener> listeners = new LinkedHashSet<>();
    private StoreCatalog catalog;

    public StoreCatalog getCatalog() {
        return catalog;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** For tests only. */
    public void setCatalog(StoreCatalog catalog) {
        this.catalog = catalog;
    }

    /** For tests only: tells the listeners that a pack was added. */
    public void notifyPackAdded(String packId) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPackAdded(packId);
        }
    }
}
