package app.resource;

/**
 * Abstract base listing the interfaces ActivityRetainedComponent implements through inheritance.
 */
public abstract class ActivityComponentBase
        implements dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2,
        dagger.hilt.internal.GeneratedComponent {}
