/*
 * Robolectric tests that drive the alarm screen through its add and delete dialogs. They check the
 * list rows, the scheduled AlarmManager entries and the posted notifications. Dialog clicks go
 * through click, which idles the main looper so posted callbacks and layout finish before
 * assertions read RecyclerView children.
 */
package com.jalritra.armworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritra.armworkout.Activities.AlarmActivity;
import com.jalritra.armworkout.Receiver.AlarmManagerBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * JUnit creates a new test instance per method, so each test builds its own activity.
     */
    private final AlarmActivity activity = Robolectric.setupActivity(AlarmActivity.class);
    private final ShadowAlarmManager alarmManager = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    private final RecyclerView list = activity.findViewById(R.id.list_grid_view);

    /** Adds an alarm through both dialogs; a day of -1 leaves repeat unchecked. */
    private void addAlarm(String title, int day) {
        activity.findViewById(R.id.floatingActionButtonAdd).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Every alarm added here is set to 07:30, which the row assertions rely on.
        picker.updateTime(7, 30);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_title_workout)).setText(title);
        // day is a 0-based, Monday-first index, the same numbering the receiver computes for
        // today.
        if (day >= 0) {
            ((CheckBox) dialog.findViewById(R.id.checkBox_repeat)).setChecked(true);
            ((CheckBox) dialog.findViewById(R.id.ck_t1 + day)).setChecked(true);
        }
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Clicks and lets the posted dialog callbacks and the list layout run. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.txt_alarm)).getText().toString();
    }

    @Test
    public void addedAlarmsAreStoredListedAndScheduled() {
        addAlarm("Arms", 0);
        addAlarm("", -1);
        // Row 0 repeats on index 0, Monday. Row 1 has an empty title and no repeat, so its second
        // line reads Once.
        assertEquals("07:30  Arms\nMon", row(0));
        assertEquals("07:30  \nOnce", row(1));
        // Both alarms, the repeating one and the one-shot, are registered.
        assertEquals(2, alarmManager.getScheduledAlarms().size());
    }

    @Test
    public void deleteWaitsForOk() {
        addAlarm("Arms", -1);
        // The first tap only opens a confirmation; cancelling it must leave the row in place.
        list.getChildAt(0).findViewById(R.id.btn_delete_alarm).performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_delete_alarm).performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list.getAdapter().getItemCount());
        // Confirming removes both the row and the scheduled alarm.
        assertEquals(0, alarmManager.getScheduledAlarms().size());
    }

    @Test
    public void receiverNotifiesOnChosenDaysOnly() {
        // Uses the receiver's own formula, so addAlarm ticks today's box.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        addAlarm("Arms", today);
        // This alarm repeats only tomorrow, so delivering it today must post nothing.
        addAlarm("Legs", (today + 1) % 7);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Delivers each scheduled intent directly, as if it fired now.
            new AlarmManagerBroadcastReceiver().onReceive(activity, intent);
        }
        // Only the alarm chosen for today posts.
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Arms", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
    }
}
