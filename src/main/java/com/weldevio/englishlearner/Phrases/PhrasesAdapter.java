/*
 * Binds the parallel name and example lists to rows of the phrases_list_item layout, with the row
 * count taken from names. A click listener on itemHolder.b asks the hosting PhrasesActivity to
 * speak that row's name. It then plays a blink animation on the name text and a rotation animation
 * on the icon. The context passed in must be a PhrasesActivity, because the click handler casts
 * it.
 */
package com.weldevio.englishlearner.Phrases;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.englishlearner.R;

import java.util.ArrayList;

public class PhrasesAdapter extends RecyclerView.Adapter<PhrasesAdapter.PhraseViewHolder> {

    Context context;

    ArrayList<String> names;

    ArrayList<String> examples;

    /**
     * Keeps the lists passed in. examples must be at least as long as names, since positions run
     * up to names.size() - 1.
     */
    public PhrasesAdapter(Context context, ArrayList<String> names, ArrayList<String> examples) {
        this.context = context;
        this.names = names;
        this.examples = examples;
    }

    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.phrases_list_item, parent, false);
        return new PhraseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhraseViewHolder itemHolder, final int i) {
        itemHolder.nameView.setText(names.get(i));
        itemHolder.exampleView.setText(examples.get(i));
        // An empty example hides its view. Non-empty examples set the view visible again because
        // recycled holders may have been hidden for an earlier row: a holder that showed "" and is
        // then rebound to a row with text becomes visible once more.
        if (examples.get(i).equals("")) {
            itemHolder.exampleView.setVisibility(View.GONE);
        } else {
            itemHolder.exampleView.setVisibility(View.VISIBLE);
        }
        // The listener captures the position i at bind time and uses it to pick the name to speak.
        itemHolder.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PhrasesActivity) context).playPhrase(names.get(i));
                Animation blink = AnimationUtils.loadAnimation(context, R.anim.blink);
                itemHolder.nameView.startAnimation(blink);
                Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotation);
                itemHolder.iconView.startAnimation(rotation);
            }
        });
    }

    /**
     * Only names sets the count, so examples is never indexed past names' size.
     */
    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Looks up the name, example and icon views once per inflated row, so binding can reuse them.
     */
    public class PhraseViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, exampleView;

        ImageView iconView;

        public PhraseViewHolder(View itemView) {
            super(itemView);

            this.nameView = itemView.findViewById(R.id.phrase_name);
            this.exampleView = itemView.findViewById(R.id.phrase_example);
            this.iconView = itemView.findViewById(R.id.icon_view);
        }
    }
}
