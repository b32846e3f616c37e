/*
 * Binder stub for the IInitializationCallback interface: Y unmarshals transaction code 1 into a
 * typed list and hands it to r0, whose kind picks where the list goes. Kind 0 treats target as
 * zzej and notifies the listeners stored there; any other kind forwards the list to target as om.
 */
package initialization;

import android.os.Parcel;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.internal.ads.To;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.q9;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.t4_2;

import java.util.ArrayList;
import java.util.List;

public final class InitializationCallbackStub extends s4_2 implements q9 {
    public final Object target;
    /**
     * Selects the r0 branch and so how target is cast: 0 means zzej, any other value means om.
     */
    public final int kind;

    public InitializationCallbackStub(Object target, int kind) {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean Y(int i, Parcel parcel, Parcel parcel2) {
        // Only code 1 is handled. Other codes return false, which Binder takes as an unhandled
        // transaction.
        if (i == 1) {
            ArrayList statuses = parcel.createTypedArrayList(m9.CREATOR);
            t4_2.b(parcel);
            r0(statuses);
            // Written after r0 returns normally, so the reply only reports success once the list
            // has been passed on.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void r0(List list) {
        switch (this.kind) {
            case 0: {
                ArrayList listeners;
                // Under the monitor of field a, c is set to false, d to true, and the contents of
                // b are copied and then cleared. Listeners are called on the copy after the lock
                // is released, so they run without holding it and the stored list is not changed
                // while it is being iterated.
                synchronized (((zzej) target).a) {
                    ((zzej) target).c = false;
                    ((zzej) target).d = true;
                    listeners = new ArrayList(((zzej) target).b);
                    ((zzej) target).b.clear();
                }
                To status = zzej.b(list);
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((OnInitializationCompleteListener) listeners.get(i)).onInitializationComplete(status);
                }
                return;
            }
            default:
                ((om) target).b(list);
                return;
        }
    }
}
