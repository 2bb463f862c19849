/*
 * Connects the alarm screen, the database and the scheduler. Every change writes the database,
 * then adjusts AlarmManager, then reloads the whole list from the database for the listener, so
 * the screen shows what is stored. Deletion is split: requestDelete only passes the item to the
 * screen, and deleteAlarm does the work once the screen calls it.
 */
package presenters;

import android.content.Context;

import com.jalritra.armworkout.Parcebles.AlarmItem;
import com.jalritra.armworkout.Receiver.AlarmManagerBroadcastReceiver;
import com.jalritra.armworkout.untils.AlarmDatabase;

import listeners.AlarmEventListener;

/**
 * Keeps the stored and the scheduled reminders together, and hands the list to the screen.
 */
public class AlarmPresenter {
    private final Context context;
    private final AlarmEventListener listener;
    private final AlarmDatabase alarmDatabase;
    private final AlarmManagerBroadcastReceiver alarmReceiver;

    public AlarmPresenter(Context context, AlarmEventListener listener, AlarmDatabase alarmDatabase,
                          AlarmManagerBroadcastReceiver alarmReceiver) {
        this.context = context;
        this.listener = listener;
        this.alarmDatabase = alarmDatabase;
        this.alarmReceiver = alarmReceiver;
    }

    public void loadAlarms() {
        listener.setAlarms(alarmDatabase.getAlarms());
    }

    public void addAlarm(AlarmItem item) {
        alarmDatabase.insertAlarm(item);
        // The PendingIntent is keyed by item.id, so the id scheduled must be the one stored for
        // cancel to find it later.
        alarmReceiver.setAlarm(context, item);
        loadAlarms();
    }

    /**
     * The user asked to delete a reminder: the screen asks first, and only its OK deletes.
     */
    public void requestDelete(AlarmItem item) {
        listener.confirmDelete(item);
    }

    public void deleteAlarm(AlarmItem item) {
        alarmDatabase.deleteAlarm(item);
        // Cancel matches by id alone, so an item rebuilt from the database cancels what setAlarm
        // scheduled.
        alarmReceiver.cancelAlarm(context, item);
        loadAlarms();
    }
}
