package loader;

/**
 * Stand-in: Glide's MultiModelLoaderFactory as the parameter type of com.bumptech.glide.g.g().
 */
public class PendingResult {
}
