package androidx.fragment.app;

/**
 * Stand-in: an R8-merged multi-role holder of library types (field p = the held object, o = the
 * role), as the R8-merged com.bumptech.glide.g reads it.
 */
public class e0_2 {
    public final Object p;
    public final int o;

    public e0_2(Object p, int o) {
        this.p = p;
        this.o = o;
    }
}
