/*
 * Carries a day's exercises through an Intent as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same order: the size, then the name and count of each exercise.
 */
package com.jalritra.armworkout.untils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The exercises of one day of a plan, handed to DoExerciseActivity in its intent.
 */
public class DayExerciseItem implements Parcelable {
    /**
     * Public and mutable; WorkoutPlan fills it directly.
     */
    public List<ExerciseItem> exercises = new ArrayList<>();

    public DayExerciseItem() {
    }

    protected DayExerciseItem(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            // Java evaluates arguments left to right, so readString runs before readInt, matching
            // the write order.
            exercises.add(new ExerciseItem(in.readString(), in.readInt()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(exercises.size());
        for (ExerciseItem exercise : exercises) {
            dest.writeString(exercise.name);
            dest.writeInt(exercise.count);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DayExerciseItem> CREATOR = new Creator<DayExerciseItem>() {
        @Override
        public DayExerciseItem createFromParcel(Parcel in) {
            return new DayExerciseItem(in);
        }

        @Override
        public DayExerciseItem[] newArray(int size) {
            return new DayExerciseItem[size];
        }
    };
}
