/*
 * Plain pair of an exercise name and its count, with public mutable fields.
 */
package com.jalritra.armworkout.untils;

/**
 * One exercise of a day and how many times it is done.
 */
public class ExerciseItem {
    public String name;
    public int count;

    public ExerciseItem(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
