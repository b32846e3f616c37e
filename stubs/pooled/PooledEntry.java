package pooled;

/**
 * Stand-in: a pooled key/value entry that com.bumptech.glide.g.n() clears and returns to its pool.
 */
public class PooledEntry {
    public Object key;
    public Object value;
}
