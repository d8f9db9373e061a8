// Stand-in for AndroidX core's view helper: u.a(view) gives an animator of that view.
package androidx.core.i;

import android.view.View;

public class u {

    public static y a(View view) {
        // Makes a new wrapper per call; AndroidX caches one per view.
        return new y(view);
    }
}
