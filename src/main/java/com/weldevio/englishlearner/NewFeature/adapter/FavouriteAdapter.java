/*
 * Shows a list of words as rows with the first letter, the whole word and a heart button, and
 * keeps the heart in step with a SQLite favourites table. On each bind the adapter checks the word
 * against the stored words and sets the button's drawable, its "filled" or "empty" tag and the
 * holder's toggled flag. The button's click handler reads that tag and flag to decide whether to
 * insert the word or to delete it and drop the row. Row clicks outside the button go to one
 * listener held in a static field. The list passed in is the one the adapter shrinks, so the
 * caller sees removals.
 */
package com.weldevio.englishlearner.NewFeature.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.weldevio.englishlearner.R;
import com.weldevio.englishlearner.NewFeature.database.WordDatabase;
import com.weldevio.englishlearner.NewFeature.model.Word;

import java.util.ArrayList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder>{

    /**
     * The caller's list, held by reference; the button handler removes from it and getItemCount
     * reads its size.
     */
    private List<Word> words;

    Context context;
    /**
     * Static, so setting it through any adapter replaces it for every instance.
     */
    static OnItemClickListener clickListener;
    /**
     * Serves both the favourite check on each bind and the add and remove calls from the button.
     */
    WordDatabase database;


    /**
     * The context is kept for loading drawables during binding and for opening the database
     * helper.
     */
    public FavouriteAdapter(Context context, Activity activity, List<Word> words) {
        this.words = words;
        this.context = context;
        database = new WordDatabase(context);

    }


    @Override
    public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {
        Word word = words.get(position);

        // The first character is joined with an empty string to make a String, so "apple" shows
        // "a"; an empty word would throw from charAt(0).
        holder.initialView.setText(word.getWord().charAt(0)+"");
        holder.initialView.setGravity(Gravity.CENTER);
        holder.wordView.setText(word.getWord());

        // Reads the whole table on every bind, so the heart reflects the database even after
        // another row changed it.
        if (isFavourite(word)){

            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_favorite_blue_24dp, null );

            if (drawable != null){
                drawable.setBounds(0, 0, 24, 24);
            }

            holder.favouriteButton.setBackground(drawable);
            // the tag decides whether a click adds or removes the favourite
            holder.favouriteButton.setTag("filled");
            // Matches the "filled" tag, so the next click on this button takes the removal branch.
            holder.toggled = true;

        } else {

            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_favorite_border_black_24dp, null );

            if (drawable != null){
                drawable.setBounds(0, 0, 24, 24);
            }

            holder.favouriteButton.setBackground(drawable);
            holder.favouriteButton.setTag("empty");
            holder.toggled = false;
        }
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorized_wordlist, parent, false);
        return new FavouriteViewHolder(view);
    }


    @Override
    public int getItemCount() {

        return words.size();

    }



    /**
     * Loads every stored row and compares word text with equals, which is case sensitive: "Apple"
     * is not found when "apple" is stored. An empty table or a null result gives false.
     */
    public boolean isFavourite(Word word){

        ArrayList<Word> storedWords = database.getAllWords();

        if (storedWords != null){

            for (Word w : storedWords){
                if (w.getWord().equals(word.getWord())){
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Receives the clicked row's view and its position in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(final View view, int position);
    }

    /**
     * Holds the views of one row. The toggled flag belongs to the holder; each bind sets it from the
     * word bound to it.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CardView cardView;
        TextView initialView, wordView;
        ImageButton favouriteButton;
        /**
         * Starts false; the button handler flips it after each click, and each bind sets it again.
         */
        boolean toggled = false;


        public FavouriteViewHolder(@NonNull final View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cardview);
            initialView = itemView.findViewById(R.id.initial_view);
            wordView = itemView.findViewById(R.id.word_view);
            favouriteButton = itemView.findViewById(R.id.favorite_button);


            // The whole row routes to this holder's onClick below.
            itemView.setOnClickListener(this);

            favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // a row that is being removed has no item left
                    if (n() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // add the word to the favourites database
                    if (favouriteButton.getTag().toString().equalsIgnoreCase("empty") && !toggled){


                        database.addWord(words.get(n()));
                        favouriteButton.setTag("filled");

                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_favorite_blue_24dp, null );

                        if (drawable != null){
                            drawable.setBounds(0, 0, 24, 24);
                        }
                        favouriteButton.setBackground(drawable);

                        Snackbar snackbar = Snackbar.make(view, "Added to Favorites", Snackbar.LENGTH_LONG);
                        // The undo action deletes by word text and resets tag, flag and icon to
                        // the empty state, but the row stays in the list.
                        snackbar.setAction("Remove", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                database.removeWord(words.get(n()));
                                favouriteButton.setTag("empty");
                                toggled = false;
                                Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_favorite_border_black_24dp, null );
                                if (drawable != null){
                                    drawable.setBounds(0, 0, 24, 24);
                                }
                                favouriteButton.setBackground(drawable);
                            }
                        });
                        snackbar.j();


                    } else {


                        // remove the word from the database and from the list
                        database.removeWord(words.get(n()));
                        // The word leaves the backing list before the adapter is told, so the size
                        // passed two lines later is already one smaller, e.g. 4 after removing one
                        // of 5.
                        words.remove(n());
                        FavouriteAdapter.this.c(n());
                        FavouriteAdapter.this.a(n(), words.size());

                        favouriteButton.setTag("empty");
                        Drawable drawable = ResourcesCompat.getDrawable(view.getResources(), R.drawable.ic_favorite_border_black_24dp, null );
                        if (drawable != null){
                            drawable.setBounds(0, 0, 24, 24);
                        }
                        favouriteButton.setBackground(drawable);

                    }

                    // Runs after either branch, so the flag ends opposite to where it started:
                    // false to true after adding, true to false after removing.
                    toggled = !toggled;

                }
            });

        }

        @Override
        public void onClick(View view) {
            // Row clicks do nothing until a listener has been set, nor on a row being removed.
            if(clickListener != null && n() != RecyclerView.NO_POSITION){
                clickListener.onItemClick(view, n());
            }
        }


    }

    /**
     * Writes the static field, so the last caller wins for all adapters.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }
}
