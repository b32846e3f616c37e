/*
 * Callable whose call switches on selector and sends the two captured objects, cast to the types
 * each case needs, through one branch: deleting or resending cached crash reports, sending a
 * report or settings, a timed per-context cache, building oc, gn, mn or Kp objects, and blocking
 * waits on futures. Each branch returns its value, or null, directly. InterruptedException,
 * ExecutionException and TimeoutException from the Future.get calls pass straight out of call.
 * Case 8 delegates to loadStream, which reads its timeout the same way as case 10. A pair of
 * objects that does not match the selector fails with ClassCastException.
 */
package app.background;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import callbacks.ReportContext;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.AB;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.Dw;
import com.google.android.gms.internal.ads.G3_2;
import com.google.android.gms.internal.ads.Hm;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Km;
import com.google.android.gms.internal.ads.Kp;
import com.google.android.gms.internal.ads.M6;
import com.google.android.gms.internal.ads.MA;
import com.google.android.gms.internal.ads.Nm;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.T3;
import com.google.android.gms.internal.ads.Vr;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.de;
import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.fn;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.hB;
import com.google.android.gms.internal.ads.iD;
import com.google.android.gms.internal.ads.ln;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.mq;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.oB;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.pc;
import com.google.android.gms.internal.ads.qc;
import com.google.android.gms.internal.ads.qd;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.w6;

import app.alarm.databinding.ChallengeLoadingBinding;
import databinding.ChallengeState;

import futures.Holder;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONObject;

import persistence.ContentBinding;
import persistence.ContentHolder;

import tasks.LoadCallback;
import tasks.Task;

import timing.WallClock;

// Runs one of several small tasks, picked by selector, on the two captured values.
public final class DispatchTask implements Callable {
    /**
     * Values 0 to 13 each have their own case, and any other value runs the default listener loop.
     */
    public final int selector;
    public final Object first;
    public final Object second;

    public DispatchTask(Object o, int i1, Object o1) {
        selector = i1;
        first = o;
        second = o1;
    }

    /**
     * Stores its objects in the opposite order from the other constructor: o becomes second and o1
     * becomes first, while z is ignored.
     */
    public DispatchTask(Object o, Object o1, int i1, boolean z) {
        selector = i1;
        second = o;
        first = o1;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        switch (selector) {
            case 0: {
                // Unboxing throws NullPointerException if second is null; false deletes the cached
                // reports and true sends them.
                Boolean sendFlag = (Boolean) second;
                boolean booleanValue = sendFlag;
                ReportContext context = (ReportContext) first;
                Task task;
                if (!booleanValue) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashController controller = (CrashController) context.controller;
                    SheetClickListener filter = CrashController.cacheFilter;
                    // Only files in the store root that cacheFilter accepts are removed, while the
                    // reports, sessions and ANR directories below are emptied without a filter.
                    for (File file : (List<File>) ContentBinding.asList(((File) controller.fileStore.root).listFiles(filter))) {
                        file.delete();
                    }
                    CrashController controller2 = (CrashController) context.controller;
                    ContentBinding binding = ((ContentHolder) controller2.storage.provider).binding;
                    ContentHolder.deleteFiles(ContentBinding.asList(((File) binding.reportsDir).listFiles()));
                    ContentHolder.deleteFiles(ContentBinding.asList(((File) binding.sessionsDir).listFiles()));
                    ContentHolder.deleteFiles(ContentBinding.asList(((File) binding.anrDir).listFiles()));
                    // The task returned on this path comes from e_2.j(null), not from pendingTask,
                    // so callers get a task from both branches.
                    controller2.reporter.flush(null);
                    task = com.bumptech.glide.e_2.j(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean collectionEnabled = sendFlag;
                    DataCollectionGate navigate = ((CrashController) context.controller).navigateListener;
                    if (!collectionEnabled) {
                        navigate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((LoadCallback) navigate.loadCallback).onResult(null);
                    ExecutorService executor = (ExecutorService) ((CrashController) context.controller).executorHolder.executor;
                    Jj callback = new Jj(this, executor, 6, false);
                    task = ((Task) context.pendingTask).chainOnSuccess(executor, callback);
                }
                return task;
            }
            case 1:
                // Uses first as the controller and second as the String argument, and returns
                // null.
                CrashController.sendReport((CrashController) first, (String) second);
                return null;
            case 2:
                return SettingsSender.send((SettingsSender) first, (ChallengeState) second);
            case 3: {
                // Waits for k if it is set; its result is discarded, but an ExecutionException
                // from it ends the case before j is read.
                Future k = ((T3) second).k;
                if (k != null) {
                    k.get();
                }
                MA j = ((T3) second).j;
                if (j != null) {
                    try {
                        if (false) {
                            throw (AB) null;
                        }
                        // Locking on first makes calls that share the same c3_2 run this write one
                        // at a time; NullPointerException and AB are swallowed, so the case still
                        // returns null.
                        synchronized ((c3_2) first) {
                            oB holder = (c3_2) first;
                            byte[] bytes = j.e();
                            hB mode = hB.b;
                            holder.b(bytes, bytes.length, mode);
                        }
                    } catch (NullPointerException | AB e) {
                    }
                }
                return null;
            }
            case 4: {
                // Cache keyed weakly by Context, so an entry can go away once its Context is no
                // longer referenced elsewhere.
                WeakHashMap cache = ((tc) first).a;
                Context context = (Context) second;
                sc cached = (sc) cache.get(context);
                rc result;
                l1: {
                    if (cached != null) {
                        long longValue = (Long) M6.a.p();
                        // Example: with cached.a at 1000 and 500 read from M6.a.p(), a call at
                        // time 1400 gives 1500 ≥ 1400, so cached.b is passed into a new qc; at
                        // time 1600 the fresh qc(context) path runs instead.
                        long l = cached.a + longValue;
                        ((WallClock) zzt.zzB()).getClass();
                        if (l >= System.currentTimeMillis()) {
                            result = cached.b;
                            result = new qc(context, result).a();
                            break l1;
                        }
                    }

                    result = new qc(context).a();
                }

                // The entry is replaced on every call, whether the old one was reused or had
                // expired.
                cache.put(context, new sc(result));
                return result;
            }
            case 5:
                // Returns what m gives for first as a Context and the name getAppInstanceId, cast
                // to String.
                return (String) ((qd) second).m((Context) first, "getAppInstanceId");
            case 6: {
                ChallengeLoadingBinding binding = (ChallengeLoadingBinding) second;
                // getClass throws NullPointerException right away if binding is null.
                binding.getClass();
                Bundle bundle = (Bundle) ((Vr) first).q.get();
                String signals = (String) ((Holder) ((iD) binding.signalProvider).zzb()).get();
                r6 flagKey = w6.q6;
                // enabled needs both the q6 value read through zzba.zzc() and zzQ on adUtil; zzQ
                // is not called when the first is false.
                boolean enabled = (Boolean) zzba.zzc().a(flagKey) && ((zzj) binding.adUtil).zzQ();
                tr settings = (tr) binding.settings;
                r6 patternKey = w6.F2;
                String pattern = (String) zzba.zzc().a(patternKey);
                boolean matches = settings.f.matches(pattern);
                ae requestSettings = (ae) binding.requestSettings;
                ApplicationInfo applicationInfo = (ApplicationInfo) binding.applicationInfo;
                String packageName = (String) binding.packageName;
                ArrayList packageInfos = (ArrayList) binding.packageInfos;
                PackageInfo packageInfo = (PackageInfo) binding.packageInfo;
                String versionName = (String) binding.versionName;
                // The two nulls sit between versionName and the two flags in the oc constructor.
                return new oc(bundle, requestSettings, applicationInfo, packageName, packageInfos, packageInfo, signals, versionName, null, null, enabled, matches);
            }
            case 7: {
                gm holder = (gm) second;
                // Order matters here: holder.e gets TRUE, then zzf(true) runs on the session, and
                // only then is session.zzl() read and passed to holder.p.
                holder.e.b(Boolean.TRUE);
                ns session = (ns) first;
                session.zzf(true);
                holder.p.b(session.zzl());
                return null;
            }
            case 8:
                return loadStream();
            case 9:
                return ((G3_2) second).b.zzg((Context) first);
            case 10:
                Holder future = ((Hm) second).d.c((oc) first);
                r6 r = w6.J4;
                // The Integer read for J4 is the wait in seconds; if the stream is not ready by
                // then, get throws TimeoutException out of call.
                long l = ((Integer) zzba.zzc().a(r)).intValue();
                TimeUnit unit = TimeUnit.SECONDS;
                return (InputStream) ((ee) future).o.get(l, unit);
            case 11: {
                Object defaultValue = gn.d;
                ln config = (ln) ((Vr) second).q.get();
                Object payload;
                // payload and other name the same object, so json and adSettings both come from
                // one fn held in first.o.
                Object other = payload = ((Dw) first).o;
                JSONObject json = ((fn) payload).b;
                pc adSettings = ((fn) other).a;
                return new gn(config, json, adSettings);
            }
            case 12: {
                // Both values come from blocking q.get() calls, second's first, then first's.
                JSONObject object = (JSONObject) ((Vr) second).q.get();
                pc pcValue = (pc) ((Vr) first).q.get();
                return new mn(object, pcValue);
            }
            case 13: {
                JSONArray array = new JSONArray();
                for (Object element : (ArrayList) second) {
                    Future future2 = (Holder) element;
                    // get is called twice per holder, once to test and once to store, and holders
                    // whose result is null are skipped.
                    if ((JSONObject) future2.get() != null) {
                        array.put(future2.get());
                    }
                }

                Kp kp;
                // Example: three holders of which two yield objects give a two-element array and a
                // Kp; if all yield null, the array is empty and null is returned.
                if (array.length() == 0) {
                    kp = null;
                } else {
                    String s = array.toString();
                    Bundle extras = (Bundle) first;
                    kp = new Kp(s, 3, extras);
                }
                return kp;
            }
            default: {
                // Each holder's get blocks until its value is ready, and null listeners are
                // skipped.
                for (Object element : (ArrayList) second) {
                    mq listener = (mq) ((Holder) element).get();
                    if (listener != null) {
                        listener.a(first);
                    }
                }

                // first is returned unchanged, after every listener has received it.
                return first;
            }
        }
    }

    // Starts the connection once, then waits for the stream within the configured timeout.
    private final Object loadStream() throws InterruptedException, ExecutionException, TimeoutException {
        Qb owner = (Qb) second;
        oc request = (oc) first;
        Nm holder = (Km) owner.q;
        Object lock = holder.p;
        ee result;
        // holder.p guards q, so only the first caller sets up the connection and later callers
        // just take holder.o.
        synchronized (lock) {
            if (holder.q) {
                result = holder.o;
            } else {
                holder.q = true;
                // The request is stored before the connection starts.
                holder.s = request;
                holder.t.checkAvailabilityAndConnect();
                ee pending = holder.o;
                B3_2 callback = new B3_2(holder, 27);
                ce executor = de.f;
                // The B3_2 callback is registered on the pending result and runs on the de.f
                // executor once that result completes.
                pending.o.a(callback, executor);
                result = holder.o;
            }
        }

        r6 r = w6.J4;
        long l = ((Integer) zzba.zzc().a(r)).intValue();
        TimeUnit unit = TimeUnit.SECONDS;
        // Waits outside the lock, so other callers can reach holder.o while this one blocks, and
        // the J4 value sets the limit in seconds.
        return (InputStream) result.o.get(l, unit);
    }
}
