// Stand-in for AndroidX core's view property animator: hands on to View.animate(), which starts
// the animation on the next frame.
package androidx.core.i;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class y {
    private final View view;
    private final ViewPropertyAnimator animator;

    y(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    /** Target alpha. */
    public y a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    /** Duration in milliseconds. */
    public y a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Listener, or null for none. */
    public y a(final z listener) {
        animator.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                listener.a(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(view);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                listener.c(view);
            }
        });
        return this;
    }
}
