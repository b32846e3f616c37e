package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/**
 * Stand-in: the R8 outline that AppUtils.dispatchUnhandledKeyEvent (a copy of ViewCompat's
 * unhandled-key dispatch) throws where the library calls a listener of a type the app never
 * implements: the listed element can only fail that cast.
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static ClassCastException castError(int index, ArrayList list) {
        return new ClassCastException(String.valueOf(list.get(index)));
    }
}
