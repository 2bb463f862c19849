/*
 * Home screen that wires four buttons to other activities and creates the shared counter store.
 * preferenceStore is a static field set in onCreate. Other screens can use it only after this
 * activity has been created once in the process; before that it is null. Each onCreate replaces it
 * with a new instance over the same preferences file.
 */
package com.jalritra.armworkout.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jalritra.armworkout.R;

/**
 * The launcher: a home screen that leads to the day plan, the BMI calculator, the reminders and
 * the history. It sets up preferenceStore, which the other screens share.
 */
public class StarterActivity extends AppCompatActivity {
    public static PreferenceStore preferenceStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starter);
        preferenceStore = new PreferenceStore(this);

        openOnClick(R.id.btn_day_plan, DayPlanWorkoutView.class);
        openOnClick(R.id.btn_open_bmi, BMIActivity.class);
        openOnClick(R.id.btn_reminders, AlarmActivity.class);
        openOnClick(R.id.btn_history, HistoryActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it, and each button gets its own
     * listener.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarterActivity.this, screen));
            }
        });
    }

    /**
     * Counters kept across launches, such as "bio", the number of days opened.
     */
    public static class PreferenceStore {
        private final SharedPreferences prefs;

        PreferenceStore(Context context) {
            // MODE_PRIVATE limits the file to this app.
            prefs = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
        }

        public void putInt(String key, int value) {
            // apply saves in the background and reports no failure.
            prefs.edit().putInt(key, value).apply();
        }

        public int getInt(String key) {
            // A key that was never written reads as 0, so every counter starts from zero.
            return prefs.getInt(key, 0);
        }
    }
}
