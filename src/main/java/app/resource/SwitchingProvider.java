/*
 * Creates ViewModel instances on demand, choosing which class to build from an integer id fixed at
 * construction. Every get call runs the switch and constructs a new object. The SavedStateHandle
 * comes from the ViewModelComponent that owns this provider. Repositories, DAOs and the
 * application context come from the application component. Each id must match its position in the
 * constructor and class-name map of ViewModelComponent, because that is how a requested class
 * reaches its case.
 */
package app.resource;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.hilt.android.internal.Contexts;
import com.hftn.base.data.net.NetRepository;
import com.galdador.wjlltaqbf.module.backup.BackupViewModel;
import com.galdador.wjlltaqbf.module.backup.PhotoBackupViewModel;
import com.galdador.wjlltaqbf.module.backup.SavedMediaViewModel;
import com.galdador.qrcode.module.code.CodeLookViewModel;
import com.galdador.qrcode.module.code.CodeViewModel;
import com.galdador.qrcode.module.code.CodeGenerateViewModel;
import com.galdador.qrcode.module.code.CodeListViewModel;
import com.galdador.storage.module.space.CloudFileManager;
import com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel;
import com.galdador.app.module.tools.picture.PictureCompressViewModel;
import com.galdador.app.module.tools.picture.StitchViewModel;

import app.database2.AbstractEntityDao;
import app.database2.AbstractGenericDao;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Implements the raw Provider type, so get returns Object and nothing at compile time ties an id
 * to its ViewModel class.
 */
public final class SwitchingProvider
        implements javax.inject.Provider {
    /**
     * Despite its name, this holds the ApplicationComponent; every application-wide dependency is
     * read from its provider fields at each get.
     */
    public final ApplicationComponent singletonImpl;
    /**
     * The owning ViewModelComponent; only its savedStateHandle is read.
     */
    public final ViewModelComponent viewModelImpl;
    /**
     * The valid range is 0 to 23; any other value reaches the default branch and throws
     * AssertionError.
     */
    public final int switchingProviderTypeId;

    public SwitchingProvider(ApplicationComponent singletonImpl, ViewModelComponent viewModelImpl,
            int switchingProviderTypeId) {
        this.singletonImpl = singletonImpl;
        this.viewModelImpl = viewModelImpl;
        this.switchingProviderTypeId = switchingProviderTypeId;
    }

    @Override
    public final Object get() {
        // Example: id 5 builds a CodeGenerateViewModel from the application and the current value
        // of entityDao, while id 24 throws AssertionError(24).
        switch (switchingProviderTypeId) {
            // Twelve ids need only the owning component's SavedStateHandle: 0, 3, 4, 6 to 9, 13,
            // 14, 16, 17 and 20.
            case 0: return new com.galdador.wjlltaqbf.module.backup.BackupSelectionViewModel(
                    viewModelImpl.savedStateHandle);

            // netRepository.get() is called once for each ViewModel created; whether it returns a
            // shared instance depends on the application component's provider.
            case 1: return new com.hftn.base.base.buyvip.BuyVipViewModel(
                    viewModelImpl.savedStateHandle,
                    (NetRepository) singletonImpl.netRepository.get());

            // Needs no SavedStateHandle, only the DAO from the application component.
            case 2: return new CodeListViewModel((AbstractEntityDao) singletonImpl.entityDao.get());

            case 3: return new CodeLookViewModel(
                    viewModelImpl.savedStateHandle);

            case 4: return new CodeViewModel(
                    viewModelImpl.savedStateHandle);

            case 5: {
                // The context provided by ApplicationContextModule is converted to the Application
                // that these constructors take. Ids 5, 10, 12, 15, 19, 21, 22 and 23 all repeat
                // this lookup and check.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                // Throws NullPointerException if the lookup yielded null, before any ViewModel is
                // built.
                Preconditions.checkNotNullFromProvides(application);
                return new CodeGenerateViewModel(
                        application,
                        (AbstractEntityDao) singletonImpl.entityDao.get());
            }

            case 6: return new DateSelectViewModel(
                    viewModelImpl.savedStateHandle);

            case 7: return new com.hftn.base.page.PageViewModel(
                    viewModelImpl.savedStateHandle);

            case 8: return new com.galdador.wjlltaqbf.module.backup.TextImageViewModel(
                    viewModelImpl.savedStateHandle);

            case 9: return new com.galdador.wjlltaqbf.module.backup.PositionViewModel(
                    viewModelImpl.savedStateHandle);

            case 10: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new BackupViewModel(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            // Reads a third kind of DAO: genericDao, cast to AbstractGenericDao, unlike the
            // entityDao used by ids 2 and 5.
            case 11: return new com.galdador.wjlltaqbf.module.pwdbook.PasswordBookViewModel(
                    viewModelImpl.savedStateHandle,
                    (AbstractGenericDao) singletonImpl.genericDao.get());

            case 12: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new PhotoBackupViewModel(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            case 13: return new com.galdador.app.module.first.PhotoDetailViewModel(
                    viewModelImpl.savedStateHandle);

            case 14: return new com.galdador.app.module.tools.picture.PictureSelectViewModel(
                    viewModelImpl.savedStateHandle);

            case 15: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // Only the Application is passed; there is no SavedStateHandle.
                return new com.galdador.app.module.first.PhotoCleanViewModel(application);
            }

            case 16: return new com.galdador.app.module.tools.picture.PictureViewModel(
                    viewModelImpl.savedStateHandle);

            case 17: return new com.galdador.app.module.tools.picture.PictureStateViewModel(
                    viewModelImpl.savedStateHandle);

            case 18: {
                // Unlike the other context cases, this one passes the context as is rather than
                // through Contexts.getApplication.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
                // Applies the same null check as the other context cases, but to the raw Context.
                Preconditions.checkNotNullFromProvides(context);
                return new PictureCompressViewModel(
                        viewModelImpl.savedStateHandle,
                        context);
            }

            case 19: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new StitchViewModel(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            case 20: return new SavedMediaViewModel(
                    viewModelImpl.savedStateHandle);

            case 21: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                // cloudFileManager is read from the application component each time this ViewModel
                // is created.
                return new com.galdador.storage.module.space.SpaceViewModel(
                        application,
                        (CloudFileManager) singletonImpl.cloudFileManager.get());
            }

            case 22: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel(application);
            }

            case 23: {
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new com.galdador.wjlltaqbf.module.tools.words.WordsViewModel(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            // Reached for any id outside 0 to 23; the id becomes the error's message, so a bad
            // mapping shows which id was used.
            default: throw new AssertionError(switchingProviderTypeId);
        }
    }
}
