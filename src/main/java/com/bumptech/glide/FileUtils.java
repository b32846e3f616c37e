/*
 * Static check of whether a stored path points to an existing file; the class holds no state and
 * cannot be instantiated.
 */
package com.bumptech.glide;

import java.io.File;

/**
 * File checks of the app's stored images (own background, journal and task images).
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * True when path names an existing file; an empty or null path names none.
     */
    public static boolean fileExists(String path) {
        // The null and empty checks short-circuit first, so a File is never built from a null
        // path.
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
