package graph;

import java.util.Set;

/**
 * Stand-in: the fields of firebase-components' Component that MiscUtils.checkDependencyGraph (a
 * copy of firebase-components' CycleDetector) reads. Firebase is not available here.
 */
public final class ComponentDescriptor {
    public final Set providedInterfaces;
    public final int type;
    public final Set dependencies;

    public ComponentDescriptor(Set providedInterfaces, int type, Set dependencies) {
        this.providedInterfaces = providedInterfaces;
        this.type = type;
        this.dependencies = dependencies;
    }
}
