/*
 * Robolectric tests that drive the BMI screen and the history screen only through their views. The
 * bmi helper fills both fields, picks a unit on each spinner by position, clicks the button and
 * joins the two result lines, so one string covers both the value and its band. Refused input
 * shows no result and is checked through the latest toast instead. The history test records a
 * finished day before the screen starts, because the pager reads saved progress when it is built.
 */
package com.jalritra.armworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalritra.armworkout.Activities.BMIActivity;
import com.jalritra.armworkout.Activities.HistoryActivity;
import com.jalritra.armworkout.untils.WorkoutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BmiHistoryTest {

    private static String bmi(BMIActivity activity, String height, int heightUnit, String weight, int weightUnit) {
        ((EditText) activity.findViewById(R.id.edt_height)).setText(height);
        ((EditText) activity.findViewById(R.id.edt_weight)).setText(weight);
        ((Spinner) activity.findViewById(R.id.height_spinner)).setSelection(heightUnit);
        ((Spinner) activity.findViewById(R.id.weight_spinner)).setSelection(weightUnit);
        // performClick runs the click listener at once, so the result views already hold the new
        // text when the helper reads them.
        activity.findViewById(R.id.btn_bmi).performClick();
        return text(activity, R.id.txt_result) + " / " + text(activity, R.id.txt_mean_result);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bmiInBothUnitsLandsInItsBandAndEmptyOrNonNumericFieldsAreRefused() {
        BMIActivity activity = Robolectric.setupActivity(BMIActivity.class);
        // With position 0 on both spinners the expected 25.00 equals 81 / 1.80², that is 81 /
        // 3.24, which puts the result in the overweight band.
        assertEquals("Your BMI is: 25.00 / This is mean you are: Overweight", bmi(activity, "180", 0, "81", 0));
        // Position 1 switches both spinners to their second unit; 22.10 matches 70 in (1.778 m)
        // and 154 lb (about 69.85 kg).
        assertEquals("Your BMI is: 22.10 / This is mean you are: Normal weight", bmi(activity, "70", 1, "154", 1));
        // A height of only a space is refused like an empty one, before any arithmetic.
        bmi(activity, " ", 0, "81", 0);
        assertEquals("Enter your height", ShadowToast.getTextOfLatestToast());
        bmi(activity, "180", 0, "", 0);
        assertEquals("Enter your weight", ShadowToast.getTextOfLatestToast());
        // A lone dot passes the empty check but is not a number, so it gets its own message.
        bmi(activity, ".", 0, "81", 0);
        assertEquals("Enter a number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyShowsAPagePerPlanWithItsProgress() {
        // This progress must be saved before setupActivity, because the first page reads it while
        // the screen is created.
        new WorkoutProgress(RuntimeEnvironment.getApplication()).setDayDone(2);
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        ViewPager pager = activity.findViewById(R.id.vpPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Medium", pager.getAdapter().getPageTitle(1));
        // After marking day index 2 done, the first page reports one day done and names Day 3.
        assertEquals("Days done: 1 / 30\nDay 3", ((TextView) activity.getSupportFragmentManager()
                .getFragments().get(0).getView()).getText().toString());
        activity.findViewById(R.id.fab).performClick();
        // The snackbar appears through posted work, so its text view exists only after the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Replace with your own action", text(activity, com.google.android.material.R.id.snackbar_text));
    }
}
