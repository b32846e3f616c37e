package graph;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in: firebase-components' CycleDetector.ComponentNode, one component with its edges.
 */
public final class DependencyNode {
    public final ComponentDescriptor component;
    /**
     * Plain public sets, unlike firebase-components' ComponentNode, which keeps them private
     * behind add and query methods.
     */
    public final Set dependencies = new HashSet();
    public final Set dependents = new HashSet();

    public DependencyNode(ComponentDescriptor component) {
        this.component = component;
    }
}
