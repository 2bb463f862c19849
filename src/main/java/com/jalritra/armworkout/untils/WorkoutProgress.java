/*
 * Stores plan progress in SharedPreferences. Each plan has its own current-day key plus one key
 * per day, built by getDayKey. Reads default to 0, so an untouched plan reports day 0 and 0% for
 * every day. setCurrentDay and setDayDone write to the plan that is current at call time, while
 * the getters and resetPlan take the plan explicitly.
 */
package com.jalritra.armworkout.untils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current plan and, for each plan, its current day and the progress of its days in
 * percent (100 once a day is done).
 */
public class WorkoutProgress {
    /**
     * Same day count for every plan; lists and resets cover days 0..29 only.
     */
    private static final int DAYS = 30;
    private static final int DONE = 100;

    private final SharedPreferences prefs;

    public WorkoutProgress(Context context) {
        prefs = context.getSharedPreferences("WorkoutProgress", Context.MODE_PRIVATE);
    }

    public int getCurrentPlan() {
        return prefs.getInt("current_plan", 0);
    }

    public void setCurrentPlan(int plan) {
        prefs.edit().putInt("current_plan", plan).apply();
    }

    public List<Integer> getPlanProgress(int plan) {
        List<Integer> progress = new ArrayList<>();
        for (int day = 0; day < DAYS; day++) {
            // Always 30 entries, whether or not a day was ever written.
            progress.add(prefs.getInt(getDayKey(plan, day), 0));
        }
        return progress;
    }

    public int getCompletedDays(int plan) {
        int completed = 0;
        for (int value : getPlanProgress(plan)) {
            // Only an exact 100 counts as done.
            if (value == DONE) {
                completed++;
            }
        }
        return completed;
    }

    public int getCurrentDay(int plan) {
        return prefs.getInt("current_day_" + plan, 0);
    }

    public void setCurrentDay(int day) {
        prefs.edit().putInt("current_day_" + getCurrentPlan(), day).apply();
    }

    /**
     * Records a day of the current plan as done.
     */
    public void setDayDone(int day) {
        prefs.edit().putInt(getDayKey(getCurrentPlan(), day), DONE).apply();
    }

    public void resetPlan(int plan) {
        // Removes only this plan's keys; current_plan is left as it is.
        SharedPreferences.Editor editor = prefs.edit().remove("current_day_" + plan);
        for (int day = 0; day < DAYS; day++) {
            editor.remove(getDayKey(plan, day));
        }
        editor.apply();
    }

    private static String getDayKey(int plan, int day) {
        // Example: plan 1, day 4 gives "plan_1_day_4".
        return "plan_" + plan + "_day_" + day;
    }
}
