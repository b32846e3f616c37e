package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.V_2;

import app.dialogs.DialogFragmentBase;
import app.resources.ActivityComponent;

/**
 * Hilt base for WatchAdOrPremiumDialogFragment; inject casts this to that class, so no other
 * subclass works.
 */
public abstract class HiltBaseFragment extends DialogFragmentBase implements t5.b_2 {

    public dagger.hilt.android.internal.managers.i_2 componentContext;
    public boolean contextInitialized;
    public volatile dagger.hilt.android.internal.managers.g componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void E(Activity activity) {
        this.U = true;
        dagger.hilt.android.internal.managers.i_2 context = this.componentContext;
        // Fails if the fragment is attached again to a different activity after it has been
        // retained.
        com.bumptech.glide.e_2.g(
                context == null || dagger.hilt.android.internal.managers.g.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public final void F(Context context) {
        super.F(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater M(Bundle bundle) {
        LayoutInflater localInflater = super.M(bundle);
        // Wraps the inflater so views inflated by this fragment get the Hilt component context.
        return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.i_2(localInflater, this));
    }

    @Override
    public final Object a() {
        // Double-checked locking; componentManager is volatile so the unlocked read is safe to
        // publish.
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

    @Override
    public final Context p() {
        // Returns null before attach, but once contextInitialized is set the wrapped context is
        // kept after detach.
        if (super.p() == null && !this.contextInitialized) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    public final void initContextIfNeeded() {
        // Builds the wrapper only once; later calls keep the first base context.
        if (this.componentContext == null) {
            Context context = super.p();
            this.componentContext = new dagger.hilt.android.internal.managers.i_2(context, this);
            this.contextInitialized = w2.f_2.v(super.p());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup so a repeated attach never injects twice.
            this.injected = true;
            FragmentComponent component = (FragmentComponent) a();
            ((WatchAdOrPremiumDialogFragment) this).advertisingManager =
                    (AdManager) ((ActivityComponent) component).applicationComponent.adManagerProvider.get();
        }
    }
}
