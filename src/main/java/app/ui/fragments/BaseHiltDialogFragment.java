package app.ui.fragments;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;



import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Base class for fragments that need Hilt injection. */
public abstract class BaseHiltDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager  {
  // Generated component manager for injection of fragments
  public volatile FragmentComponentManager componentManager;
  // Lock for the thread-safe creation of the component manager
  public final Object componentLock = new Object();
  // Flag used to determine if Dagger injection has been performed
  public boolean injected = false;
  public ContextWrapper fragmentComponentManager;
  public boolean needsInjection;

  @Override
  public final void onAttach(Activity activity) {
    // The base attach runs before the context check, whatever the check's outcome.
    super.onAttach(activity);

    // A re-attach must come from the same activity that created the wrapped context; otherwise the
    // check fails with this message.
    Preconditions.checkState(
        fragmentComponentManager == null
            || FragmentComponentManager.findActivity(fragmentComponentManager) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureComponentManager();
    // Injection happens once per instance, across both onAttach overloads.
    if (!injected) {
      injected = true;
      // These casts require that this instance is a NotificationBottomSheet, or a
      // ClassCastException is thrown.
      FragmentHost component = (FragmentHost) generatedComponent();
      NotificationBottomSheet sheet = (NotificationBottomSheet) this;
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
      FragmentHost component = (FragmentHost) generatedComponent();
      NotificationBottomSheet sheet = (NotificationBottomSheet) this;
      // Nothing is injected; only the presence of the component is checked.
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }


  @Override
  public final Object generatedComponent() {
    // Double-checked creation; the field is volatile so other threads see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !needsInjection) {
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
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.needsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
