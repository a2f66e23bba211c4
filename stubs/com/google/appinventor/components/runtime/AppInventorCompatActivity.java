// Stand-in for App Inventor's AppInventorCompatActivity: the Android activity under every screen.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    /** Whether screens take App Inventor's classic look, as the compiled screen says. */
    private static boolean classicMode;

    public static void setClassicModeFromYail(boolean classic) {
        classicMode = classic;
    }
}
