package dagger.hilt.android.internal.managers;

/**
 * The retained component hands out the retained lifecycle.
 */
public interface f_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}
