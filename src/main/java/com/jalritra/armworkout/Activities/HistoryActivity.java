/*
 * Shows tracking history on a ViewPager whose pages come from TrackerPagerAdapter, with a tab
 * strip header. onCreate installs the toolbar with an Up button, wires a floating action button to
 * a snackbar, then builds the pager. Up either closes the activity or pops one fragment back stack
 * entry.
 */
package com.jalritra.armworkout.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import app.ui.TrackerPagerAdapter;
import com.jalritra.armworkout.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class HistoryActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only shows a snackbar with an action that has no click handler; it
                // changes no data.
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupPager();
    }

    private void setupPager() {
        ViewPager pager = findViewById(R.id.vpPager);
        // The adapter gets the support fragment manager, the same manager whose back stack the Up
        // handling checks.
        TrackerPagerAdapter sampleFragmentPagerAdapter = new TrackerPagerAdapter(getSupportFragmentManager());
        PagerTabStrip pagerTabStrip = findViewById(R.id.pager_header);
        // Colors the indicator line under the selected tab in the strip header.
        pagerTabStrip.setTabIndicatorColor(Color.RED);
        pager.setAdapter(sampleFragmentPagerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Both branches return true, so Up is consumed here. The activity closes only when
                // the back stack count is 0; otherwise popBackStack() runs and the activity stays open.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                } else {
                    getSupportFragmentManager().popBackStack();
                }

                return true;
        }

        // Items other than Up are left to the superclass.
        return super.onOptionsItemSelected(item);
    }



}
