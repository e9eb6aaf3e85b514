/*
 * Holds the state that outlives a single activity instance: one retained lifecycle, created
 * lazily, and the application component. Each activity component it builds points back to this
 * object, so every activity built from it shares that lifecycle.
 */
package app.resource;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponent extends ActivityComponentBase {
    public final ActivityRetainedComponent activityRetainedComponent = this;
    public final ApplicationComponent applicationComponent;
    public final javax.inject.Provider builderProvider;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // DoubleCheck caches the result of the first get, so every lifecycle request on this
        // component returns the same RetainedLifecycleImpl.
        builderProvider = dagger.internal.DoubleCheck.provider(new ActivityRetainedBuilderProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) builderProvider.get();
    }

    /**
     * Builds the component of one activity instance; it shares this retained component.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity argument is ignored, and build does not depend on it.
                return this;
            }

            @Override
            public SingletonComponent build() {
                // Each build call makes a new SingletonComponent that shares this retained
                // component and the application component.
                return new SingletonComponent(applicationComponent, ActivityRetainedComponent.this);
            }
        };
    }
}
