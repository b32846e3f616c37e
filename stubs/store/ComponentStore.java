package store;

/**
 * Stand-in: the first dependency type com.bumptech.glide.g.h() passes on.
 */
public class ComponentStore {
}
