package dagger.hilt.android.internal.managers;

/**
 * The retained component: Hilt's activity-retained component, which builds activity components.
 */
public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent {}
