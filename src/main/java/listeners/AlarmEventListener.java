/*
 * Callbacks the presenter calls to redraw the list or to ask the user before deleting an item.
 */
package listeners;

import com.jalritra.armworkout.Parcebles.AlarmItem;

import java.util.List;

/**
 * The alarm screen, as the presenter sees it.
 */
public interface AlarmEventListener {
    void setAlarms(List<AlarmItem> alarms);

    void confirmDelete(AlarmItem item);
}
