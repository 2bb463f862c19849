package com.jalritra.armworkout.Activities;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AlarmAdapter;
import com.jalritra.armworkout.Parcebles.AlarmItem;
import com.jalritra.armworkout.R;
import com.jalritra.armworkout.Receiver.AlarmManagerBroadcastReceiver;
import com.jalritra.armworkout.untils.AlarmDatabase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import listeners.AlarmEventListener;
import presenters.AlarmPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity displays the screen to let the user set up alarms
 */

public class AlarmActivity extends AppCompatActivity implements AlarmEventListener, CompoundButton.OnCheckedChangeListener {

    AlarmManagerBroadcastReceiver alarmReceiver;
    AlarmPresenter alarmPresenter;
    RecyclerView alarmList;
    FloatingActionButton addButton;
    AlarmDatabase alarmDatabase;
    AlarmAdapter alarmAdapter;

    private List<AlarmItem> alarms = new ArrayList<>();

    LinearLayout dayPickerLayout;
    CheckBox repeatCheckBox;
    CheckBox dayCheckBox7;
    CheckBox dayCheckBox6;
    CheckBox dayCheckBox5;
    CheckBox dayCheckBox4;
    CheckBox dayCheckBox3;
    CheckBox dayCheckBox2;
    CheckBox dayCheckBox1;

    EditText titleEdit;


    boolean repeatEnabled;
    boolean repeatDay1;
    boolean repeatDay2;
    boolean repeatDay3;
    boolean repeatDay4;
    boolean repeatDay5;
    boolean repeatDay6;
    boolean repeatDay7;

    /**
     * Inflate the content for the activity
     * instantiate some objects we need
     * enable the Up button on the toolbar
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_alarm);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        alarmDatabase = AlarmDatabase.getInstance(this, "workout.db");
        alarmReceiver = new AlarmManagerBroadcastReceiver();
        alarmPresenter = new AlarmPresenter(this, this, alarmDatabase, alarmReceiver);
        alarmAdapter = new AlarmAdapter(this, alarmPresenter);

        // Loading starts before the RecyclerView is looked up and bound to the adapter.
        if (alarmPresenter != null) {
            alarmPresenter.loadAlarms();
        }


            alarmList = findViewById(R.id.list_grid_view);
            // One column, so the alarms show as a single vertical list.
            alarmList.setLayoutManager(new GridLayoutManager(this, 1));
            alarmList.setAdapter(alarmAdapter);


        addButton = findViewById(R.id.floatingActionButtonAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * User has chosen to add an alarm from the floating action button. Show the time picker dialog
     */
    public void showTimePicker() {
        // The false argument selects 12-hour display. A picked time goes straight on to the
        // repeat-day dialog.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                showAlarmDialog(hourOfDay, minute);
            }
        }, 12, 0, false);
        timePickerDialog.show();
    }

    /**
     * The time picker has chosen a time for an alarm. Show the second dialog to select repetition days
     * @param hourOfDay Hour to repeat at
     * @param minute Minute to repeat at
     */
    public void showAlarmDialog(final int hourOfDay, final int minute) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View view = layoutInflater.inflate(R.layout.dialog_select_day_of_week, null);

        dayPickerLayout = view.findViewById(R.id.layout_dialog_select_day);
        // The day picker starts hidden. onCheckedChanged shows it only while the repeat box is
        // checked.
        dayPickerLayout.setVisibility(View.GONE);
        // The boxes of a new dialog start unchecked, so the flags of an earlier one are cleared.
        repeatEnabled = repeatDay1 = repeatDay2 = repeatDay3 = repeatDay4 = repeatDay5 = repeatDay6 = repeatDay7 = false;
        titleEdit = view.findViewById(R.id.editText_title_workout);

        repeatCheckBox = view.findViewById(R.id.checkBox_repeat);
        dayCheckBox1 = view.findViewById(R.id.ck_t1);
        dayCheckBox2 = view.findViewById(R.id.ck_t2);
        dayCheckBox3 = view.findViewById(R.id.ck_t3);
        dayCheckBox4 = view.findViewById(R.id.ck_t4);
        dayCheckBox5 = view.findViewById(R.id.ck_t5);
        dayCheckBox6 = view.findViewById(R.id.ck_t6);
        dayCheckBox7 = view.findViewById(R.id.ck_t7);

        repeatCheckBox.setOnCheckedChangeListener(this);
        dayCheckBox1.setOnCheckedChangeListener(this);
        dayCheckBox2.setOnCheckedChangeListener(this);
        dayCheckBox3.setOnCheckedChangeListener(this);
        dayCheckBox4.setOnCheckedChangeListener(this);
        dayCheckBox5.setOnCheckedChangeListener(this);
        dayCheckBox6.setOnCheckedChangeListener(this);
        dayCheckBox7.setOnCheckedChangeListener(this);

        builder.setTitle("Select day repeat");
        builder.setView(view);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // Boolean choices are stored as 1/0 ints, and a new alarm always starts enabled.
                AlarmItem alarmItem = new AlarmItem();
                alarmItem.day1 = (repeatDay1)?1:0;
                alarmItem.day2 = (repeatDay2)?1:0;
                alarmItem.day3 = (repeatDay3)?1:0;
                alarmItem.day4 = (repeatDay4)?1:0;
                alarmItem.day5 = (repeatDay5)?1:0;
                alarmItem.day6 = (repeatDay6)?1:0;
                alarmItem.day7 = (repeatDay7)?1:0;
                alarmItem.repeat = (repeatEnabled)?1:0;
                alarmItem.title = titleEdit.getText().toString();
                alarmItem.enabled = 1;
                alarmItem.hour = hourOfDay;
                alarmItem.minute = minute;
                // The id is read and the counter advanced before addAlarm, so each new alarm gets
                // a different id. For example, the first alarm gets 1 and 2 is stored.
                alarmItem.id = getCurrentId();
                saveCurrentId(alarmItem.id + 1);
                alarmPresenter.addAlarm(alarmItem);
            }

        });
        builder.setNegativeButton("Cancel", null);
        builder.show();

    }

    /**
     * set the alarms on the adapter
     * @param alarms
     */
    @Override
    public void setAlarms(List<AlarmItem> alarms) {
        alarmAdapter.setAlarms(alarms);
    }

    /**
     * Ask the user to confirm deletion of an alarm
     * @param item
     */
    @Override
    public void confirmDelete(final AlarmItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to delete this alarm?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alarmPresenter.deleteAlarm(item);
            }

        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * The alarm service needs a unique id for each alarm. Store the max ID in use
     * @param current_id
     */
    void saveCurrentId(int current_id){
        SharedPreferences prefs = getSharedPreferences("Alarm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Current_id", current_id);
        editor.commit();
    }

    /**
     * When we need to generate a new unique ID, get it from shared prefs
     * @return the current maximum ID
     */
    int getCurrentId(){
        SharedPreferences prefs = getSharedPreferences("Alarm", Context.MODE_PRIVATE);
        return prefs.getInt("Current_id", 1);
    }

    /**
     * When the user checks or unchecks a day in the dialog, update their alarm
     * @param buttonView The control clicked
     * @param isChecked boolean value for the click
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // One handler serves all eight boxes, dispatched by view id. ck_t1..ck_t7 set
        // repeatDay1..repeatDay7.
        switch (buttonView.getId())
        {
            case R.id.checkBox_repeat:
                // Unchecking repeat only hides the day picker. The day flags keep their current
                // values.
                repeatEnabled= isChecked;
                if(repeatEnabled)
                    dayPickerLayout.setVisibility(View.VISIBLE);
                else
                    dayPickerLayout.setVisibility(View.GONE);

                break;
            case R.id.ck_t1:
                repeatDay1= isChecked;
                break;
            case R.id.ck_t2:
                repeatDay2= isChecked;
                break;
            case R.id.ck_t3:
                repeatDay3= isChecked;
                break;
            case R.id.ck_t4:
                repeatDay4= isChecked;
                break;
            case R.id.ck_t5:
                repeatDay5= isChecked;
                break;
            case R.id.ck_t6:
                repeatDay6= isChecked;
                break;
            case R.id.ck_t7:
                repeatDay7= isChecked;
                break;

        }
    }


}
