// Stand-in for the store's billing service, which can't be had here. It answers unpaid: no pack
// ids until a test's own call sets them.
package com.fensalia.mix.ahangmp3.v6.store;

import java.util.ArrayList;
import java.util.List;

public class PackStore {

    private List<String> packIds = new ArrayList<>();

    /** The ids of the packs bought. */
    public List<String> getPackIds() {
        return packIds;
    }

    /** For tests only. */
    public void setPackIds(List<String> packIds) {
        this.packIds = packIds;
    }
}
