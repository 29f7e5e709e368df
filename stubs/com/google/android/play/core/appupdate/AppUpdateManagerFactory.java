// Stand-in for Play Core's AppUpdateManagerFactory. The store is not rebuilt: each application
// has one stand-in manager (see AppUpdateManager).
package com.google.android.play.core.appupdate;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class AppUpdateManagerFactory {
    static final Map<Context, AppUpdateManager> MANAGERS = new WeakHashMap<>();

    public static AppUpdateManager create(Context context) {
        return MANAGERS.computeIfAbsent(context.getApplicationContext(), application -> new AppUpdateManager());
    }
}
