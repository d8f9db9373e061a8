// Stand-in for Material's Snackbar: a bar with a message and an optional action, shown at the
// bottom of the nearest CoordinatorLayout (else the window's content) for a while.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        view.message.setText(text);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        for (View v = view; v != null; ) {
            // If neither a CoordinatorLayout nor the content view is found above, this stub
            // throws; Material's Snackbar falls back to a FrameLayout met on the way up.
            if (v instanceof CoordinatorLayout || v.getId() == android.R.id.content) {
                return new Snackbar((ViewGroup) v, text, duration);
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        throw new IllegalArgumentException("No suitable parent found from the given view");
    }

    /** The action button: the listener runs, then the snackbar goes away. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        view.action.setText(text);
        view.action.setVisibility(View.VISIBLE);
        view.action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    /** Shows the snackbar; it goes away after 1500 ms (short) or 2750 ms (long). */
    public void j() {
        // The bar is added at once with no queue, so several can stack; Material's Snackbar shows
        // one at a time.
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Any duration but LENGTH_LONG means 1500 ms here; Material takes a positive duration as
        // milliseconds.
        handler.postDelayed(dismiss, duration == LENGTH_LONG ? 2750 : 1500);
    }

    /** Slides the bar off (translationY = its height), then removes it. */
    private void dismiss() {
        handler.removeCallbacks(dismiss);
        if (view.getParent() == parent) {
            view.setTranslationY(view.getHeight());
            parent.removeView(view);
        }
    }

    /** The snackbar's view: the message, then the action button (gone until an action is set). */
    public static class SnackbarLayout extends LinearLayout {
        final TextView message;
        final Button action;

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(0xFF323232);
            int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad / 2, pad / 2, pad / 2);
            message = new TextView(context);
            message.setTextColor(Color.WHITE);
            addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            action = new Button(context);
            action.setTextColor(0xFFFFC107);
            action.setBackgroundColor(Color.TRANSPARENT);
            action.setVisibility(GONE);
            addView(action, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }
}
