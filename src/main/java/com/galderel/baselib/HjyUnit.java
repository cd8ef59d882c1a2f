package com.galderel.baselib;

import android.app.Application;

/**
 * Base-library bootstrap: keeps the application that the app's modules run in. Called first in
 * every process.
 */
public class HjyUnit {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
