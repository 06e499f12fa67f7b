/*
 * Builds a new effect list for one deck by filtering a freshly created full list from FxData down
 * to that deck's entries, keeping their order.
 */
package com.fensalia.mix.ahangmp3.v6.fx.data;

import android.content.Context;

import com.fensalia.mix.ahangmp3.v6.fx.FxData;
import com.fensalia.mix.ahangmp3.v6.fx.model.FX;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a deck its own effect entries.
 */
public class FxListProvider {

    public static List<FX> getFxList(Context context, int deckId) {
        List<FX> list = new ArrayList<>();
        for (FX fx : FxData.createFxList()) {
            // Each call gets new FX objects, so flags set on one returned list never reach another
            // call's list.
            if (fx.deckId == deckId) {
                list.add(fx);
            }
        }
        return list;
    }
}
