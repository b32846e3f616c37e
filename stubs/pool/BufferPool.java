package pool;

/**
 * Stand-in: the second dependency type com.bumptech.glide.g.h() passes on.
 */
public class BufferPool {
}
