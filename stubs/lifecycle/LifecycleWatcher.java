package lifecycle;

/**
 * Stand-in: an interface implemented by the R8-merged com.bumptech.glide.g (l = its lock-only
 * callback).
 */
public interface LifecycleWatcher {
    void l();
}
