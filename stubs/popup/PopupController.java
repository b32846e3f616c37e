package popup;

/**
 * Stand-in: a Material/AppCompat popup owner whose popup app.task.ReminderStep shows.
 */
public class PopupController {
    public boolean popupVisible;

    public void setPopupVisible(boolean visible) {
        popupVisible = visible;
    }
}
