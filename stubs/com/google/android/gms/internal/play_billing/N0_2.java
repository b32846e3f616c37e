package com.google.android.gms.internal.play_billing;

/**
 * Stand-in: Play Billing's internal immutable list type, only cast by com.bumptech.glide.g.
 */
public class N0_2 {
}
