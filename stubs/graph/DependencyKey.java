package graph;

/**
 * Stand-in: firebase-components' CycleDetector.Dep, the map key of an interface and whether it is
 * provided as a set.
 */
public final class DependencyKey {
    public final Class anInterface;
    public final boolean set;

    public DependencyKey(Class anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DependencyKey)) {
            return false;
        }
        DependencyKey other = (DependencyKey) obj;
        return other.anInterface.equals(anInterface) && other.set == set;
    }

    @Override
    public int hashCode() {
        return ((anInterface.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(set).hashCode();
    }
}
