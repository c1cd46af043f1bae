/*
 * Stand-in for LitePal 1.x (org.litepal): the application base class. It only keeps the
 * application context that Connector opens the database with and that callers read through
 * getContext().
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

/**
 * Base application of an app that stores its tables through LitePal. The app's own application
 * class extends it; a process whose application does not extend it calls
 * {@link #initialize(Context)} before the first database use.
 */
public class LitePalApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    /**
     * Hands the context to LitePal when the application class does not extend this one. The
     * application context is kept, so an activity passed here is not held on to.
     */
    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        sContext = appContext != null ? appContext : context;
    }

    /**
     * The application context, or null before onCreate / initialize.
     */
    public static Context getContext() {
        // Null when unset, where LitePal 1.x throws a GlobalException instead.
        return sContext;
    }
}
