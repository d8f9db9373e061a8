// Stand-in for Material's FloatingActionButton: a framework Button that can be hidden and shown.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the button. */
    public void b() {
        // Hides at once; Material's hide() animates the button out first.
        setVisibility(INVISIBLE);
    }

    /** Shows the button. */
    public void e() {
        setVisibility(VISIBLE);
    }
}
