package com.lanvodex.linshu.driver;

import android.app.Application;
import android.content.Context;

/**
 * 司机端 Application; models and utils reach the application context through getContext().
 */
public class DriverApplication extends Application {

    /**
     * Null until onCreate runs. It is set from the application context, so it does not keep any
     * Activity alive.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
