/*
 * Hilt's builder for a ViewModelComponent. It carries the application and retained components it
 * was made with and records the handle passed to savedStateHandle. build then hands all three to a
 * new ViewModelComponent, so the handle must be set before build.
 */
package u;

import androidx.lifecycle.SavedStateHandle;

import app.resource.ActivityRetainedComponent;
import app.resource.ApplicationComponent;
import app.resource.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds a ViewModelComponent around the SavedStateHandle of the ViewModel being created.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final int id;
    public final boolean retained;
    /**
     * Stays null until savedStateHandle is called; build passes on whatever value is set at that
     * moment.
     */
    private SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent, int id, boolean retained) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
        this.retained = retained;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // The lifecycle is accepted to fulfil the builder contract but not kept, so build passes
        // no lifecycle on.
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call creates a new component; two calls give two components sharing the same
        // handle.
        return new ViewModelComponent(applicationComponent, activityRetainedComponent, savedStateHandle);
    }
}
