/*
 * Logs user actions at info level under one tag, through the single shared instance that
 * getInstance returns.
 */
package com.fensalia.mix.ahangmp3.v6.events;

import android.util.Log;

/**
 * Records what the user does.
 */
public class EventManager {

    private static final String TAG = "EventManager";
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void onSamplePackSelected(String packId) {
        Log.i(TAG, "sample pack selected: " + packId);
    }
}
