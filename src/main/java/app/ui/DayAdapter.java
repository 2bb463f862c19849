/*
 * Lists the plan's days for a RecyclerView, one plain text row each, showing a percentage and
 * marking the current day. The row count comes from days, while percentages come from a separate
 * planProgress list by position. The two lists are set independently and need not match in length.
 * Each setter triggers a full redraw, and taps are reported as positions to the hosting context.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritra.armworkout.untils.DayExerciseItem;
import listeners.DayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per day of the plan with its progress; the current day is marked. The context is the
 * screen, which is told of a tapped day.
 */
public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayHolder> {
    private final Context context;
    private final DayListener dayListener;
    private List<DayExerciseItem> days = new ArrayList<>();
    private List<Integer> planProgress = new ArrayList<>();
    /**
     * Zero-based position that defaults to 0, so the first row is marked until setCurrentDay is
     * called.
     */
    private int currentDay;

    public DayAdapter(Context context) {
        this.context = context;
        // The cast fails here at construction, not at the first tap, if the context does not
        // implement DayListener.
        this.dayListener = (DayListener) context;
    }

    public void setDays(List<DayExerciseItem> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    public void setPlanProgress(List<Integer> planProgress) {
        this.planProgress = planProgress;
        notifyDataSetChanged();
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
        notifyDataSetChanged();
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        final DayHolder holder = new DayHolder(view);
        // Set once per holder, not per bind. getAdapterPosition reads the holder's position at tap
        // time, so it stays correct after the holder is rebound elsewhere. It can be -1
        // (NO_POSITION) while the adapter is updating.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dayListener.onDaySelected(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        // Rows beyond the end of planProgress show 0%, so a shorter progress list does not throw.
        int progress = position < planProgress.size() ? planProgress.get(position) : 0;
        // Example: position 2 with progress 100 and currentDay 2 reads "Day 3   100%   (current)".
        holder.dayText.setText("Day " + (position + 1) + "   " + progress + "%"
                + (position == currentDay ? "   (current)" : ""));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView dayText;

        DayHolder(View view) {
            super(view);
            // The root view of simple_list_item_1 is a TextView, so the view itself is cast.
            dayText = (TextView) view;
        }
    }
}
