package com.google.android.gms.internal.measurement;

/**
 * Stand-in: a measurement phenotype flag set type, only cast by com.bumptech.glide.g.
 */
public class a3_2 {
}
