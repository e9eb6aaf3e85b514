/*
 * Gathers the Hilt interfaces that the activity-retained component must implement, so the concrete
 * component extends just this one base type.
 */
package app.resource;

public abstract class ActivityComponentBase
        implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.RetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {}
