/*
 * Maps each of five menu names to a fixed, non-final int, consecutive from 2131689472 to
 * 2131689476 and read through the class name.
 */
package app.resources;

public abstract class MenuIds {

    public static int activity_main_drawer = 2131689472;
    public static int bottom_navigation_menu = 2131689473;
    public static int challenge_activity_menu = 2131689474;
    public static int feature_popup_menu = 2131689475;
    public static int main = 2131689476;
}
