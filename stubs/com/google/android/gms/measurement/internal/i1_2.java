package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in: the measurement object that receives a network response from com.bumptech.glide.g.
 */
public class i1_2 {
    public void m(String appId, int status, IOException error, byte[] body, Map headers) {
    }
}
