/*
 * Immutable holder of a root view, two child views and a kind number, all set once by the
 * constructor and read directly by callers.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * A view holder of the app's own layouts, merged by R8 under this name: the root (o) and two views
 * (p, q). Kind 5 is terms_and_conditions_activity (toolbar, web view). Callers cast each view to its
 * widget type.
 */
public final class Jj {
    public final View o;
    public final View p;
    public final View q;
    public final int kind;

    public Jj(View o, View p, View q, int kind) {
        this.o = o;
        this.p = p;
        this.q = q;
        this.kind = kind;
    }
}
