package popup;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in: Material's DropdownMenuEndIconDelegate state that app.task.ReminderStep syncs with its
 * dropdown: the dropdown, the last popup state and the update hook.
 */
public class PopupHolder {
    public AutoCompleteTextView dropdown;
    public boolean popupShowing;

    public void updateState(boolean showing) {
    }
}
