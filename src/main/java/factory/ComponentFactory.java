package factory;

import android.content.Context;

import app.resource.ApplicationComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Supplies a component to a Hilt component manager; the id picks which one get() builds.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final int id;
    public final Object owner;

    public ComponentFactory(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        switch (id) {
            // The lifecycle owner of a space list page's rows.
            case 15: return ((androidx.fragment.app.Fragment) owner).getViewLifecycleOwner();
            // The application component, built around the application.
            case 16: return new ApplicationComponent(new ApplicationContextModule((Context) owner));
            default: throw new AssertionError(id);
        }
    }
}
