/*
 * Robolectric tests that follow the day plan through a workout, a reset and a plan change. Every
 * test starts from a new day plan held as an ActivityController, so returnToPlan can move it
 * through pause, stop and restart. A day row click starts the exercise screen; opened reads that
 * start from the plan's intent queue and builds it. When the plan comes back into view it finishes
 * itself and starts a new copy. The tests build that copy from the intent, so its views are
 * rebuilt from the saved progress or plan.
 */
package com.jalritra.armworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritra.armworkout.Activities.DayPlanWorkoutView;
import com.jalritra.armworkout.Activities.DoExerciseActivity;
import com.jalritra.armworkout.Activities.SettingsActivity;
import com.jalritra.armworkout.Activities.StarterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private final StarterActivity home = Robolectric.setupActivity(StarterActivity.class);
    /**
     * This is a controller, not the activity, so lifecycle steps can be driven on it, and it is
     * reassigned whenever the plan relaunches.
     */
    private ActivityController<DayPlanWorkoutView> plan = Robolectric.buildActivity(DayPlanWorkoutView.class).setup();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private TextView day(int position) {
        RecyclerView days = plan.get().findViewById(R.id.lv_day_workout);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so only rows
        // near the top, 0 and 1, are used.
        return (TextView) days.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen that the day plan opened last. */
    private Activity opened(Class<? extends Activity> screen) {
        // The intent is removed from the queue, so call this once for each start and only after
        // the click that caused it.
        Intent intent = shadowOf(plan.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Back from another screen: onRestart relaunches the day plan. */
    private void returnToPlan() {
        // The plan finishes during restart, so the activity held before the restart is no longer
        // the one shown.
        plan.pause().stop().restart();
        assertTrue(plan.get().isFinishing());
        plan = Robolectric.buildActivity(DayPlanWorkoutView.class, shadowOf(plan.get()).getNextStartedActivity()).setup();
    }

    @Test
    public void dayPlanListsThePlansDays() {
        assertEquals("Beginner Workout", text(plan.get(), R.id.title_workout_plan));
        assertEquals("Beginner", plan.get().getTitle().toString());
        assertEquals(30, ((RecyclerView) plan.get().findViewById(R.id.lv_day_workout)).getAdapter().getItemCount());
        // Rows are zero-based: position 0 is Day 1, shown with its percent and marked current
        // while no day is done.
        assertEquals("Day 1   0%   (current)", day(0).getText().toString());
        assertEquals("Progress: 0 / 30 days", text(plan.get(), R.id.txt_day_count_down));
    }

    @Test
    public void finishingADayAdvancesTheProgress() {
        // Position 1 opens Day 2, as the title checked next shows.
        day(1).performClick();
        Activity exercise = opened(DoExerciseActivity.class);
        assertEquals("Day 2", text(exercise, R.id.txt_day));
        assertEquals("Arm circles  x10\nTricep dips  x6\nPush-ups  x4", text(exercise, R.id.txt_exercises));
        exercise.findViewById(R.id.btn_done).performClick();
        assertTrue(exercise.isFinishing());
        returnToPlan();
        assertEquals("Progress: 1 / 30 days", text(plan.get(), R.id.txt_day_count_down));
        // After Done the row shows 100% and is still marked current, and the progress count rises
        // from 0 to 1.
        assertEquals("Day 2   100%   (current)", day(1).getText().toString());
    }

    @Test
    public void resetClearsTheProgressAfterOk() {
        day(0).performClick();
        opened(DoExerciseActivity.class).findViewById(R.id.btn_done).performClick();
        returnToPlan();
        // Reset first asks for confirmation; only the positive button clears progress.
        shadowOf(plan.get()).clickMenuItem(R.id.action_reset);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button hands its click to a handler, so the listener runs only when the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The reset starts a new plan, which is built directly from its intent without the restart
        // steps.
        plan = Robolectric.buildActivity(DayPlanWorkoutView.class, shadowOf(plan.get()).getNextStartedActivity()).setup();
        assertEquals("Progress: 0 / 30 days", text(plan.get(), R.id.txt_day_count_down));
    }

    @Test
    public void settingsChangesThePlan() {
        shadowOf(plan.get()).clickMenuItem(R.id.action_settings);
        Activity settings = opened(SettingsActivity.class);
        ViewGroup content = settings.findViewById(android.R.id.content);
        // The settings content holds a list as its first child; item 1 chooses the Medium plan.
        shadowOf((ListView) content.getChildAt(0)).performItemClick(1);
        assertTrue(settings.isFinishing());
        returnToPlan();
        assertEquals("Medium Workout", text(plan.get(), R.id.title_workout_plan));
        assertEquals("Medium", plan.get().getTitle().toString());
        day(0).performClick();
        // The Medium plan's Day 1 has other exercises and higher counts than Beginner's Day 2.
        assertEquals("Arm circles  x20\nDiamond push-ups  x8\nTricep dips  x10", text(opened(DoExerciseActivity.class), R.id.txt_exercises));
    }
}
