/*
 * Holds the reminder type a permission screen belongs to in one public field.
 */
package app.notifications;

import androidx.fragment.app.Fragment;

/** Explains a reminder type's permission; reminderType picks the info page it links to. */
public class ReminderPermissionFragment extends Fragment {
    public int reminderType;
}
