package com.syvetor.main;

import android.app.Application;

/**
 * The app's process start: sets going the app's own init classes (see README, "The start").
 */
public class DramaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
