/*
 * Maps each of six navigation names to a fixed, non-final int, consecutive from 2131820544 to
 * 2131820549. mobile_navigation_old is its own entry, one above mobile_navigation.
 */
package app.resources;

public abstract class NavigationIds {

    public static int challenge_activity_navigation = 2131820544;
    public static int challenges_navigation = 2131820545;
    public static int mobile_navigation = 2131820546;
    public static int mobile_navigation_old = 2131820547;
    public static int someday_tasks_reminder_navigation = 2131820548;
    public static int streak_journal_activity_navigation = 2131820549;
}
