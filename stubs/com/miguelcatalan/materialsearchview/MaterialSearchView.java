// Stand-in for the MaterialSearchView library's widget: a search bar (field, voice and close
// buttons) laid over the toolbar, hidden until its menu item is tapped.
package com.miguelcatalan.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.miguelcatalan.materialsearchview.b.a_2;

public class MaterialSearchView extends FrameLayout {
    private final EditText field;
    private final ImageButton voiceButton;
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        field = new EditText(context);
        field.setSingleLine(true);
        field.setHint(android.R.string.search_go);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setOnEditorActionListener((v, actionId, event) -> {
            // Enter comes twice (key down, then up): the query goes once.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                submit();
            }
            return true;
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.b(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(field, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        voiceButton = button(bar, android.R.drawable.ic_btn_speak_now);
        voiceButton.setVisibility(GONE);
        voiceButton.setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 9999));
        // This button closes the bar here; in the library the clear button only empties the field,
        // and a back arrow closes the search.
        button(bar, android.R.drawable.ic_menu_close_clear_cancel)
                .setOnClickListener(v -> closeSearch());
    }

    private static ImageButton button(LinearLayout bar, int icon) {
        ImageButton button = new ImageButton(bar.getContext());
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Tapping the item opens the search bar. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            showSearch();
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setCursorDrawable(int drawable) {
        // Does nothing below Android 10 in this stub; the library sets the cursor through
        // reflection with no version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            field.setTextCursorDrawable(drawable);
        }
    }

    /** Allows the voice button; it shows only where a speech recognizer exists. */
    public void setVoiceSearch(boolean voiceSearch) {
        boolean available = voiceSearch && SpeechRecognizer.isRecognitionAvailable(getContext());
        voiceButton.setVisibility(available ? VISIBLE : GONE);
    }

    public void showSearch() {
        if (getVisibility() == VISIBLE) {
            return;
        }
        a_2.c_2 listener = new a_2.c_2() {
            @Override
            public boolean a(View view) {
                return false;
            }

            @Override
            public boolean b(View view) {
                return false;
            }

            @Override
            public boolean c(View view) {
                return false;
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            a_2.a(this, listener);
        } else {
            a_2.a(this, a_2.a, listener);
        }
        field.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.a();
        }
    }

    public void closeSearch() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        hideKeyboard();
        field.clearFocus();
        // The typed text stays here; the library's closeSearch also empties the field.
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.b();
        }
    }

    private void submit() {
        hideKeyboard();
        // Sends even empty text and ignores the listener's answer; the library skips blank queries
        // and, when the listener returns false, closes the bar and empties the field.
        if (queryListener != null) {
            queryListener.a(field.getText().toString());
        }
    }

    private void hideKeyboard() {
        getContext().getSystemService(InputMethodManager.class)
                .hideSoftInputFromWindow(field.getWindowToken(), 0);
    }

    public interface OnQueryTextListener {
        /** The query was submitted. */
        boolean a(String query);

        /** The text changed. */
        boolean b(String newText);
    }

    public interface SearchViewListener {
        /** The search bar opened. */
        void a();

        /** The search bar closed. */
        void b();
    }
}
