package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Stand-in: a measurement event-listener interface under the R8-renamed method name that
 * com.bumptech.glide.g implements (b = an event logged from the client side).
 */
public interface M {
    void b(Bundle bundle, String origin);
}
