/*
 * SQLite storage for reminders in one table whose columns mirror AlarmItem's fields. getAlarms
 * reads every row into new AlarmItem objects, ordered by id. insertAlarm writes one row, taking
 * the caller's id as the primary key, and deleteAlarm removes a row by id. Each getInstance call
 * returns a new helper, and every operation opens the database on the calling thread.
 */
package com.jalritra.armworkout.untils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalritra.armworkout.Parcebles.AlarmItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the reminders in one table, a row per AlarmItem.
 */
public class AlarmDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "alarms";
    /**
     * Order must match the numbers array in insertAlarm. title is left out because it is the only
     * text column and is put separately.
     */
    private static final String[] COLUMNS = {"id", "hour", "minute", "enabled", "repeat",
            "day1", "day2", "day3", "day4", "day5", "day6", "day7"};

    private AlarmDatabase(Context context, String name) {
        // Schema version 1; onCreate builds the table the first time the file is opened.
        super(context, name, null, 1);
    }

    /**
     * A helper over the named database file of the app.
     */
    public static AlarmDatabase getInstance(Context context, String name) {
        // Uses the application context so the helper does not keep an activity reachable.
        return new AlarmDatabase(context.getApplicationContext(), name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, hour INTEGER, minute INTEGER,"
                + " enabled INTEGER, repeat INTEGER, day1 INTEGER, day2 INTEGER, day3 INTEGER,"
                + " day4 INTEGER, day5 INTEGER, day6 INTEGER, day7 INTEGER, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<AlarmItem> getAlarms() {
        List<AlarmItem> alarms = new ArrayList<>();
        // Null projection selects every column. Ordering by id means list positions follow ids,
        // not insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            AlarmItem item = new AlarmItem();
            item.id = getInt(cursor, "id");
            item.hour = getInt(cursor, "hour");
            item.minute = getInt(cursor, "minute");
            item.enabled = getInt(cursor, "enabled");
            item.repeat = getInt(cursor, "repeat");
            item.day1 = getInt(cursor, "day1");
            item.day2 = getInt(cursor, "day2");
            item.day3 = getInt(cursor, "day3");
            item.day4 = getInt(cursor, "day4");
            item.day5 = getInt(cursor, "day5");
            item.day6 = getInt(cursor, "day6");
            item.day7 = getInt(cursor, "day7");
            item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            alarms.add(item);
        }
        cursor.close();
        return alarms;
    }

    public void insertAlarm(AlarmItem item) {
        int[] numbers = {item.id, item.hour, item.minute, item.enabled, item.repeat,
                item.day1, item.day2, item.day3, item.day4, item.day5, item.day6, item.day7};
        ContentValues values = new ContentValues();
        for (int i = 0; i < numbers.length; i++) {
            // Example: i = 4 puts item.repeat under "repeat".
            values.put(COLUMNS[i], numbers[i]);
        }
        values.put("title", item.title);
        // On a duplicate id, SQLiteDatabase.insert adds no row and returns -1. That result is not
        // read here, so the earlier row stays.
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteAlarm(AlarmItem item) {
        // Only item.id is used, and it is bound as an argument rather than joined into the SQL.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(item.id)});
    }

    private static int getInt(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
