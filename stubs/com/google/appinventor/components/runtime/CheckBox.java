// Stand-in for App Inventor's CheckBox: a box to tick, which raises Changed when the user ticks or unticks it.
package com.google.appinventor.components.runtime;

public class CheckBox implements Component {
    private final android.widget.CheckBox view;

    public CheckBox(Form container) {
        view = new android.widget.CheckBox(container);
        view.setOnCheckedChangeListener((box, checked) -> EventDispatcher.dispatchEvent(container, this, "Changed"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void Enabled(boolean enabled) {
        view.setEnabled(enabled);
    }
}
