/*
 * Turns an AlarmItem into an AlarmManager entry, and a fired entry into a notification. setAlarm
 * and cancelAlarm both build their PendingIntent through getPendingIntent with the item's id as
 * request code, so a cancel matches the entry set for the same id. The intent carries the title,
 * repeat flag and day flags, so onReceive decides whether to post without reading storage.
 */
package com.jalritra.armworkout.Receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalritra.armworkout.Parcebles.AlarmItem;

import java.util.Calendar;

/**
 * Schedules and cancels the reminders with AlarmManager, and posts the workout reminder when one
 * goes off. A repeating reminder goes off every day and posts only on its chosen days.
 */
public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "workout_reminder";

    public void setAlarm(Context context, AlarmItem item) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, item.hour);
        calendar.set(Calendar.MINUTE, item.minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 08:00, a 07:30 reminder moves to 07:30 tomorrow. A time equal to now also
        // moves a day, so the first trigger is always in the future.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (item.repeat == 1) {
            // Fires every day whatever days were chosen; onReceive does the day filtering.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, getPendingIntent(context, item));
        } else {
            // One-shot, so it is not re-armed after it fires.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), getPendingIntent(context, item));
        }
    }

    public void cancelAlarm(Context context, AlarmItem item) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent(context, item));
    }

    private PendingIntent getPendingIntent(Context context, AlarmItem item) {
        Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("repeat", item.repeat);
        intent.putExtra("days", new int[]{item.day1, item.day2, item.day3, item.day4, item.day5, item.day6, item.day7});
        // Intent equality ignores extras, so the request code alone separates reminders, and two
        // items with the same id share one entry. FLAG_UPDATE_CURRENT swaps in the new extras when
        // an id is rescheduled, and newer Android versions require the FLAG_IMMUTABLE choice to be
        // explicit.
        return PendingIntent.getBroadcast(context, item.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Monday is day1 and Sunday day7, as the day picker labels them.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Monday 2 gives (2+5)%7 = 0 and Sunday 1
        // gives 6, matching days[0] for day1 and days[6] for day7. A one-shot reminder skips this
        // check and always posts.
        if (intent.getIntExtra("repeat", 0) == 1 && intent.getIntArrayExtra("days")[today] == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an existing id does not add a second one, so this can run on
            // every alarm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Workout reminders",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Using the item id as notification id means a later firing of the same reminder replaces
        // its earlier notification instead of adding another.
        manager.notify(intent.getIntExtra("id", 0), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("Workout reminder")
                .setContentText(intent.getStringExtra("title"))
                .setAutoCancel(true)
                .build());
    }
}
