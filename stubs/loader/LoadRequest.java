package loader;

/**
 * Stand-in: Glide's ModelLoader as the R8-merged com.bumptech.glide.g returns it.
 */
public interface LoadRequest {
}
