package platform;

import android.os.Build;

/**
 * Stand-in: kotlin-stdlib's internal SDK-level probe (PlatformImplementations' ReflectSdkVersion),
 * read by AppUtils.addSuppressedException.
 */
public final class ApiLevel {
    public static final Integer sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);

    private ApiLevel() {
    }
}
