/*
 * Filterable RecyclerView adapter for Word rows. Each row shows the word's first letter, the word
 * and a favourite button whose background and tag reflect whether the word is stored in
 * WordDatabase. Tapping a row writes the word's four fields into the "spWords" shared preferences
 * and starts WordActivity. The favourite button adds or removes the word in the database and
 * offers a snackbar undo after an add. allWords keeps the full list; WordFilter replaces
 * filteredWords, and binding and counting read only filteredWords.
 */
package com.weldevio.englishlearner.NewFeature.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.weldevio.englishlearner.NewFeature.database.WordDatabase;
import com.weldevio.englishlearner.NewFeature.model.Word;
import com.weldevio.englishlearner.NewFeature.wordActivity.WordActivity;
import com.weldevio.englishlearner.R;

import java.util.ArrayList;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordViewHolder> implements Filterable {

    public ArrayList<Word> allWords;
    private Context context;
    public ArrayList<Word> filteredWords;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private WordDatabase favouriteStore;
    public WordFilter filter;

    /**
     * Both list fields start as the same instance passed in. They only diverge after a non-empty
     * query makes WordFilter assign a new list to filteredWords.
     */
    public WordAdapter(Context context, ArrayList<Word> words) {
        this.filteredWords = words;
        this.context= context;
        favouriteStore = new WordDatabase(this.context);
        this.allWords = words;
    }

    @Override
    public Filter getFilter() {

        // Created lazily once, and built on allWords, so every query filters the full list rather
        // than the last result.
        if (filter == null) {
            filter = new WordFilter(allWords, this);
        }

        return filter;
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_word, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        holder.word = filteredWords.get(position);
        // The word must be non-empty, since charAt(0) supplies the letter shown in the row's
        // badge.
        holder.firstLetter.setText(holder.word.getWord().charAt(0) + "");
        holder.firstLetter.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        holder.wordText.setText(holder.word.getWord());

        // isFavourite reads the whole favourites table on every bind, so the stored state decides
        // the button look even after changes made on another screen.
        if (isFavourite(holder.word)) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_gradient, null);
            if (drawable != null)
                drawable.setBounds(0, 0, 24, 24);
            holder.favButton.setBackground(drawable);
            // Holders are reused across rows, so the tag and pending must be set on every bind. The
            // fav button click handler decides add or remove from them.
            holder.favButton.setTag("filled");
            holder.pending = true;
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_gradient_grey, null);
            if (drawable != null)
                drawable.setBounds(0, 0, 24, 24);
            holder.favButton.setBackground(drawable);
            holder.favButton.setTag("empty");
            holder.pending = false;
        }
    }

    @Override
    public int getItemCount() {
        return filteredWords.size();
    }

    public class WordViewHolder extends RecyclerView.ViewHolder {
        TextView firstLetter;
        TextView wordText;
        Word word;
        ImageButton favButton;
        /**
         * Works with the button tag to choose add or remove. Trace: bound empty with pending
         * false, first tap adds and sets pending true; second tap goes to the else branch, removes
         * and sets it back to false.
         */
        boolean pending = false;

        public WordViewHolder(View itemView) {
            super(itemView);

            firstLetter = itemView.findViewById(R.id.text_letter);
            wordText = itemView.findViewById(R.id.text_word);
            favButton = itemView.findViewById(R.id.favButton);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animateView(itemView);
                    // prefs and editor are adapter fields reused across rows and rewritten on
                    // every click. The keys are "word", "syn", "ant" and "pos".
                    prefs = context.getSharedPreferences("spWords", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                    editor.putString("word", filteredWords.get(n()).getWord());
                    editor.putString("syn", filteredWords.get(n()).getSynonym());
                    editor.putString("ant", filteredWords.get(n()).getAntonym());
                    editor.putString("pos", filteredWords.get(n()).getPartOfSpeech());
                    // apply updates the in-memory preferences before returning and writes to disk
                    // later, so the values are already set when WordActivity starts.
                    editor.apply();
                    Intent intent = new Intent(context, WordActivity.class);
                    // NEW_TASK is needed because the context can be the application context, as
                    // MainActivity passes, and starting an activity from a non-activity context
                    // requires it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap adds only when the tag is "empty" and pending is false. Every other
                    // state, including a tag of "filled", removes the word.
                    if (favButton.getTag().toString().equalsIgnoreCase("empty") && !pending) {

                        favouriteStore.addWord(filteredWords.get(n()));
                        favButton.setTag("filled");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.circle_gradient, null);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, 24, 24);
                        }
                        favButton.setBackground(drawable);

                        Snackbar snackbar =
                                Snackbar.make(view, "Added to Favorites", Snackbar.LENGTH_LONG);
                        snackbar.setAction(
                                "Remove",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The undo removes the word again and resets tag and
                                        // pending directly; it does not toggle, so the holder is
                                        // left in the plain empty state.
                                        favouriteStore.removeWord(filteredWords.get(n()));
                                        favButton.setTag("empty");
                                        pending = false;
                                        Drawable drawable =
                                                ResourcesCompat.getDrawable(v.getResources(), R.drawable.circle_gradient_grey, null);
                                        if (drawable != null) {
                                            drawable.setBounds(0, 0, 24, 24);
                                        }
                                        favButton.setBackground(drawable);
                                    }
                                });
                        snackbar.j();
                    } else {
                        favouriteStore.removeWord(filteredWords.get(n()));
                        favButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.circle_gradient_grey, null);

                        if (drawable != null) {
                            drawable.setBounds(0, 0, 24, 24);
                        }
                        favButton.setBackground(drawable);
                    }
                    // The toggle runs after both branches: after an add pending goes false to
                    // true, after a remove from a favourite row true to false.
                    pending = !pending;
                }
            });
        }
    }

    /**
     * Requires the row to contain a view with id item_layout; the card_click animation is attached
     * to that child, not to the whole row.
     */
    private void animateView(View view) {
        final Animation anim = AnimationUtils.loadAnimation(context, R.anim.card_click);
        View animatedView = view.findViewById(R.id.item_layout);
        animatedView.setAnimation(anim);
        anim.start();
    }

    /**
     * Returns false when the store returns null or has no match. Words are matched by their text
     * with case-sensitive equals, so the synonym, antonym and part of speech are not compared.
     */
    public boolean isFavourite(Word wordDetails) {
        ArrayList<Word> list = favouriteStore.getAllWords();
        if (list == null) {
            return false;
        } else {
            for (Word model : list) {
                if (model.getWord().equals(wordDetails.getWord())) {
                    return true;
                }
            }
        }
        return false;
    }
}
