/*
 * Wraps another C0_2 and forwards every interface call to it unchanged. Each override passes its
 * arguments straight to the wrapped delegate and returns whatever that call returns, adding no
 * checks or state of its own.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.C0_2;

import java.util.List;
import java.util.Map;

public final class ServiceDelegate extends DelegateBase {
    /**
     * Set once in the constructor and never replaced; every forwarded call goes through this
     * reference.
     */
    public final C0_2 delegate;

    /**
     * No null check is made here, so a null delegate only fails, with a NullPointerException, when
     * a method is first called.
     */
    public ServiceDelegate( C0_2 delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public void a( String s)
    {
        delegate.a(s);
    }

    @Override
    public void b(String s, Bundle bl, String s2)
    {
        delegate.b(s,bl, s2);
    }

    @Override
    public List c(String s, String s2)
    {
         return delegate.c(s,s2);
    }

    @Override
    public Map d( String s, String s2, boolean b)
    {
        return delegate.d(s,s2, b);
    }

    @Override
    public void e( Bundle bl)
    {
        delegate.e(bl);
    }

    @Override
    public void f(String s, Bundle bl, String s2)
    {
        delegate.f(s,bl, s2);
    }

    @Override
    public int zza(String s)
    {
        return delegate.zza(s);
    }

    @Override
    public long zzb()
    {
        return delegate.zzb();
    }

    @Override
    public String zzh()
    {
        return delegate.zzh();
    }

    @Override
    public String zzi()
    {
        return delegate.zzi();
    }

    @Override
    public String zzj()
    {
        return delegate.zzj();
    }

    @Override
    public String zzk()
    {
        return delegate.zzk();
    }

    @Override
    public void zzr( String s)
    {
        delegate.zzr(s);
    }
}
