package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.v_2;
import androidx.lifecycle.V_2;

/**
 * Hilt base dialog fragment with lazy component creation and a single injection pass.
 */
public class HiltBaseDialogFragment extends v_2 implements t5.b_2 {

    public dagger.hilt.android.internal.managers.i_2 componentContext;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.g componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void E(Activity activity) {
        this.U = true;
        // Fails if the fragment is attached again to a different activity after it has been
        // retained.
        dagger.hilt.android.internal.managers.i_2 context = this.componentContext;
        com.bumptech.glide.e_2.g(
                context == null || dagger.hilt.android.internal.managers.g.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public void F(Context context) {
        super.F(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater M(Bundle bundle) {
        LayoutInflater localInflater = super.M(bundle);
        // Wraps the inflater so inflated views get the Hilt component context.
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(localInflater, this));
    }

    @Override
    public final void P() {
        this.U = true;
    }

    @Override
    public void S() {
        this.U = true;
    }

    @Override
    public final Object a() {
        // Double-checked locking; the volatile field lets the first check skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.g(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final V_2 e() {
        return x3.a_2.v(this, super.e());
    }

    public final void initContextIfNeeded() {
        // Built once; later calls keep the first base context.
        if (this.componentContext == null) {
            Context context = super.p();
            this.componentContext = new dagger.hilt.android.internal.managers.i_2(context, this);
            this.contextInitialized = w2.f_2.v(super.p());
        }
    }

    public void inject() {
        if (!this.injected) {
            // Only builds the component; this class has no fields to fill.
            this.injected = true;
            ((FragmentInjector) a()).getClass();
        }
    }

    @Override
    public Context p() {
        // Null before attach unless the context was already initialized.
        if (super.p() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }
}
