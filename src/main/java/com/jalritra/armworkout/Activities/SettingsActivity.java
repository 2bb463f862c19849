/*
 * Shows the plan names as a single-choice list built in code and pre-checks the plan stored in
 * WorkoutProgress. Tapping a row saves its position as the new current plan. Because the list
 * position is the plan number, the order of list_workout_name must match the plan numbering used
 * elsewhere.
 */
package com.jalritra.armworkout.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritra.armworkout.R;
import com.jalritra.armworkout.untils.WorkoutProgress;

/**
 * Lets the user choose the current plan from list_workout_name; choosing one closes the screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WorkoutProgress progressTracker = new WorkoutProgress(this);
        ListView planList = new ListView(this);
        planList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        planList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.list_workout_name)));
        // The stored plan defaults to 0, so the first entry starts checked on a fresh install.
        planList.setItemChecked(progressTracker.getCurrentPlan(), true);
        planList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply updates the in-memory value at once and writes to disk later, so the next
                // screen opened already reads the new plan.
                progressTracker.setCurrentPlan(position);
                finish();
            }
        });
        // The ListView itself is the content; no layout resource is used.
        setContentView(planList);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
