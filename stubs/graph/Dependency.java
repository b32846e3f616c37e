package graph;

/**
 * Stand-in: the fields of firebase-components' Dependency that MiscUtils.checkDependencyGraph
 * reads (the interface depended on, its type and its injection kind).
 */
public final class Dependency {
    public final Class target;
    public final int type;
    public final int injection;

    public Dependency(Class target, int type, int injection) {
        this.target = target;
        this.type = type;
        this.injection = injection;
    }
}
