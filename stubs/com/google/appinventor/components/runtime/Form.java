// Stand-in for App Inventor's Form: a screen, which lays its components out in a column and dispatches their events.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
    /** ScreenOrientation's names at the index of Android's constant; any other name is unspecified (-1). */
    private static final List<String> ORIENTATIONS = Arrays.asList("landscape", "portrait", "user", "behind", "sensor",
            "nosensor", "sensorLandscape", "sensorPortrait", "reverseLandscape", "reversePortrait", "fullSensor");

    private static Form activeForm;

    private LinearLayout layout;
    private String appName;
    private boolean showListsAsJson;
    private String sizing;
    private String theme;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        activeForm = this;
        $define();
    }

    /** The form that was created last. */
    public static Form getActiveForm() {
        return activeForm;
    }

    /** Creates the screen's components, as the compiled screen sets out. */
    public abstract void $define();

    /** The value bound to the symbol in the screen's environment, or false. */
    public abstract Object lookupInFormEnvironment(Symbol symbol);

    public abstract void addToFormEnvironment(Symbol symbol, Object value);

    void $add(View view) {
        layout.addView(view);
    }

    public void callInitialize(Object component) throws Throwable {
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
                method.invoke(component);
            }
        }
    }

    /** Raises the screen's PermissionDenied event. */
    public void PermissionDenied(Component component, String functionName, String permission) {
        EventDispatcher.dispatchEvent(this, this, "PermissionDenied", component, functionName, permission);
    }

    /** Opens the screen of that name: this app's activity of that name. */
    public void switchForm(String name) {
        startActivity(new Intent().setClassName(this, getPackageName() + "." + name));
    }

    public void AppName(String name) {
        appName = name;
    }

    public void BackgroundImage(String asset) throws IOException {
        try (InputStream image = getAssets().open(asset)) {
            layout.setBackground(Drawable.createFromStream(image, asset));
        }
    }

    public void ScreenOrientation(String orientation) {
        setRequestedOrientation(ORIENTATIONS.indexOf(orientation));
    }

    public void ShowListsAsJson(boolean json) {
        showListsAsJson = json;
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
    }

    public void Theme(String theme) {
        this.theme = theme;
    }

    public void Title(String title) {
        setTitle(title);
    }
}
