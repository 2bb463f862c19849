/*
 * Builds a fixed three-page pager in which each page is a fragment listing how many days of one
 * plan are done, and which ones. The page index doubles as the plan number. getItem passes
 * position to PlanFragment.newInstance, which stores it in the fragment arguments, and
 * onCreateView reads it back to query WorkoutProgress.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalritra.armworkout.untils.WorkoutProgress;

import java.util.List;

/**
 * A history page per plan, titled as in list_workout_name.
 */
public class TrackerPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so page positions and plan numbers run 0..2.
     */
    private final String[] tabTitles = {"Beginner", "Medium", "Hard"};

    public TrackerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return PlanFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * Shows the days done of one plan.
     */
    public static class PlanFragment extends Fragment {

        static PlanFragment newInstance(int plan) {
            Bundle args = new Bundle();
            // Kept in arguments rather than a field so the framework restores it when it recreates
            // the fragment.
            args.putInt("plan", plan);
            PlanFragment fragment = new PlanFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int plan = getArguments().getInt("plan");
            WorkoutProgress progressTracker = new WorkoutProgress(getContext());
            List<Integer> progress = progressTracker.getPlanProgress(plan);
            // The total is the length of the progress list. WorkoutProgress always fills that list
            // to its fixed DAYS, not to the plan's real number of days.
            StringBuilder text = new StringBuilder("Days done: " + progressTracker.getCompletedDays(plan)
                    + " / " + progress.size());
            for (int day = 0; day < progress.size(); day++) {
                // Only exactly 100 counts, so a day with partial progress is not listed.
                if (progress.get(day) == 100) {
                    text.append("\nDay ").append(day + 1);
                }
            }
            TextView textView = new TextView(getContext());
            textView.setPadding(32, 96, 32, 32);
            textView.setText(text);
            return textView;
        }
    }
}
