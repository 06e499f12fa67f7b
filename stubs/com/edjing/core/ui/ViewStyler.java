// Stand-in for a class of the app maker's core library, which no registry serves.
package com.edjing.core.ui;

import android.graphics.Typeface;
import android.widget.TextView;

public final class ViewStyler {

    private static final ViewStyler INSTANCE = new ViewStyler();

    public static ViewStyler getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the text view the app's text style: a bold typeface.
     */
    public void applyStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
