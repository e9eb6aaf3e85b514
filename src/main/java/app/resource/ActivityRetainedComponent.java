package app.resource;

/**
 * Keeps the application component and a single builder provider that is created with the
 * component.
 */
public final class ActivityRetainedComponent extends ActivityComponentBase {
    public final ActivityRetainedComponent activityRetainedComponent = this;
    public final ApplicationComponent applicationComponent;
    public final wa.c builderProvider;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
        // Built once per component, so every reader of builderProvider shares this one object.
        builderProvider = wa.a_2.a(new ActivityRetainedBuilderProvider());
    }
}
