package androidx.databinding;

/**
 * Stand-in: the data-binding runtime's DataBindingComponent. The app declares no binding adapters
 * that need one, so every caller passes null.
 */
public interface DataBindingComponent {
}
