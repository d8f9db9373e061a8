/*
 * Case-insensitive substring filter over the full word list. performFiltering upper-cases the
 * query and each word and keeps the words that contain the query. For a null or empty query it
 * returns the full list instance itself. android.widget.Filter runs performFiltering on a worker
 * thread and publishResults on the UI thread. publishResults stores the result in
 * adapter.filteredWords and then calls the adapter's d(). Example: the query "ab" becomes "AB", so
 * "Abandon" (upper-cased "ABANDON") is kept.
 */
package com.weldevio.englishlearner.NewFeature.adapter;

import android.widget.Filter;

import com.weldevio.englishlearner.NewFeature.model.Word;

import java.util.ArrayList;

public class WordFilter extends Filter {

    private ArrayList<Word> words;

    private WordAdapter adapter;

    public WordFilter(ArrayList<Word> words, WordAdapter adapter) {

        this.adapter = adapter;

        this.words = words;

    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {

        FilterResults filterResults = new FilterResults();

        if (constraint != null && constraint.length() > 0) {

            constraint = constraint.toString().toUpperCase();

            ArrayList<Word> filteredWords = new ArrayList<Word>();

            for (int i = 0; i != words.size(); ++i) {

                if (words.get(i).getWord().toUpperCase().contains(constraint))
                    filteredWords.add(words.get(i));
            }

            filterResults.count = filteredWords.size();

            filterResults.values = filteredWords;

        } else {

            filterResults.count = words.size();

            // The full list is returned, not a copy, so after an empty query filteredWords and
            // allWords are the same object again.
            filterResults.values = words;
        }

        return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint,FilterResults results) {

        adapter.filteredWords = (ArrayList<Word>) results.values;

        adapter.d();

    }
}
