/*
 * Shows a list of name and age entries read from the bundled asset userDetail.json. onCreate sets
 * up the toolbar and a vertical RecyclerView with the default item animator. It then reads the
 * asset as a UTF-8 string and parses it with Gson into a UserDetailList, whose list feeds a
 * UserDetailAdapter. Reading and parsing run on the main thread while the screen is created. The
 * toolbar's home button leaves the screen.
 */
package com.weldevio.englishlearner.LearnEnglish;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.weldevio.englishlearner.ActivityTracker;
import com.weldevio.englishlearner.R;

import java.io.IOException;
import java.io.InputStream;

public class MainActivityEnglish extends AppCompatActivity {

    UserDetailList userDetails;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter userAdapter;

    /**
     * The toolbar is optional in the layout: when R.id.main_toolbar is missing, no action bar is
     * installed and the title stays unset.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        if (toolbar != null) {
            toolbar.setTitle("Hard Words");
            setSupportActionBar(toolbar);
            s().d(true);
            s().e(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_english);

        setupToolbar();

        ActivityTracker.onActivityCreated(this);

        // Find our RecyclerView via the View#findViewById method.
        recyclerView = (RecyclerView) findViewById(R.id.user_list);

        // If you know your RecyclerView will have a fixed size, set this to true for better performance.
        recyclerView.setHasFixedSize(true);

        // Create the RecyclerView layout manager and set it on the RecyclerView.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Enable default item animator (removes, adds, etc.)
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The JSON is expected to be an object with a "Details" array whose items have "Name" and
        // "Age" keys, as mapped by the SerializedName annotations on UserDetailList and
        // UserDetail.
        userDetails =
                new Gson().fromJson(readUserDetailsJson(), UserDetailList.class);

        // Set the RecyclerView's adapter to be our custom one.
        userAdapter = new UserDetailAdapter(userDetails.getDetails(), this);
        recyclerView.setAdapter(userAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home first runs the back handling, then calls finish, so the screen closes even if back
        // handling did not close it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sizes a buffer from available(), fills it with one read and decodes it as UTF-8. On
     * IOException it prints the stack trace and returns null instead of throwing.
     */
    public String readUserDetailsJson(){
        try {
            InputStream is = getAssets().open("userDetail.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
