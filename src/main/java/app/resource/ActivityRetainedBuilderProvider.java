/*
 * Supplies a fresh RetainedLifecycleImpl on every get call; callers wrap it so that only one
 * instance is kept.
 */
package app.resource;

public final class ActivityRetainedBuilderProvider implements javax.inject.Provider {

    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
