package dagger.hilt.android.internal.managers;

/**
 * The application component builds retained components; Hilt's entry point for that is nested in
 * a class of this package that is not public.
 */
public interface RetainedComponentBuilderEntryPoint extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {}
