/*
 * Creates the one app-wide component in onCreate, which Android runs before any activity starts,
 * so any screen can fetch it through get.
 */
package com.fensalia.mix.ahangmp3.config;

import android.app.Application;
import android.content.Context;

/**
 * The application: builds the app-wide component once, when the app starts.
 */
public class EdjingApp extends Application {

    private EdjingAppComponent edjingAppComponent;

    public static EdjingApp get(Context context) {
        // The cast holds only while the manifest names this class as the application.
        return (EdjingApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        edjingAppComponent = new EdjingAppModule(this);
    }

    public EdjingAppComponent getEdjingAppComponent() {
        return edjingAppComponent;
    }
}
