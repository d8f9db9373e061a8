/*
 * Binds a list of UserDetail objects to rows inflated from item_user_details_list, with one name
 * and one age TextView per row. The adapter keeps the list it is given and reads from it on every
 * bind and count, so the RecyclerView only shows changes made to that list after it is notified.
 */
package com.weldevio.englishlearner.LearnEnglish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevio.englishlearner.R;

import java.util.List;

public class UserDetailAdapter extends RecyclerView.Adapter<UserDetailAdapter.ViewHolder> {
    private List<UserDetail> users;
    /**
     * Looks up the two TextViews once per inflated row, so each rebind of a recycled row skips the
     * view search.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView ageView;
        public ViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.name_text);
            ageView = (TextView) v.findViewById(R.id.age_text);
        }
    }

    public UserDetailAdapter(List<UserDetail> users, Context context) {
        this.users = users;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.nameView.setText(users.get(position).getName());
        // getAge returns a String, so this call sets literal text; an int value here would be read
        // as a resource id.
        holder.ageView.setText(users.get(position).getAge());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return users.size();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UserDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_details_list, parent, false);
        return new UserDetailAdapter.ViewHolder(view);
    }
}
