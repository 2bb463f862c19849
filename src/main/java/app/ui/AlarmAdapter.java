/*
 * Renders the reminder list for a RecyclerView and sends each row's delete button to the
 * presenter. setAlarms keeps the list reference it is given, not a copy, and redraws every row.
 * onBindViewHolder turns one AlarmItem into a two-line label. It also captures that item in the
 * click listener, so a delete always refers to the item the row showed at bind time.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritra.armworkout.Parcebles.AlarmItem;
import com.jalritra.armworkout.R;
import presenters.AlarmPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row per reminder: its time, title and repeat days, and a delete button.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmHolder> {
    /**
     * Indexed 0..6 in step with day1..day7, so index 0 labels day1.
     */
    private static final String[] DAY_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private final Context context;
    private final AlarmPresenter alarmPresenter;
    /**
     * Starts empty, so getItemCount returns 0 before setAlarms is first called.
     */
    private List<AlarmItem> alarms = new ArrayList<>();

    public AlarmAdapter(Context context, AlarmPresenter alarmPresenter) {
        this.context = context;
        this.alarmPresenter = alarmPresenter;
    }

    public void setAlarms(List<AlarmItem> alarms) {
        this.alarms = alarms;
        // Full refresh with no diffing: every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public AlarmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlarmHolder(LayoutInflater.from(context).inflate(R.layout.item_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmHolder holder, int position) {
        final AlarmItem item = alarms.get(position);
        // Gathered in order so the loop index lines up with DAY_NAMES.
        int[] days = {item.day1, item.day2, item.day3, item.day4, item.day5, item.day6, item.day7};
        StringBuilder repeatDays = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            // Day flags count only when repeat is 1, so a once-only reminder leaves the builder
            // empty.
            if (item.repeat == 1 && days[i] == 1) {
                repeatDays.append(DAY_NAMES[i]).append(' ');
            }
        }
        // Example: hour 7, minute 5, title Arms, repeat 1 with day1 and day3 set gives "07:05
        // Arms\nMon Wed", and trim drops the trailing space. Locale.US keeps the digits
        // independent of the device locale. With repeat 1 and no days set, the second line is
        // empty.
        holder.alarmText.setText(String.format(Locale.US, "%02d:%02d  %s\n%s", item.hour, item.minute,
                item.title, item.repeat == 0 ? "Once" : repeatDays.toString().trim()));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks; the presenter passes the item to the screen for confirmation.
                alarmPresenter.requestDelete(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    static class AlarmHolder extends RecyclerView.ViewHolder {
        final TextView alarmText;
        final View deleteButton;

        AlarmHolder(View view) {
            super(view);
            alarmText = view.findViewById(R.id.txt_alarm);
            deleteButton = view.findViewById(R.id.btn_delete_alarm);
        }
    }
}
