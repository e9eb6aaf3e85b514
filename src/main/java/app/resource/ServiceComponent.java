/*
 * Fills the two data dependencies of the upload foreground service from providers held by the
 * application component.
 */
package app.resource;

import app.database2.EntityDao;
import app.database2.ExtendedDao;

import com.galdador.wjlltaqbf.service.NetDiskUploadForegroundService;
import com.galdador.wjlltaqbf.service.ServiceInjector;

/**
 * Service-level component: injects the upload service from the application component.
 */
public final class ServiceComponent implements ServiceInjector,
        dagger.hilt.internal.GeneratedComponent {
    public final ApplicationComponent applicationComponent;

    public ServiceComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public void injectNetDiskUploadForegroundService(NetDiskUploadForegroundService service) {
        // Each call reads the providers anew. The casts assume mediaDao yields an ExtendedDao and
        // taskDao yields an EntityDao; otherwise a ClassCastException is thrown during injection.
        service.setMediaDao((ExtendedDao) applicationComponent.mediaDao.get());
        service.setDatabase((EntityDao) applicationComponent.taskDao.get());
    }
}
