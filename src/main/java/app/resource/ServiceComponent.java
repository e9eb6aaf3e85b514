package app.resource;

import com.galdador.wjlltaqbf.service.ServiceInjector;

/**
 * Service-level component. It keeps only the application component reference.
 */
public final class ServiceComponent implements ServiceInjector,
        va.a_2 {
    public final ApplicationComponent applicationComponent;

    public ServiceComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
