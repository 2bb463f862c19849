/*
 * Receives the adapter position of the tapped row, which can be -1.
 */
package listeners;

/**
 * Told when the user taps a day of the plan.
 */
public interface DayListener {
    void onDaySelected(int position);
}
