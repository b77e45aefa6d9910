package com.plaid.link;

import android.app.Application;

/** Stand-in for the Plaid Link SDK's entry point (bank sign-in SDK): remembers the application. */
public final class Plaid {

    private static Application application;

    private Plaid() {}

    public static void initialize(final Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
