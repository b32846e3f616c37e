/*
 * Implements many unrelated callback interfaces in one class and picks the behaviour from the
 * integer kind in o, acting on the target object in p. The callbacks cover ad webview start-up
 * reporting, analytics session start and error events, menu item selection and submenu dispatch,
 * window-inset handling for a navigation drawer, asset loading, a pooled entry queue and a
 * deferred result. Each method casts p to the type its behaviour expects, so a method works only
 * on an instance whose constructor stored a matching target. The menu methods e and o switch on o
 * and treat 10, 12 and other values differently.
 */
package com.bumptech.glide;

import util.CharTables;

import viewcompat.InsetsListener;
import viewcompat.InsetsUtils;
import viewcompat.WindowInsetsImpl;
import viewcompat.WindowInsetsSnapshot;

import kotlinx.coroutines.CompletableDeferred;

import android.app.ActivityManager;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.fragment.app.G_2;
import androidx.fragment.app.e0_2;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.internal.ads.Aw;
import com.google.android.gms.internal.ads.Wd;
import com.google.android.gms.internal.ads.i5_2;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.w6;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.measurement.internal.B0_2;
import com.google.android.gms.measurement.internal.B_2;
import com.google.android.gms.measurement.internal.K_2;
import com.google.android.gms.measurement.internal.M;
import com.google.android.gms.measurement.internal.Z0_2;
import com.google.android.gms.measurement.internal.g0_2;
import com.google.android.gms.measurement.internal.i1_2;
import com.google.android.gms.measurement.internal.l1_2;

import bottomnav.ItemSelectedListener;

import build.ComponentBuilder;

import callback.HandlerCallback;

import channel.ChannelCallback;

import checks.Intrinsics;
import checks.NullChecks;

import deps.Dependencies;

import design.BottomNavPadding;
import design.BottomNavigationView;
import design.NavigationMenuHost;
import design.NavigationView;

import image.ImageLoaderListener;

import lifecycle.LifecycleWatcher;

import listener.ClickListener;

import menu.CascadingPopup;
import menu.ItemHolder;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;

import panel.CallbackWrapper;
import panel.PanelHolder;
import panel.WindowCallback;

import pool.BufferPool;

import pooled.PooledEntry;

import store.ComponentStore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import widget.ActionMenuView;
import widget.MenuItemClickListener;
import widget.MenuPresenterCallback;
import widget.Toolbar;
import widget.WindowCallbackHolder;

import loader.AssetLoader;
import loader.LoadRequest;
import loader.NavigateClickListener;
import loader.PendingResult;
import loader.ProgressListener;

/**
 * Each instance serves one role: o is the kind chosen at construction and p is the shared target
 * that every callback casts and acts on, so calling a method meant for another kind fails with a
 * ClassCastException.
 */
public final class g implements l1_2, M, ImageLoaderListener, InsetsListener, Aw, MenuCallback, MenuPresenterCallback, ChannelCallback, LifecycleWatcher, NavigateClickListener, ProgressListener {
    public static g q;
    // Selects which of the callback behaviours this instance provides.
    public final int o;
    // The object the selected behaviour acts on.
    public final Object p;

    /**
     * The byte parameter only tells this overload apart from the others; it fixes the kind at 15
     * and keeps the holder's p cast to N0_2, so a holder whose p is not an N0_2 fails here.
     */
    public g(e0_2 holder, byte marker) {
        o = 15;
        p = (N0_2) holder.p;
    }

    private final void i(MenuModel menu) {}

    /**
     * Runs on successful webview start-up; when the A8 flag is on it reports the "sgs" event with
     * the current retry count and sets R, which u then reads to stop further retries.
     */
    @Override
    public void a(Object result) {
        zzam signals = (zzam) result;
        Wd.zze("Initialized webview successfully for SDKCore.");
        r6 flag = w6.A8;
        if ((Boolean) zzba.zzc().a(flag)) {
            zzaa generator = (zzaa) this.p;
            zzf.zzc(generator.A, generator.s, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.S.get())));
            generator.R.set(true);
        }
    }

    /**
     * Only an empty or null origin is accepted; any other origin throws at once, and the accepted
     * case logs an "_err" event under origin "auto" with the bundle and the current wall-clock
     * time.
     */
    @Override
    public void b(Bundle bundle, String origin) {
        boolean empty = TextUtils.isEmpty(origin);
        B0_2 events = (B0_2) this.p;
        if (!empty) {
            events.getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((g0_2) events.o).B.getClass();
        events.q("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Forwards every argument unchanged to the i1_2 target held in p.
     */
    @Override
    public void c(String appId, int status, IOException error, byte[] body, Map headers) {
        ((i1_2) p).m(appId, status, error, body, headers);
    }

    /**
     * Checks element against null under the name "it" before it is handed to the deferred.
     */
    public void d(Object element) {
        NullChecks.requireArgument("it", element);
        CompletableDeferred state = (CompletableDeferred) this.p;
        // Completes the deferred with the result; a deferred that is already complete keeps its value.
        state.complete(element);
    }

    /**
     * Kind 10 never handles the item, kind 12 routes it to navigation, and every other kind offers
     * it to the toolbar's menu providers and then to the window callback; true means the item was
     * consumed.
     */
    @Override
    public boolean e(MenuModel menu, MenuItem item) {
        switch (o) {
            case 10:
                return false;
            case 12:
                {
                    ItemSelectedListener selectedListener = ((BottomNavigationView) this.p).s;
                    if (selectedListener != null) {
                        NavController component = (NavController) ((ClickListener) selectedListener).component;
                        NullChecks.requireParameter("item", item);
                        // Returns true only when a listener is set and navigation does not accept
                        // the item; with no listener, or when navigation accepts it, the result is
                        // false.
                        if (!NavigationUI.onNavDestinationSelected(item, component)) {
                            return true;
                        }
                    }
                    return false;
                }
            default:
                {
                    MenuItemClickListener clickListener = ((ActionMenuView) this.p).O;
                    boolean handled = false;
                    if (clickListener != null) {
                        Toolbar toolbar = (Toolbar) ((e0_2) clickListener).p;
                        // Stops at the first provider that handles the item, so later providers
                        // never see it; a copy-on-write list lets providers change the list during
                        // the walk without a concurrent-modification failure.
                        Iterator iterator = ((CopyOnWriteArrayList) toolbar.U.menuProviders).iterator();
                        int found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = 0;
                                break;
                            }
                            if (((G_2) iterator.next()).a.onMenuItemSelected(item)) {
                                found = 1;
                                break;
                            }
                        }
                        boolean selected;
                        if (found != 0) {
                            selected = true;
                        } else {
                            // Only when no provider handled the item does it go to the wrapped
                            // window callback with feature id 0; with no holder set the result is
                            // false.
                            WindowCallbackHolder callbackHolder = toolbar.W;
                            selected = callbackHolder != null ? ((CallbackWrapper) callbackHolder).owner.callback.wrapped.onMenuItemSelected(0, item) : false;
                        }
                        if (selected) {
                            handled = true;
                        }
                        return handled;
                    }
                    return handled;
                }
        }
    }

    /**
     * Drops every pending message posted with this menu as its token, which cancels a delayed
     * dispatch that m scheduled for the same menu.
     */
    @Override
    public void f(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) p).handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Ignores the factory and builds a loader over the AssetManager in p, passing this instance as
     * the loader's callback.
     */
    @Override
    public LoadRequest g(PendingResult factory) {
        return new AssetLoader((AssetManager) p, 0, this);
    }

    @Override
    public Object h() {
        Dependencies dependencies = (Dependencies) this.p;
        return new ComponentBuilder((ComponentStore) dependencies.store, (BufferPool) dependencies.pool);
    }

    /**
     * Opens each asset path through a stream fetcher on the given manager.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher j(AssetManager manager, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path);
    }

    /**
     * Stores the inset rectangle on the view, adjusts the menu's top and bottom padding, passes
     * the insets on to the header, and returns them with system insets consumed so that child
     * views do not apply them again.
     */
    @Override
    public WindowInsetsSnapshot k(View view, WindowInsetsSnapshot insets) {
        NavigationView navigationView = (NavigationView) this.p;
        if (navigationView.p == null) {
            navigationView.p = new Rect();
        }
        navigationView.p.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        NavigationMenuHost presenter = navigationView.u;
        presenter.getClass();
        int top = insets.getTop();
        // The top padding is recomputed only when the top inset changes, which avoids a relayout
        // on every insets pass.
        if (presenter.paddingTopDefault != top) {
            presenter.paddingTopDefault = top;
            // With no header children and drawing behind the status bar, a top inset of 63 gives
            // the menu 63 pixels of top padding; if a header exists, the padding is 0 because the
            // header takes the inset instead.
            int paddingTop = presenter.headerLayout.getChildCount() == 0 && presenter.behindStatusBar ? presenter.paddingTopDefault : 0;
            View menuView = presenter.menuView;
            menuView.setPadding(0, paddingTop, 0, menuView.getPaddingBottom());
        }
        View menuView = presenter.menuView;
        menuView.setPadding(0, menuView.getPaddingTop(), 0, insets.getBottom());
        InsetsUtils.dispatchApplyInsets(presenter.headerLayout, insets);
        WindowInsetsImpl impl = insets.impl;
        // Drawing stays off when there are no system insets or when o on the view is null, because
        // in either case nothing needs to be painted.
        navigationView.setWillNotDraw(impl.getSystemInsets().equals(Insets.NONE) || navigationView.o == null);
        // Asks for a redraw on the next animation frame so the new inset state appears.
        ViewCompat.postInvalidateOnAnimation(navigationView);
        return impl.consumeSystemInsets();
    }

    /**
     * Takes and releases the lock on p, so the call returns only after any other thread that holds
     * that lock has left its block.
     */
    public void l() {
        synchronized (p) {
            return;
        }
    }

    /**
     * Clears every pending message first by using a null token, then finds the menu's holder and
     * schedules the follow-up for the holder after it 200 ms later, using the menu as the token so
     * that f can cancel it.
     */
    @Override
    public void m(MenuModel menu, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.p;
        Handler handler = popup.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList items = popup.items;
        int size = items.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ItemHolder) items.get(index)).menu) {
                break;
            }
            index++;
        }
        // A menu that is not in the list schedules nothing.
        if (index == -1) {
            return;
        }
        // With three holders and the menu at index 1, next becomes holder 2; if the menu is at
        // index 2, the last one, next is null.
        index++;
        ItemHolder next = index < items.size() ? (ItemHolder) items.get(index) : null;
        i5_2 dispatch = new i5_2(this, next, item, menu, 4, false);
        // postAtTime expects uptime and not wall-clock time, so the delay is measured from
        // SystemClock.uptimeMillis.
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(dispatch, menu, uptime);
    }

    /**
     * Clears key and value before the entry goes back into the queue so pooled entries hold no
     * stale references; synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void n(PooledEntry entry) {
        entry.key = null;
        entry.value = null;
        ((ArrayDeque) p).offer(entry);
    }

    /**
     * For kind 10 it closes the panel when the overflow menu is showing, or else opens it only if
     * the prepare step agrees; kind 12 does nothing; other kinds forward to the nested callback
     * when one is set.
     */
    @Override
    public void o(MenuModel menu) {
        switch (o) {
            case 10:
                {
                    PanelHolder panelHolder = (PanelHolder) this.p;
                    boolean overflowShowing = panelHolder.decorToolbar.toolbar.isOverflowMenuShowing();
                    WindowCallback callback = panelHolder.callback;
                    if (overflowShowing) {
                        callback.onPanelClosed(108, menu);
                    } else if (callback.onPreparePanel(0, null, menu)) {
                        callback.onMenuOpened(108, menu);
                    }
                    return;
                }
            case 12:
                break;
            default:
                {
                    g menuCallback = ((ActionMenuView) this.p).J;
                    if (menuCallback != null) {
                        menuCallback.o(menu);
                    }
                    break;
                }
        }
    }

    /**
     * When storage reports that the current time qualifies, it sets the y flag and, if the process
     * importance is 100, starts a session at once as non-manual.
     */
    public void p() {
        Z0_2 tracker = (Z0_2) this.p;
        tracker.k();
        g0_2 service = (g0_2) tracker.o;
        com.google.android.gms.measurement.internal.V_2 storage = service.v;
        g0_2.h(storage);
        service.B.getClass();
        if (storage.r(System.currentTimeMillis())) {
            com.google.android.gms.measurement.internal.V_2 sessionStorage = service.v;
            g0_2.h(sessionStorage);
            sessionStorage.y.a(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND.
            if (info.importance == 100) {
                K_2 logger = service.w;
                g0_2.k(logger);
                logger.B.a("Detected application was in foreground");
                service.B.getClass();
                r(false, System.currentTimeMillis());
            }
        }
    }

    /**
     * After the same check as p, it always records time, then starts a session only while the y
     * flag is still set; r clears that flag, so repeated calls do not start repeated sessions.
     */
    public void q(boolean manual, long time) {
        Z0_2 tracker = (Z0_2) this.p;
        tracker.k();
        tracker.o();
        g0_2 service = (g0_2) tracker.o;
        com.google.android.gms.measurement.internal.V_2 storage = service.v;
        g0_2.h(storage);
        if (storage.r(time)) {
            com.google.android.gms.measurement.internal.V_2 sessionStorage = service.v;
            g0_2.h(sessionStorage);
            sessionStorage.y.a(true);
            G3_2.a();
            if (service.u.t(null, B_2.u0)) {
                service.o().q();
            }
        }
        com.google.android.gms.measurement.internal.V_2 timeStorage = service.v;
        g0_2.h(timeStorage);
        timeStorage.B.b(time);
        com.google.android.gms.measurement.internal.V_2 flagStorage = service.v;
        g0_2.h(flagStorage);
        if (flagStorage.y.b()) {
            r(manual, time);
        }
    }

    /**
     * Does nothing unless the service reports enabled; it then records the start time, sets
     * "_sid", clears the pending flag and logs the "_s" event with an optional "_ssr" event.
     */
    public void r(boolean manual, long time) {
        Z0_2 tracker = (Z0_2) this.p;
        tracker.k();
        g0_2 service = (g0_2) tracker.o;
        if (!service.f()) {
            return;
        }
        com.google.android.gms.measurement.internal.V_2 storage = service.v;
        g0_2.h(storage);
        storage.B.b(time);
        service.B.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        K_2 logger = service.w;
        g0_2.k(logger);
        Long elapsed = elapsedRealtime;
        logger.B.b("Session started, time", elapsed);
        // The session id is the start time in whole seconds, so time 5 432 ms gives id 5.
        long sessionId = time / 1000L;
        Long boxedSessionId = sessionId;
        B0_2 events = service.D;
        g0_2.i(events);
        events.A(time, boxedSessionId, "auto", "_sid");
        com.google.android.gms.measurement.internal.V_2 sessionStorage = service.v;
        g0_2.h(sessionStorage);
        sessionStorage.y.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // "_aib" is added only for manual starts, and only while flag Z is on.
        if (service.u.t(null, B_2.Z) && manual) {
            bundle.putLong("_aib", 1L);
        }
        B0_2 sessionEvents = service.D;
        g0_2.i(sessionEvents);
        sessionEvents.s(time, bundle, "auto", "_s");
        ((a3_2) Z2_2.p.o.zza()).getClass();
        if (service.u.t(null, B_2.c0)) {
            com.google.android.gms.measurement.internal.V_2 referrerStorage = service.v;
            g0_2.h(referrerStorage);
            String referrer = referrerStorage.G.g();
            // An empty or null referrer sends no "_ssr" event.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                B0_2 referrerEvents = service.D;
                g0_2.i(referrerEvents);
                referrerEvents.s(time, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public void s(Typeface typeface) {
        // Refreshes the layout only when applying the typeface reports a change, so a repeated
        // identical typeface costs nothing.
        BottomNavPadding helper = (BottomNavPadding) this.p;
        if (helper.applyTypeface(typeface)) {
            helper.refresh(false);
        }
    }

    /**
     * Reports the failure with its message and retry count, then retries only while the A8 flag is
     * on, no success has set R, and the count read before incrementing is still under the B8
     * limit.
     */
    @Override
    public void u(Throwable error) {
        zzt.zzo().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        zzaa generator = (zzaa) this.p;
        AtomicInteger retries = generator.S;
        zzf.zzc(generator.A, generator.s, "sgf", new Pair<>("sgf_reason", error.getMessage()),
                new Pair<>("sgi_rn", Integer.toString(retries.get())));
        Wd.zzh("Failed to initialize webview for loading SDKCore. ", error);
        r6 flag = w6.A8;
        if ((Boolean) zzba.zzc().a(flag) && !generator.R.get()) {
            // With a limit of 3, the values read are 0, 1 and 2, and each leads to a retry; the
            // fourth failure reads 3 and stops.
            int attempt = retries.getAndIncrement();
            r6 limit = w6.B8;
            if (attempt < ((Integer) zzba.zzc().a(limit)).intValue()) {
                generator.B1();
            }
        }
    }

    /**
     * General constructor: the caller supplies both the kind and a target whose type must match
     * the methods that kind uses.
     */
    public g(Object target, int kind) {
        o = kind;
        p = target;
    }

    /**
     * Copies the holder's map into a new HashMap and wraps it, so later changes to the holder's
     * map do not show here and callers cannot modify the copy.
     */
    public g(e0_2 holder) {
        o = 0;
        p = Collections.unmodifiableMap(new HashMap<>((HashMap) holder.p));
    }

    /**
     * Kind 20 and kind 25 create their own targets; every other kind gets a plain Object that
     * serves as the lock l synchronizes on.
     */
    public g(int kind) {
        o = kind;
        switch (kind) {
            case 20:
                // The "d" pattern formats only the day of the month, in the default locale;
                // SimpleDateFormat is not thread-safe, so this instance must not be shared across
                // threads.
                p = new SimpleDateFormat("d", Locale.getDefault());
                return;
            case 25:
                {
                    char[] chars = CharTables.CHARS;
                    // Starts the empty queue that n returns pooled entries to.
                    p = new ArrayDeque<>(0);
                    return;
                }
            default:
                p = new Object();
                new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
                return;
        }
    }

    /**
     * Fixes the kind at 13 and wraps the edit text in an emoji helper.
     */
    public g(EditText text) {
        o = 13;
        p = new EmojiEditTextHelper(text);
    }
}
