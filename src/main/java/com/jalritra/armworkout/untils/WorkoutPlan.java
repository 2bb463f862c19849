/*
 * Parses a plan asset into one DayExerciseItem per line after the header. Each count is paired
 * with the header name at the same position.
 */
package com.jalritra.armworkout.untils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a plan from its data file in assets: the exercise names on the first line, then a line
 * of counts per day, separated by commas.
 */
public class WorkoutPlan {
    private final Context context;

    public WorkoutPlan(Context context) {
        this.context = context;
    }

    public List<DayExerciseItem> getDays(String planName) {
        List<DayExerciseItem> days = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(planName)))) {
            // An empty file makes readLine return null, and this line throws NullPointerException.
            String[] names = reader.readLine().split(",");
            String line;
            while ((line = reader.readLine()) != null) {
                String[] counts = line.split(",");
                DayExerciseItem day = new DayExerciseItem();
                for (int i = 0; i < names.length; i++) {
                    // Names are not trimmed but counts are. Example: header Curl,Press and line
                    // "10, 12" give Curl 10 and Press 12. A line with fewer counts than names
                    // throws ArrayIndexOutOfBoundsException, extra counts are ignored, and a blank
                    // line throws NumberFormatException.
                    day.exercises.add(new ExerciseItem(names[i], Integer.parseInt(counts[i].trim())));
                }
                days.add(day);
            }
        } catch (IOException e) {
            // Rethrown unchecked, so callers need no try block.
            throw new IllegalStateException("Cannot read the plan " + planName, e);
        }
        return days;
    }
}
