package work;

/**
 * Stand-in: a library holder whose executor (executor) app.task.ReminderStep posts a listener to.
 */
public final class SettingsHolder {
    public Object executor;
}
