/*
 * Shows the days of the current workout plan as a list with a header, a progress bar and a day
 * count, then opens an exercise screen for the day the user taps. onCreate sets the shared fields
 * in a fixed order: it initializes the ad SDK, reads the workout names and scroll view, then calls
 * setupHeader (which sets planIndex), loadExercises (which reads it) and setupBanner, and creates
 * the interstitial last. Every fourth day selection, counted in a shared preference store, tries
 * to show an interstitial; the exercise screen then starts when it is dismissed. Resetting a plan,
 * or coming back to this screen after it was stopped, relaunches the activity so the view is
 * rebuilt from stored progress.
 */
package com.jalritra.armworkout.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DayAdapter;
import com.jalritra.armworkout.R;
import com.jalritra.armworkout.untils.DayExerciseItem;
import com.jalritra.armworkout.untils.ExerciseItem;
import com.jalritra.armworkout.untils.WorkoutPlan;
import com.jalritra.armworkout.untils.WorkoutProgress;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import listeners.DayListener;

import java.util.List;

public class DayPlanWorkoutView extends AppCompatActivity implements DayListener {
    String[] workoutNames;
    WorkoutProgress progressTracker;
    WorkoutPlan workoutPlan;
    DayAdapter exerciseAdapter;

    /**
     * Index of the current plan from WorkoutProgress; it indexes list_workout_name and list_plan
     * and picks the difficulty title.
     */
    int planIndex;
    RecyclerView exerciseList;
    ProgressBar dayProgressBar;
    TextView titleText;
    ScrollView scrollView;
    TextView dayCountText;
    LinearLayout adContainer;
    private MoPubView bannerView;
    private MoPubInterstitial interstitialAd;
    /**
     * Filled by loadExercises; onDaySelected uses the adapter position as an index into it, so a
     * tapped position must be below its size.
     */
    List<DayExerciseItem> dayExercises;
    String[] planNames;
    /**
     * Reads scrollView and workoutNames, so it must run after onCreate sets them. It sets
     * planIndex, which loadExercises needs, so it must run before loadExercises.
     */
    private void setupHeader() {
        // The tracker is created here and shared by loadExercises, onDaySelected and confirmReset,
        // so this method must run before them.
        progressTracker = new WorkoutProgress(this);
        titleText = findViewById(R.id.title_workout_plan);

        dayProgressBar = findViewById(R.id.progressbar_day_count);
        dayCountText = findViewById(R.id.txt_day_count_down);
        planIndex = progressTracker.getCurrentPlan();

        // The difficulty title comes from the remainder, e.g. plan 4 → 4 % 3 = 1 → "Medium
        // Workout". A negative planIndex matches no case and leaves the title as it was.
        switch (planIndex%3) {
            case 0:
                titleText.setText("Beginner Workout");
                break;
            case 1:
                titleText.setText("Medium Workout");
                break;
            case 2:
                titleText.setText("Hard Workout");
                break;
        }

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
        titleText.setTypeface(typeFace);


        // planIndex must be a valid index into both list_workout_name and list_plan.
        setTitle(workoutNames[planIndex]);
        // When the tracker has no progress for the plan, the adapter keeps whatever default it
        // has.
        List<Integer> dayProgress = progressTracker.getPlanProgress(progressTracker.getCurrentPlan());
        exerciseList = findViewById(R.id.lv_day_workout);
        exerciseList.setNestedScrollingEnabled(false);
        exerciseList.setLayoutManager(new GridLayoutManager(this, 1));
        exerciseAdapter = new DayAdapter(this);
        if (dayProgress != null)
            exerciseAdapter.setPlanProgress(dayProgress);
        exerciseList.setAdapter(exerciseAdapter);
        // Starts the page at its top after the list is attached.
        scrollView.smoothScrollTo(0,0);
    }

    /**
     * Needs planIndex, the progress bar, the count text and the adapter from setupHeader, so it
     * runs after it.
     */
    private void loadExercises() {
        workoutPlan = new WorkoutPlan(this);

        planNames = getResources().getStringArray(R.array.list_plan);
        // Days are looked up by plan name, so list_plan must have an entry at planIndex.
        dayExercises = workoutPlan.getDays(planNames[planIndex]);
        // Prints every exercise of every day to standard output, one line per exercise with its
        // day index, name and count.
        for (int j = 0; j < dayExercises.size(); j++)
        for (ExerciseItem exerciseItem:dayExercises.get(j).exercises){
            System.out.println("EXE=="+j+"    "+exerciseItem.name+"  "+exerciseItem.count);
        }


        // The bar's maximum is the number of days, so progress fills it day by day, e.g. 3 of 30
        // days shows as a tenth full.
        dayProgressBar.setMax(dayExercises.size());
        int progress = progressTracker.getCompletedDays(planIndex);
        dayProgressBar.setProgress(progress);

        // Example text: "Progress: 3 / 30 days".
        dayCountText.setText("Progress: " + progress + " / " + dayExercises.size() + " days");
        exerciseAdapter.setDays(dayExercises);
        exerciseAdapter.setCurrentDay(progressTracker.getCurrentDay(planIndex));
    }
    /**
     * The container becomes visible only when a banner loads; failures leave it unchanged.
     */
    private void setupBanner() {
        adContainer = findViewById(R.id.native_ad_container);
        bannerView = findViewById(R.id.moView);
        bannerView.setAdUnitId(getString(R.string.mo_banner));
        bannerView.loadAd();

        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

            }

            @Override
            public void onBannerClicked(MoPubView banner) {

            }

            @Override
            public void onBannerExpanded(MoPubView banner) {

            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {

            }

        });
    }

    @Override
    public void onDaySelected(final int position) {
        // The chosen day is saved before any navigation, so the tracker already holds it when the
        // exercise screen opens.
        progressTracker.setCurrentDay(position);

        // Counts selections across launches in the shared store started by StarterActivity.
        StarterActivity.preferenceStore.putInt("bio", StarterActivity.preferenceStore.getInt("bio") + 1);
        // Example: a stored count of 3 becomes 4, 4 % 4 == 0, so this tap tries the ad; a count of
        // 5 goes straight to the exercises.
        if (StarterActivity.preferenceStore.getInt("bio") % 4 == 0) {
            if(interstitialAd.isReady()) {
                interstitialAd.show();
            } else {
                // No ad is ready, so the day opens at once, passing the day's exercises and its
                // position as extras.
                Intent intent = new Intent(this, DoExerciseActivity.class);
                intent.setExtrasClassLoader(DayExerciseItem.class.getClassLoader());
                intent.putExtra("DAY_EXERCISE", dayExercises.get(position));
                intent.putExtra("NUMBER_WO", position);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }

        } else {
            Intent intent = new Intent(this, DoExerciseActivity.class);
            intent.setExtrasClassLoader(DayExerciseItem.class.getClassLoader());
            intent.putExtra("DAY_EXERCISE", dayExercises.get(position));
            intent.putExtra("NUMBER_WO", position);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        // Registered on every selection, replacing any earlier listener, so a dismissal opens the
        // day of the latest tap.
        interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                System.out.println("INT==1");
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                System.out.println("INT==2");
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                System.out.println("INT==3");
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                System.out.println("INT==4");
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                // A new ad loads before navigating, so a later fourth selection can show one
                // again.
                interstitialAd.load();
                System.out.println("INT==5");
                Intent intent = new Intent(DayPlanWorkoutView.this, DoExerciseActivity.class);
                intent.setExtrasClassLoader(DayExerciseItem.class.getClassLoader());
                intent.putExtra("DAY_EXERCISE", dayExercises.get(position));
                intent.putExtra("NUMBER_WO", position);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_plan_workout_view);
        // The SDK is configured with the interstitial's ad unit id and started with no completion
        // listener.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.mo_interstial)).build();

        MoPub.initializeSdk(this, sdkConfiguration, null);
        // Must be set before setupHeader, which reads it for the screen title.
        workoutNames = getResources().getStringArray(R.array.list_workout_name);

        scrollView = findViewById(R.id.scrool);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupHeader();
        loadExercises();
        setupBanner();

        // Created after the lists are built; onDaySelected reads it only on a tap, after onCreate
        // has finished.
        interstitialAd = new MoPubInterstitial(this, getString(R.string.mo_interstial));
        interstitialAd.load();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_day_plan, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes with a slide animation and consumes the event; reset and settings break out
        // and also go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                return true;
            case R.id.action_reset:
                confirmReset();
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));

                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void confirmReset() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Are you want to reset this plan?");
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Progress is cleared first, so the relaunch in onRestart rebuilds the screen from
                // the reset data.
                progressTracker.resetPlan(planIndex);
                onRestart();
            }

        });
        builder.show();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before the activity is torn down.
        bannerView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }



}
