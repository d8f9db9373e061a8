// Stand-in for AndroidX core's view animation listener.
package androidx.core.i;

import android.view.View;

public interface z {
    /** The animation was cancelled. */
    void a(View view);

    /** The animation ended. */
    void b(View view);

    /** The animation started. */
    void c(View view);
}
