package app.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.V_2;

import base.BaseFragment;

import components.GeneratedComponentManager;

import app.review.ReviewUtils;

import views.ViewFinder;

/** Base class for fragments that need Hilt injection. */
public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
  // Generated component manager for injection of fragments
  public volatile dagger.hilt.android.internal.managers.g componentManager;
  // Lock for the thread-safe creation of the component manager
  public final Object componentLock = new Object();
  // Flag used to determine if Dagger injection has been performed
  public boolean injected = false;
  public dagger.hilt.android.internal.managers.i_2 fragmentComponentManager;
  public boolean needsInjection;

  @Override
  public final void onAttach(Activity activity) {
    // The field U is set before the context check, whatever the check's outcome.
    U = true;

    // A re-attach must come from the same activity that created the wrapped context; otherwise the
    // check fails with this message.
    com.bumptech.glide.e_2.g(
        fragmentComponentManager == null
            || dagger.hilt.android.internal.managers.g.c(fragmentComponentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureComponentManager();
    // Injection happens once per instance, across both onAttach overloads.
    if (!injected) {
      injected = true;
      // These casts fix the component type and require that this instance is a
      // MoreAppsBottomSheet, or a ClassCastException is thrown.
      FetchContinuation component = (FetchContinuation) generatedComponent();
      MoreAppsBottomSheet sheet = (MoreAppsBottomSheet) this;
      // Nothing is injected; only the presence of the component is checked.
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      FetchContinuation component = (FetchContinuation) generatedComponent();
      MoreAppsBottomSheet sheet = (MoreAppsBottomSheet) this;
      // Nothing is injected; only the presence of the component is checked.
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater M(Bundle savedInstanceState) {
    LayoutInflater inflater = super.M(savedInstanceState);
    return inflater.cloneInContext(
        new dagger.hilt.android.internal.managers.i_2(inflater, this));
  }


  @Override
  public final Object generatedComponent() {
    // Double-checked creation; the field is volatile so other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.g(this);
        }
      }
    }
    return componentManager.a();
  }

  @Override
  public final V_2 e() {
    return ViewFinder.attachOwner(this, super.e());
  }

  @Override
  public final Context p() {
    // Before attach, null is returned unless injection was flagged, so callers must handle a
    // missing context.
    if (super.p() == null && !needsInjection) {
      return null;
    }
    ensureComponentManager();
    return fragmentComponentManager;
  }

  /**
   * Created once, from the context of the first attach.
   */
  public final void ensureComponentManager() {
    if (this.fragmentComponentManager == null) {
      this.fragmentComponentManager =
          new dagger.hilt.android.internal.managers.i_2(super.p(), this);
      this.needsInjection = ReviewUtils.isHiltEnabled(super.p());
    }
  }
}
