/*
 * Places a floating action button inside a CoordinatorLayout so that it tracks snackbars and
 * reacts to vertical nested scrolls. The dependency pair chooses snackbar layouts as the only
 * views to follow and moves the button above them. The nested-scroll pair accepts vertical scrolls
 * and then calls one button method when content scrolls with positive consumed distance while the
 * button is visible, and another when the distance is negative while it is not.
 */
package com.weldevio.englishlearner.NewFeature.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class ScrollingFABAnimation extends CoordinatorLayout.Behavior<FloatingActionButton> {

    /**
     * This two-argument form is the constructor CoordinatorLayout calls when the behaviour is
     * named in layout XML.
     */
    public ScrollingFABAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // the button only depends on snackbars
    @Override
    public boolean a(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton child, @NonNull View dependency) {
        return  dependency instanceof Snackbar.SnackbarLayout;
    }

    // keeps the button above a shown snackbar
    @Override
    public boolean b(@NonNull CoordinatorLayout parent, @NonNull FloatingActionButton child, @NonNull View dependency) {
        // The button rises by the snackbar's visible height and never goes below its resting
        // place. With a 144 px snackbar at translation 0 the result is min(0, -144) = -144; while
        // it slides in at translation 50 the result is -94.
        child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes) {
        // Vertical nested scrolls are always accepted.
        return axes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // The default handling runs first, then the visibility check.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.b();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            child.e();
        }
    }
}
