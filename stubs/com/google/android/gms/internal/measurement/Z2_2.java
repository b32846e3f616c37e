package com.google.android.gms.internal.measurement;

/**
 * Stand-in: a measurement phenotype flag holder (Z2_2.p.o.zza()), as the R8-merged
 * com.bumptech.glide.g reads it.
 */
public final class Z2_2 {
    public static final Z2_2 p = new Z2_2();
    public final Supplier o = new Supplier();

    /** Stand-in: the supplier of the flag set. */
    public static final class Supplier {
        public Object zza() {
            return new a3_2();
        }
    }
}
