/*
 * Holds six public static int identifiers, one per splash-screen attribute name, kept as plain
 * mutable fields that nothing in this class reads or writes.
 */
package app.splash;

public abstract class SplashScreenAttrs {

    public static int postSplashScreenTheme = 2130969525;
    public static int splashScreenIconSize = 2130969632;
    public static int windowSplashScreenAnimatedIcon = 2130969896;
    public static int windowSplashScreenAnimationDuration = 2130969897;
    public static int windowSplashScreenBackground = 2130969898;
    public static int windowSplashScreenIconBackgroundColor = 2130969899;
}
