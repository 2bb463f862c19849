/*
 * Displays one day's exercises from the launching intent and, on Done, marks that day complete in
 * WorkoutProgress before closing. The day index comes from NUMBER_WO as a zero-based number and is
 * shown one-based. The exercise list comes from the DayExerciseItem parcel. The progress write
 * goes to whatever plan is current at tap time.
 */
package com.jalritra.armworkout.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritra.armworkout.R;
import com.jalritra.armworkout.untils.DayExerciseItem;
import com.jalritra.armworkout.untils.ExerciseItem;
import com.jalritra.armworkout.untils.WorkoutProgress;

/**
 * Shows the exercises of one day ("DAY_EXERCISE", "NUMBER_WO"); Done records the day as done for
 * the current plan and closes.
 */
public class DoExerciseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exercise);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to 0 when the extra is absent, so a bare intent shows and records Day 1.
        final int day = getIntent().getIntExtra("NUMBER_WO", 0);
        // If DAY_EXERCISE is absent this is null and the loop below throws NullPointerException.
        DayExerciseItem dayExercise = getIntent().getParcelableExtra("DAY_EXERCISE");
        ((TextView) findViewById(R.id.txt_day)).setText("Day " + (day + 1));
        StringBuilder exercises = new StringBuilder();
        for (ExerciseItem exerciseItem : dayExercise.exercises) {
            // Example: name Curl with count 12 adds the line "Curl  x12"; the final trim drops the
            // last newline.
            exercises.append(exerciseItem.name).append("  x").append(exerciseItem.count).append('\n');
        }
        ((TextView) findViewById(R.id.txt_exercises)).setText(exercises.toString().trim());

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new WorkoutProgress(DoExerciseActivity.this).setDayDone(day);
                finish();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
