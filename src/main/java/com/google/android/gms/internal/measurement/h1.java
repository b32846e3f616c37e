/*
 * Holds the three views of one inflated layout as final fields; the constructor only stores them,
 * so callers must pass views already found in that layout.
 */
package com.google.android.gms.internal.measurement;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The app's view binding of someday_info_activity under the name R8 gave it (the same name also
 * stood for a billing listener, which is not this class): the root, the container the task
 * fragment goes into, and the toolbar (q).
 */
public final class h1 {
    public final LinearLayout o;
    public final FrameLayout p;
    public final MaterialToolbar q;

    public h1(LinearLayout root, FrameLayout rootContainer, MaterialToolbar toolbar) {
        this.o = root;
        this.p = rootContainer;
        this.q = toolbar;
    }
}
