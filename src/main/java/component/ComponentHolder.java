package component;

/**
 * A Hilt application, activity or page: it hands out its generated component.
 */
public interface ComponentHolder extends dagger.hilt.internal.GeneratedComponentManager<Object> {}
