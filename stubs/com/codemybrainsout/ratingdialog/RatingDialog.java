// Stand-in for the RatingDialog library: asks for a star rating; a high one opens the app's
// store page, a low one asks for a comment. It shows from the n-th opening on, until rated.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RatingDialog extends Dialog {
    /** Preferences file; keys "openings" (int) and "rated" (boolean). */
    private static final String PREFS = "RatingDialog";

    private final Builder builder;
    private final SharedPreferences prefs;

    private RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = getContext();
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        // Fixed text in this stub; the library's Builder lets the app set the title, hint and
        // button texts.
        title.setText("How was your experience with us?");
        content.addView(title);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        content.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText comment = new EditText(context);
        comment.setHint("Tell us what we can improve");
        comment.setVisibility(View.GONE);
        content.addView(comment);
        final Button submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        content.addView(submit);
        setContentView(content);

        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id="
                                + context.getPackageName())));
                rated();
            } else {
                comment.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
            }
        });
        submit.setOnClickListener(v -> {
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(comment.getText().toString());
            }
            rated();
        });
    }

    private void rated() {
        prefs.edit().putBoolean("rated", true).apply();
        dismiss();
    }

    /** Counts this opening; shows from the builder's opening count on, never once rated. */
    @Override
    public void show() {
        if (prefs.getBoolean("rated", false)) {
            return;
        }
        int openings = prefs.getInt("openings", 0) + 1;
        prefs.edit().putInt("openings", openings).apply();
        if (openings >= builder.session) {
            super.show();
        }
    }

    public static class Builder {
        final Context context;
        float threshold = 3;
        int session = 1;
        RatingDialogFormListener formListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Ratings at or over this open the store page; lower ones ask for a comment. */
        public Builder a(float threshold) {
            this.threshold = threshold;
            return this;
        }

        /** The opening from which the dialog shows. */
        public Builder a(int session) {
            this.session = session;
            return this;
        }

        public Builder a(RatingDialogFormListener listener) {
            this.formListener = listener;
            return this;
        }

        public RatingDialog a() {
            return new RatingDialog(this);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String comment);
        }
    }
}
