package deps;

/**
 * Stand-in: the holder of the two dependencies com.bumptech.glide.g.h() reads.
 */
public class Dependencies {
    public Object store;
    public Object pool;
}
