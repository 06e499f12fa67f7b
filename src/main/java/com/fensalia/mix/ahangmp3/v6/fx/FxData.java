/*
 * Static tables for the effects: a map from single-letter id to FxInfo, several id groups, and a
 * factory that builds FX entries for two decks. The static blocks fill the map and lists once,
 * when the class is loaded. The getters resolve an id through infoOf, which falls back to NO_INFO,
 * so an unknown id never yields null.
 */
package com.fensalia.mix.ahangmp3.v6.fx;

import com.fensalia.mix.ahangmp3.R;
import com.fensalia.mix.ahangmp3.v6.fx.model.FX;
import com.fensalia.mix.ahangmp3.v6.fx.model.FxInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the available effects, their display info and the id groups.
 */
public class FxData {

    /**
     * Keys are the effect ids used by the groups and by createFxList. The getters below look ids
     * up here; an id with no entry gets NO_INFO.
     */
    public final static HashMap<String, FxInfo> fxInfoById = new HashMap<>();

    /**
     * Shared fallback returned by infoOf for every missing id, so callers of the getters need no
     * null check.
     */
    private static final FxInfo NO_INFO = new FxInfo("", 0, 0, false, false);

    static {
        // Fourteen entries, keys A to N. The fourth FxInfo argument is false in every entry, and
        // the fifth is true exactly for A, B, H, I, L and N, the entries whose layout is
        // platine_fx_grid_view.
        fxInfoById.put("A", new FxInfo("اکو" ,R.drawable.ic__echo, R.layout.platine_fx_grid_view,  false, true));
        fxInfoById.put("B", new FxInfo("امواج",R.drawable.ic__flanger, R.layout.platine_fx_grid_view,  false, true));
        fxInfoById.put("C", new FxInfo("ریتم",R.drawable.ic_loop, R.layout.platine_fx_loop_view,  false, false));
        fxInfoById.put("D", new FxInfo("معکوس",R.drawable.ic__reverse, R.layout.platine_fx_button_view,  false, false));
        fxInfoById.put("E", new FxInfo("انعکاس",R.drawable.ic_cue, R.layout.platine_fx_hot_cue_view,     false, false));
        fxInfoById.put("F", new FxInfo("فیلنر",R.drawable.ic__filter, R.layout.platine_fx_filter_view,  false, false));
        fxInfoById.put("G", new FxInfo("چرخش",R.drawable.ic__roll, R.layout.fx_roll_view,            false, false));
        fxInfoById.put("H", new FxInfo("خشن",R.drawable.ic__steel, R.layout.platine_fx_grid_view,     false, true));
        fxInfoById.put("I", new FxInfo("آزاد",R.drawable.ic__gate, R.layout.platine_fx_grid_view,     false, true));
        fxInfoById.put("J", new FxInfo("بسته",R.drawable.ic__roll_flt, R.layout.fx_roll_view,        false, false));
        fxInfoById.put("K", new FxInfo("ریتم تند",R.drawable.ic__dbl_flipping, R.layout.platine_fx_double_beat_view,false, false));
        fxInfoById.put("L", new FxInfo("ریتم کند",R.drawable.ic__phaser, R.layout.platine_fx_grid_view, false, true));
        fxInfoById.put("M", new FxInfo("پد دیجیتال",R.drawable.ic__beatgrid, R.layout.platine_fx_beatgrid_view, false, false));
        fxInfoById.put("N", new FxInfo("صدای امواج",R.drawable.ic__color_noise, R.layout.platine_fx_grid_view, false, true));
    }

    // groups
    public static final ArrayList<String> fxIdsAToE = new ArrayList<String>();
    /**
     * Not every grouped id has a map entry: Q here, and O, P and Q in fxIdsFToP, resolve to
     * NO_INFO, e.g. getName("Q") returns the fallback's name.
     */
    public static final ArrayList<String> fxIdsILFK = new ArrayList<String>();
    public static final ArrayList<String> fxIdsNHQG = new ArrayList<String>();
    static {
        fxIdsAToE.add("A");
        fxIdsAToE.add("B");
        fxIdsAToE.add("C");
        fxIdsAToE.add("D");
        fxIdsAToE.add("E");

        // ArrayList keeps insertion order, so this group reads N, H, Q, G, matching its name
        // rather than alphabetical order.
        fxIdsNHQG.add("N");
        fxIdsNHQG.add("H");
        fxIdsNHQG.add("Q");
        fxIdsNHQG.add("G");

        fxIdsILFK.add("I");
        fxIdsILFK.add("L");
        fxIdsILFK.add("F");
        fxIdsILFK.add("K");
    }


    /**
     * Twelve ids, F through Q in alphabetical order.
     */
    public final static List<String> fxIdsFToP = new ArrayList<>(); // groups

    static {
        fxIdsFToP.add("F");
        fxIdsFToP.add("G");
        fxIdsFToP.add("H");
        fxIdsFToP.add("I");
        fxIdsFToP.add("J");
        fxIdsFToP.add("K");
        fxIdsFToP.add("L");
        fxIdsFToP.add("M");
        fxIdsFToP.add("N");
        fxIdsFToP.add("O");
        fxIdsFToP.add("P");
        fxIdsFToP.add("Q");
    }

    /**
     * Builds a new list of 28 FX entries on each call: two blocks of 14, one with 0 as second
     * argument and one with 1. Each block holds every map key from A to N once, so every created
     * id has an info entry. Within a block only A is passed true, and the last argument runs 0, 1,
     * 2, then 4 to 14, skipping 3.
     */
    public static final ArrayList<FX> createFxList() {
        ArrayList<FX> list = new ArrayList<FX>();
        // deck A
        list.add(new FX("A", 0, true,  0));
        list.add(new FX("B", 0, false, 1));
        list.add(new FX("C", 0, false, 2));
        list.add(new FX("D", 0, false, 4));
        list.add(new FX("E", 0, false, 5));
        list.add(new FX("F", 0, false, 6));
        list.add(new FX("G", 0, false, 7));
        list.add(new FX("H", 0, false, 8));
        // After H the ids leave alphabetical order (M, N, K, L, I, J) while the last argument
        // keeps rising regardless of id.
        list.add(new FX("M", 0, false, 9));
        list.add(new FX("N", 0, false, 10));
        list.add(new FX("K", 0, false, 11));
        list.add(new FX("L", 0, false, 12));
        list.add(new FX("I", 0, false, 13));
        list.add(new FX("J", 0, false, 14));


        // deck B
        list.add(new FX("A", 1, true,  0));
        list.add(new FX("B", 1, false, 1));
        list.add(new FX("C", 1, false, 2));
        list.add(new FX("D", 1, false, 4));
        list.add(new FX("E", 1, false, 5));
        list.add(new FX("F", 1, false, 6));
        list.add(new FX("G", 1, false, 7));
        list.add(new FX("H", 1, false, 8));
        list.add(new FX("M", 1, false, 9));
        list.add(new FX("N", 1, false, 10));
        list.add(new FX("K", 1, false, 11));
        list.add(new FX("L", 1, false, 12));
        list.add(new FX("I", 1, false, 13));
        list.add(new FX("J", 1, false, 14));


        return list;
    }

    /**
     * HashMap.get returns null for an absent key, including null, so e.g. infoOf("O") gets null
     * and returns NO_INFO.
     */
    private static FxInfo infoOf(String fxId) {
        FxInfo info = fxInfoById.get(fxId);
        return info != null ? info : NO_INFO;
    }

    /**
     * If fxId, including null, has no entry in fxInfoById, this returns an empty name. The two
     * getters below return no icon (0) and no flag in that case.
     */
    public static String getName(String fxId) {
        return infoOf(fxId).getName();
    }

    /**
     * For example, getDrawableResId("C") returns R.drawable.ic_loop, while an id found only in a
     * group, such as "P", returns 0.
     */
    public static int getDrawableResId(String fxId) {
        return infoOf(fxId).getDrawableResId();
    }

    public static boolean hasFlag(String fxId) {
        return infoOf(fxId).hasFlag();
    }
}
