/*
 * Plain mutable data holder whose public fields are read and written directly by storage, list
 * rendering and scheduling.
 */
package com.jalritra.armworkout.Parcebles;

/**
 * One reminder. Boolean choices are 1/0 ints; day1..day7 are Monday..Sunday.
 */
public class AlarmItem {
    /**
     * Row key, PendingIntent request code and notification id.
     */
    public int id;
    public int hour;
    public int minute;
    public int enabled;
    public int repeat;
    public int day1;
    public int day2;
    public int day3;
    public int day4;
    public int day5;
    public int day6;
    public int day7;
    public String title;
}
