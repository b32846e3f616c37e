package colors;

/**
 * Stand-in: the private scratch buffer TEMP_ARRAY of androidx.core.graphics.ColorUtils, which
 * app.alarm.ResultKt's copy of ColorUtils.calculateLuminance reuses per thread.
 */
public final class ColorMath {
    public static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    private ColorMath() {
    }
}
