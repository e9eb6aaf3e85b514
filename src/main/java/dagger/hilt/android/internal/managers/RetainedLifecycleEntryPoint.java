package dagger.hilt.android.internal.managers;

/**
 * The retained component hands out the retained lifecycle; Hilt's entry point for that is nested
 * in a class of this package that is not public.
 */
public interface RetainedLifecycleEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}
