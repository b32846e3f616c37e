package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.Map;

/**
 * Stand-in: measurement's network-response callback under the R8-renamed method name that
 * com.bumptech.glide.g implements.
 */
public interface l1_2 {
    void c(String appId, int status, IOException error, byte[] body, Map headers);
}
