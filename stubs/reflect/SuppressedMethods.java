package reflect;

import java.lang.reflect.Method;

/**
 * Stand-in: kotlin-stdlib's internal reflective handle on Throwable.addSuppressed
 * (PlatformImplementations' ReflectThrowable); null where the method does not exist.
 */
public final class SuppressedMethods {
    public static final Method addSuppressed = find();

    private SuppressedMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
