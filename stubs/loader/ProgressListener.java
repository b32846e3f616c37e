package loader;

/**
 * Stand-in: Glide's ModelLoaderFactory under the R8-renamed method name that com.bumptech.glide.g
 * implements (g = build).
 */
public interface ProgressListener {
    LoadRequest g(PendingResult factory);
}
