package app.resource;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_common.r9_2;
import com.google.android.gms.internal.mlkit_vision_common.t8_2;
import com.hftn.base.data.net.NetRepository;
import com.galdador.wjlltaqbf.module.backup.b0_2;
import com.galdador.wjlltaqbf.module.backup.u0_2;
import com.galdador.wjlltaqbf.module.backup.y0;
import com.galdador.qrcode.module.code.a0_2;
import com.galdador.qrcode.module.code.e0_2;
import com.galdador.qrcode.module.code.n0;
import com.galdador.qrcode.module.code.w_2;
import com.galdador.storage.module.space.CloudFileManager;
import com.galdador.wjlltaqbf.module.tools.date.DateSelectViewModel;
import com.galdador.app.module.tools.picture.d0_2;
import com.galdador.app.module.tools.picture.t0_2;

import app.database2.x_2;

/**
 * A single provider class serves all 24 ViewModels. The int id picks which constructor get() runs.
 * Ids must match those passed in ViewModelComponent and stay within 0 to 23.
 */
public final class SwitchingProvider
        implements wa.c {
    public final ApplicationComponent singletonImpl;
    public final ViewModelComponent viewModelImpl;
    /**
     * An id outside 0 to 23 is accepted by the constructor and fails only when get() is called.
     */
    public final int switchingProviderTypeId;

    public SwitchingProvider(ApplicationComponent singletonImpl, ViewModelComponent viewModelImpl,
            int switchingProviderTypeId) {
        this.singletonImpl = singletonImpl;
        this.viewModelImpl = viewModelImpl;
        this.switchingProviderTypeId = switchingProviderTypeId;
    }

    /**
     * Every call builds a new ViewModel. Any sharing comes only from the singleton bindings passed
     * in.
     */
    @Override
    public final Object get() {
        switch (switchingProviderTypeId) {
            // All ViewModels built from one ViewModelComponent receive that component's same
            // SavedStateHandle.
            case 0: return new com.galdador.wjlltaqbf.module.backup.j_2(
                    viewModelImpl.savedStateHandle);

            case 1: return new com.hftn.base.base.buyvip.m_2(
                    viewModelImpl.savedStateHandle,
                    (NetRepository) singletonImpl.netRepository.get());

            // This case needs only the DAO and takes no saved state.
            case 2: return new w_2((ga.a_2) singletonImpl.entityDao.get());

            case 3: return new a0_2(
                    viewModelImpl.savedStateHandle);

            case 4: return new e0_2(
                    viewModelImpl.savedStateHandle);

            case 5: {
                // Cases 10, 12, 15, 19, 21, 22 and 23 repeat this same two-call sequence before
                // constructing, so a change to one should be applied to all of them.
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new n0(
                        application,
                        (ga.a_2) singletonImpl.entityDao.get());
            }

            case 6: return new DateSelectViewModel(
                    viewModelImpl.savedStateHandle);

            case 7: return new com.hftn.base.page.m_2(
                    viewModelImpl.savedStateHandle);

            case 8: return new com.galdador.wjlltaqbf.module.backup.l(
                    viewModelImpl.savedStateHandle);

            case 9: return new com.galdador.wjlltaqbf.module.backup.t(
                    viewModelImpl.savedStateHandle);

            case 10: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new b0_2(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            // This is the only case that reads genericDao.
            case 11: return new com.galdador.wjlltaqbf.module.pwdbook.g_2(
                    viewModelImpl.savedStateHandle,
                    (x_2) singletonImpl.genericDao.get());

            case 12: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new u0_2(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            case 13: return new com.galdador.wjlltaqbf.module.first.i_2(
                    viewModelImpl.savedStateHandle);

            case 14: return new com.galdador.wjlltaqbf.module.tools.picture.d(
                    viewModelImpl.savedStateHandle);

            case 15: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new com.galdador.wjlltaqbf.module.first.r_2(application);
            }

            case 16: return new com.galdador.wjlltaqbf.module.tools.picture.l(
                    viewModelImpl.savedStateHandle);

            case 17: return new com.galdador.wjlltaqbf.module.tools.picture.s_2(
                    viewModelImpl.savedStateHandle);

            case 18: {
                // Unlike the other context cases, this one passes the context as is rather than
                // through t8_2.a.
                Context context = singletonImpl.applicationContextModule.r;
                r9_2.a(context);
                return new d0_2(
                        viewModelImpl.savedStateHandle,
                        context);
            }

            case 19: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new t0_2(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            case 20: return new y0(
                    viewModelImpl.savedStateHandle);

            case 21: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new com.galdador.wjlltaqbf.module.space.s_2(
                        application,
                        (CloudFileManager) singletonImpl.cloudFileManager.get());
            }

            case 22: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new com.galdador.wjlltaqbf.module.tools.translate.d(application);
            }

            case 23: {
                Application application = t8_2.a(singletonImpl.applicationContextModule.r);
                r9_2.a(application);
                return new com.galdador.wjlltaqbf.module.tools.words.e_2(
                        application,
                        viewModelImpl.savedStateHandle);
            }

            // The error carries the bad id, so the crash shows which value reached the switch.
            default: throw new AssertionError(switchingProviderTypeId);
        }
    }
}
