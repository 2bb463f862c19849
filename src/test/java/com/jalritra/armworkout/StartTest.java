/*
 * Robolectric test that each home button starts the screen it is paired with by array index, and
 * that Up closes that screen. Each started intent is taken from the home activity's queue and used
 * to build the real screen, so the screen gets the same extras as in the app.
 */
package com.jalritra.armworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalritra.armworkout.Activities.AlarmActivity;
import com.jalritra.armworkout.Activities.BMIActivity;
import com.jalritra.armworkout.Activities.DayPlanWorkoutView;
import com.jalritra.armworkout.Activities.HistoryActivity;
import com.jalritra.armworkout.Activities.StarterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeOpensEveryScreenAndUpClosesIt() {
        StarterActivity home = Robolectric.setupActivity(StarterActivity.class);
        int[] buttons = {R.id.btn_day_plan, R.id.btn_open_bmi, R.id.btn_reminders, R.id.btn_history};
        Class<?>[] screens = {DayPlanWorkoutView.class, BMIActivity.class, AlarmActivity.class, HistoryActivity.class};
        // The buttons and screens arrays must stay the same length and in the same order, since
        // index i pairs them.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // start caused by its own click.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass is needed because the array holds Class<?>, which buildActivity does not
            // accept.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            shadowOf(screen).clickMenuItem(android.R.id.home);
            // The screen name is the failure message, so a failed assertion names the screen that
            // did not finish.
            assertTrue(screens[i].getName(), screen.isFinishing());
        }
    }
}
