package build;

import pool.BufferPool;
import store.ComponentStore;

/**
 * Stand-in: the object the R8-merged com.bumptech.glide.g.h() builds from its two dependencies.
 */
public class ComponentBuilder {
    public final ComponentStore store;
    public final BufferPool pool;

    public ComponentBuilder(ComponentStore store, BufferPool pool) {
        this.store = store;
        this.pool = pool;
    }
}
