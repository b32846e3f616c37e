package com.google.android.gms.internal.ads;

/**
 * Stand-in: okio's Segment (internal to okio, which is not on the class path), the pooled buffer
 * segment of AppUtils.obtainPooled and recycle; only the fields they use.
 */
public final class BufferSegment {
    public BufferSegment next;
    public BufferSegment prev;
    public int pos;
    public int limit;
    public boolean shared;
}
