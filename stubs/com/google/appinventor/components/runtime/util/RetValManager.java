// Stand-in for App Inventor's RetValManager, which sends results to a live-testing companion. There is none here,
// so an error is logged.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", "error for the companion: " + error);
    }
}
