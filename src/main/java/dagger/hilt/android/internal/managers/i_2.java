package dagger.hilt.android.internal.managers;

/**
 * The activity component: Hilt's activity component, which builds fragment components.
 */
public interface i_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent {}
