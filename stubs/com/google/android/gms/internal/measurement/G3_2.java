package com.google.android.gms.internal.measurement;

/**
 * Stand-in: a measurement phenotype flag accessor (static a()), as the R8-merged
 * com.bumptech.glide.g calls it.
 */
public final class G3_2 {
    public static void a() {
    }
}
