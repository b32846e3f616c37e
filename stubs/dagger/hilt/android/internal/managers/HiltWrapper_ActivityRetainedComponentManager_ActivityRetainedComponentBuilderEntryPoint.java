package dagger.hilt.android.internal.managers;

/**
 * Stand-in for the public wrapper that Hilt's annotation processor generates around the
 * package-private ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint (no annotation processing runs in this
 * build), so the app's hand-written components can implement it.
 */
public interface HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
