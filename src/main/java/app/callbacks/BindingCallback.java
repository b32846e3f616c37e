/*
 * Supplies the Hilt application component for an Application; kind decides what get builds.
 */
package app.callbacks;

import android.app.Application;

import app.resources.ApplicationComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies a component for its owner; kind 2 builds the application component of the given
 * application.
 */
public final class BindingCallback implements ComponentSupplier {
    public final Object owner;
    public final int kind;

    public BindingCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 2) {
            // owner must be an Application. Each call to get builds a fresh component rather than
            // returning a stored one.
            return new ApplicationComponent(new ApplicationContextModule((Application) owner));
        }
        // Any kind other than 2 fails at once, with the kind as the error message.
        throw new AssertionError(kind);
    }
}
