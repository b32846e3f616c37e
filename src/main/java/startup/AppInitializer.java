/*
 * Finds startup component classes named as keys in a metadata Bundle and creates each one once,
 * building its declared dependencies before it. discoverComponents collects matching classes into
 * discovered and then calls initialize on each. initialize recurses through dependencies and
 * caches every created object in initialized, keyed by class. A set of in-progress classes is
 * passed through the recursion to detect cycles. getInstance lazily builds one shared instance
 * under a lock.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;

import com.bumptech.glide.Tracing;

import exceptions.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object lock = new Object();

    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully constructed
     * instance.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each component class to the object its create returned; this cache stops a component
     * from being built twice.
     */
    public final HashMap initialized;

    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    public final void discoverComponents(Bundle metadata) {
        // A metadata entry whose string value equals this resource string marks its key as a
        // component class name.
        String value = this.appContext.getString(StartupResources.androidx_startup);
        HashSet components = new HashSet();
        if (metadata != null) {
            try {
                Iterator keys = metadata.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    String metadataValue = metadata.getString(key, (String) null);
                    if (value.equals(metadataValue)) {
                        // An unknown class name throws ClassNotFoundException, surfaced as
                        // StartupException; a class not implementing StartupComponent is skipped.
                        Class component = Class.forName(key);
                        if (StartupComponent.class.isAssignableFrom(component)) {
                            Class clazz = component;
                            this.discovered.add(clazz);
                        }
                    }
                }
                Iterator componentClasses = this.discovered.iterator();
                while (componentClasses.hasNext()) {
                    Class componentClass = (Class) componentClasses.next();
                    this.initialize(componentClass, components);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "DuplicatedCode"})
    public final Object initialize(Class componentClass, HashSet initializing) {
        boolean tracing = Tracing.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(componentClass.getSimpleName());
            }
            // If A depends on B and B depends on A, initialize(A) marks A and recursion into B
            // marks B. B then asks for A, which is still marked, so this throws. Because that
            // nested call runs inside B's try block, the caller receives the error wrapped in
            // StartupException.
            if (initializing.contains(componentClass)) {
                String componentName = componentClass.getName();
                throw new IllegalStateException("Cannot initialize " + componentName + ". Cycle detected.");
            }
            Object result;
            if (!this.initialized.containsKey(componentClass)) {
                initializing.add(componentClass);
                try {
                    // Needs a no-argument constructor; reflection failures are wrapped as
                    // StartupException below.
                    Constructor declaredConstructor = componentClass.getDeclaredConstructor();
                    Object instance = declaredConstructor.newInstance();
                    StartupComponent component = (StartupComponent)instance;
                    List dependencies = component.dependencies();
                    if(!dependencies.isEmpty()) {
                        Iterator dependenciesIterator = dependencies.iterator();

                        while(dependenciesIterator.hasNext()) {
                            Class dependency = (Class)dependenciesIterator.next();
                            if(!this.initialized.containsKey(dependency)) {
                                this.initialize(dependency, initializing);
                            }
                        }
                    }

                    // Runs only after every dependency is in initialized, so create can rely on
                    // them.
                    result = component.create(this.appContext);
                    initializing.remove(componentClass);
                    this.initialized.put(componentClass, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                // Later requests return the cached object without calling create again.
                result = this.initialized.get(componentClass);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            Object monitor = lock;
            synchronized (monitor) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public AppInitializer(Context context) {
        super();
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }
}
