// Stand-in for App Inventor's Button: a button, which raises Click when tapped.
package com.google.appinventor.components.runtime;

import android.view.View;

public class Button implements Component {
    private final android.widget.Button view;

    public Button(Form container) {
        view = new android.widget.Button(container);
        // Only Click is raised here, whereas App Inventor's Button also raises LongClick,
        // TouchDown and TouchUp.
        view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(container, this, "Click"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void Enabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
