package com.galdador.wjlltaqbf.service;

/**
 * The service component: Hilt's service component, with the injector of the upload service.
 */
public interface ServiceInjector extends dagger.hilt.android.components.ServiceComponent {
    void injectNetDiskUploadForegroundService(NetDiskUploadForegroundService service);
}
