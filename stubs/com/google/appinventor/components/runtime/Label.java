// Stand-in for App Inventor's Label: a line of text on the screen.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class Label implements Component {
    private final TextView view;

    public Label(Form container) {
        view = new TextView(container);
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
