package va;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * A Hilt page that holds its component manager. Pages that build no separate manager are their
 * own.
 */
public interface ComponentManagerHolder extends GeneratedComponentManagerHolder {
    @Override
    default GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
