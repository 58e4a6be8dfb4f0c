/*
 * Application class that adds nothing beyond MultiDexApplication's own startup.
 */
package com.norviren.solveandearn;

import androidx.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
