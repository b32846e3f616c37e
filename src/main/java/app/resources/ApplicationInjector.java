package app.resources;

/** Injector of DailyPositiveFocusApplication; the application component implements it. */
public interface ApplicationInjector {
}
