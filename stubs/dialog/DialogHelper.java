package dialog;

/**
 * Stand-in: a library dialog owner that app.task.ReminderStep moves to state 9 and dismisses.
 */
public class DialogHelper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }

    public void dismiss() {
    }
}
