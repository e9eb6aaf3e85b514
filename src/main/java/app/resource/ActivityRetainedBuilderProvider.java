package app.resource;

public final class ActivityRetainedBuilderProvider implements wa.c {

    /**
     * Each call returns a new instance. Nothing is cached in this class.
     */
    @Override
    public final Object get() {
        return new ta.g_2();
    }
}
