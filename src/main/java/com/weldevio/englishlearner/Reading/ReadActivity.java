/*
 * Hosts the reading screen. It titles the toolbar with the reading string and places a new
 * ParagraphFragment in fragment_container using the platform android.app fragment manager, which
 * matches the fragment's base class. The Up arrow leaves the screen.
 */
package com.weldevio.englishlearner.Reading;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.weldevio.englishlearner.R;

public class ReadActivity extends AppCompatActivity {

    /**
     * replace removes any fragment already in the container before adding the new one. commit
     * schedules the change rather than running it at once.
     */
    private void showFragment(Fragment frag) {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        android.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, frag);
        fragmentTransaction.commit();
    }

    /**
     * If the layout has no toolbar view, the toolbar setup is skipped.
     */
    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.reading);
            setSupportActionBar(toolbar);
            s().d(true);
            s().e(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_module);

        setupToolbar();
        showFragment(new ParagraphFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            // Handles the Up arrow by calling onBackPressed and then finishing.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;

        }
    }

}
